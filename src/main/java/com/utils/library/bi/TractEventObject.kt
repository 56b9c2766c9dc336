package com.utils.library.bi

import utils.LogUtil

/**
 * Event tracking of the inland screens: each event is its name and a map of values, written to
 * the log.
 */
object TractEventObject {
    fun tractEventMap(eventName: String, map: Map<String, String>) {
        LogUtil.d("event $eventName $map")
    }
}
