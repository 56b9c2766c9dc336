/*
 * Pairs a count and a timestamp with a mutable status: ALREADY, TODAY or AFTER.
 */
package com.galbelix.makemoneysdk.model

data class CashItemBean(val count: Int, var status: CashEnum, val timestamp: Long) {
    enum class CashEnum {
        ALREADY,
        TODAY,
        AFTER
    }
}
