package com.lorvefen.sm.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * ConstraintLayout 约束：START 边锚到父布局 START、TOP 边锚到父布局 TOP，
 * 页边距分别为 12dp/10dp。
 */
internal val ConstrainStartTop = { constrainAs: ConstrainScope ->
    constrainAs.start.linkTo(constrainAs.parent.start, margin = 12.dp)
    constrainAs.top.linkTo(constrainAs.parent.top, margin = 10.dp)
}
