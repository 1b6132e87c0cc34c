package com.torleren.bean.user

import android.os.Parcelable
import com.torleren.bean.VipStatusObject
import kotlinx.parcelize.Parcelize

/**
 * 用户信息精简模型
 */
@Parcelize
data class BaseUser(
        var uid: Int = 0,
        var username: String? = null,
        var headimgurl: String? = null,
        var signature: String? = null,
        // 是否VIP
        override val vipstatus: Int = 0,
) : Parcelable, VipStatusObject {

    // 创建Simple对象
    constructor(user: User) : this(user.uid, user.username, user.headimgurl, user.signature, user.vipstatus)
}
