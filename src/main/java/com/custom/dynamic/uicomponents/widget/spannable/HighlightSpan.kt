/*
 * A foreground-colour span made with colour 0 whose toString always reports start and end 0.
 */
package com.custom.dynamic.uicomponents.widget.spannable

import android.text.style.ForegroundColorSpan

class HighlightSpan protected constructor() :
    ForegroundColorSpan(0) {

    override fun toString(): String {
        return "CustomHighlightSpan{start=0, end=0}"
    }
}
