package com.torleren.bean.vip

/**
 * 会员中心-礼包
 */
data class VipGift(val cover: String?, val page: String?, val name: String?, val button: String?)
