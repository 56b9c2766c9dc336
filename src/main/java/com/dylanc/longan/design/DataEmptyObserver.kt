package com.dylanc.longan.design

import androidx.lifecycle.d_2
import androidx.lifecycle.m_2

class DataEmptyObserver : d_2 {
  override fun b(owner: m_2) {
    // Always throws NullPointerException. The other callbacks do nothing.
    throw NullPointerException()
  }

  override fun onDestroy(owner: m_2) {}

  override fun onPause(owner: m_2) {}

  override fun onResume(owner: m_2) {}

  override fun onStart(owner: m_2) {}

  override fun onStop(owner: m_2) {}
}
