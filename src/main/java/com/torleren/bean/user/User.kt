package com.torleren.bean.user

import com.torleren.bean.VipStatusObject

/**
 * 用户登录Entity
 * @param ssid 用户唯一标识 需要记录本地
 * @param uid 用户ID
 * @param username 用户名
 */
data class User(
    var uid: Int = 0,
    var username: String? = null,
    var headimgurl: String? = null,
    var signature: String? = null,//个性签名
    var ssid: String? = null,
    var oldssid: String? = null,//旧 ssid
    var sex: String? = null,//性别
    var province: String? = null,
    var city: String? = null,
    var mobile: String? = null,//用户绑定手机号，可能为空
    override var vipstatus: Int = 0,
    var mid: Int = 13, //获取用户货币信息的过滤条件
    var info: UserAccountBindInfo? = null
) : VipStatusObject {

    /**是否有手机号*/
    fun hasMobile(): Boolean {
        // A mobile made only of spaces counts as missing, the same as null or "". So a bound but
        // blank number still reports false here.
        return !mobile.isNullOrBlank()
    }

    /**
     * 0 代表未领取，1代表已领取。
     */
    var welfare: Int = 0

    /**
     * 复制构造方法，mid 取默认值
     */
    constructor(user: User) : this(
        user.uid, user.username, user.headimgurl, user.signature,user.ssid,
        user.oldssid, user.sex, user.province, user.city, user.mobile
        , user.vipstatus, info = user.info
    )
}
