package com.torleren.ui.main.thumbs

import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.sublist.BaseSublistBinder

/**
 * 首页缩略的活动专辑内容
 *
 */
data class MainThumbSpeechArray(override val data: Array<ThumbSpeechSectionBean>) : BaseSublistBinder.DataHolder<ThumbSpeechSectionBean>
