package com.torleren.bean.launcher

/**
 * All fields have defaults, so PopupAd() yields id 0 and null img and page.
 */
data class PopupAd(
    val id: Int = 0, //	广告 ID
    val img:String?=null,//	广告 图片地址
    val page: String?=null,//	广告 跳转地址
    val countdown:Int=0,//	广告 倒计时
    val show_mode: Int = 0,//	广告 显示模式
)
