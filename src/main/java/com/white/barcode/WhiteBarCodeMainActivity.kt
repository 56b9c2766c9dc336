package com.white.barcode

import android.content.Context
import android.content.Intent
import com.lorvefen.sm.MainActivity

/**
 * Home of the white package (the plain scanner build): the scanner's MainActivity.
 */
class WhiteBarCodeMainActivity : MainActivity() {
    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, WhiteBarCodeMainActivity::class.java))
        }
    }
}
