/*
 * A lifecycle observer whose onCreate always throws NullPointerException. The other five callbacks
 * do nothing, so an owner reaching onCreate fails in this call.
 */
package com.dylanc.longan.design

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class DataEmptyObserver : DefaultLifecycleObserver {
  override fun onCreate(owner: LifecycleOwner) {
    throw NullPointerException()
  }

  override fun onDestroy(owner: LifecycleOwner) {}

  override fun onPause(owner: LifecycleOwner) {}

  override fun onResume(owner: LifecycleOwner) {}

  override fun onStart(owner: LifecycleOwner) {}

  override fun onStop(owner: LifecycleOwner) {}
}
