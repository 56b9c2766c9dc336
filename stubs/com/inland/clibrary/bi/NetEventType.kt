package com.inland.clibrary.bi

/**
 * Stand-in for the inland SDK's event names (the SDK is not served): value is the name reported.
 */
enum class NetEventType(val value: String) {
    PRIVACY_PAGE("privacy_page")
}
