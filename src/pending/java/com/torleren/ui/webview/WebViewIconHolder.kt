package com.torleren.ui.webview

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.res.imageResource
import com.torleren.base.activity.BaseActivity

/** 显示 [BaseActivity.BACK_ICON_RES] 图标的 Composable */
internal val WebViewIconHolder: (@Composable () -> Unit) = {
    Icon(painter = BitmapPainter(ImageBitmap.imageResource(id = BaseActivity.BACK_ICON_RES)), contentDescription = null)
}
