package com.rp.una

/**
 * Stand-in for the store-state check SDK's callback (the SDK is not served): success with the
 * store's answer, or failed with its code and message.
 */
interface RxCallback {
    fun success(res: String)

    fun failed(p0: String?, p1: String?)
}
