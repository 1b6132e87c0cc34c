/*
 * Carries a user's phone number and the names of linked third-party accounts; every field defaults
 * to null.
 */
package com.torleren.bean.user

data class UserAccountBindInfo(
    val phone: String? = null, //手机号
    val wechat_name: String? = null, //是否绑定微信
    val qq_name: String? = null, //是否绑定QQ
    val weibo_name: String? = null, //是否绑定微博
    val huawei_name: String? = null, //是否绑定华为
)
