package com.torleren.bean.vip

import com.torleren.bean.VipStatusObject
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity

/**
 * 用户信息。
 * @param id Int 用户Id
 * @param headimgurl String? 头像
 * @param username String? 用户名
 * @param vipstatus Int 大会员状态
 * @param msg String? 用于限制 [vipstatus] 状态的提示
 * @param userinfo List<NewVipFeaturedStatusEquity>? 大会员，代码作用待确认
 * @param member_icon String? 大会员，代码作用待确认
 */
data class User(
    val id: Int,
    val headimgurl: String?,
    val username: String?,
    val mid: Int,
    override val vipstatus: Int,
    val msg: String?,
    /**
     * 大会员，代码作用待确认
     */
    val userinfo: List<NewVipFeaturedStatusEquity>?,
    /**
     * 大会员，代码作用待确认
     */
    val member_icon: String?
) : VipStatusObject {
    /**
     * vipstatus code groups. NONE_VIP (13) is also listed in BAIFUZHANG_NONE_VIP.
     */
    companion object {
        /**
         * 未开通 VIP
         */
        const val NONE_VIP = 13

        /**
         * Includes 13 plus 14, 20 and 21, so checking membership here matches more codes than
         * comparing with NONE_VIP.
         */
        val BAIFUZHANG_NONE_VIP = intArrayOf(13, 14, 20, 21)

        val YINYIQISHI = intArrayOf(15, 22, 23)

        val PLATINUM = intArrayOf(16)

        val HEIZUANXINGSHI = intArrayOf(17, 24, 25)

        val ZHIHUIYUANLAO = intArrayOf(18)

        /**
         * Concatenated once in order: [16, 17, 24, 25, 18].
         */
        val moreOfPlatinum = PLATINUM + HEIZUANXINGSHI + ZHIHUIYUANLAO
    }
}
