package com.inland.clibrary.bi.core

/**
 * Stand-in for the inland SDK's start-up configuration (the SDK is not served). It carries the
 * variant answer the real SDK gets from its server: a normal package, or the white package (the
 * plain scanner without the inland features).
 */
class InlandConfigration {
    var normalVariant: Boolean = true
}
