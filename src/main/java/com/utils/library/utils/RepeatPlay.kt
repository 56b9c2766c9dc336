package com.utils.library.utils

import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * Plays the PAG animation at assetPath (under assets/) in view: once, or over and over until
 * the view goes away (libpag's repeat count 0).
 */
fun repeatPlay(view: PAGView, assetPath: String, once: Boolean) {
    view.setComposition(PAGFile.Load(view.context.assets, assetPath))
    view.setRepeatCount(if (once) 1 else 0)
    view.play()
}
