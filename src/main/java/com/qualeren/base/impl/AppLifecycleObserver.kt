/*
 * Receives each lifecycle event of the owner it is registered with, branching on ON_START and
 * ON_STOP; every other event goes to the else branch.
 */
package com.qualeren.base.impl

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AppLifecycleObserver:LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {//监听回调
        when (event) {
            Lifecycle.Event.ON_START ->{

            }
            Lifecycle.Event.ON_STOP -> {

            }
            else -> {}
        }
    }
}
