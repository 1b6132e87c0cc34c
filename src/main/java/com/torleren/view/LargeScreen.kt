package com.torleren.view

import android.content.Context
import android.content.res.Configuration

/**
 * 是否大屏设备（平板等）：屏幕尺寸类别为 large 或更大
 */
val Context.isLargeScreen: Boolean
    get() = (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
