/*
 * Declares Retrofit endpoints for the membership area. On the main server these cover featured
 * recommendations, gifted tickets and interests, membership status, code exchanges, the PPT
 * library, upgrade details and Huawei recurring contracts. A nested gateway interface covers the
 * member center, purchase checks, purchase creation and Huawei receipt verification.
 * getMemberInfoAsync and getRenewalRecords are the only methods returning RxJava Singles, and
 * every other method returns a Call for the caller to run. countVipPpt returns Call<Void>, so its
 * body is discarded and only the HTTP outcome matters.
 */
package com.torleren.retrofitUtil

import com.torleren.bean.course.Course
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.MiPayInfo
import com.torleren.bean.ticket.OppoPayInfo
import com.torleren.bean.ticket.PayPretreatment
import com.torleren.bean.ticket.WeixinPayInfo
import com.torleren.bean.vip.PptCategory
import com.torleren.bean.vip.V8VipCenter
import com.torleren.bean.vip.VipHuaweiWithholdingPlan
import com.torleren.bean.vip.VipMemberUserInfoBean
import com.torleren.bean.vip.VipPpt
import com.torleren.bean.vip.VipPrivilege
import com.torleren.bean.vip.VipRenewalRecord
import com.torleren.bean.vip.VipUpdate
import com.torleren.bean.vip.newVip.NewVipFeaturedRecommend
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.bean.vip.newVip.assets.AssetsGiveAwayBean
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.bean.vip.newVip.assets.AssetsTitleSection
import com.torleren.bean.vip.newVip.assets.SendTicket
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths without a leading slash, such as member/memberSelected, resolve under the base URL's path,
 * while slash-led ones like /member/isMember keep only its host. convertTicket sends its code
 * argument under the query key tid. Retrofit leaves null parameters out, such as getMyInterests's
 * uid or a purchase coupon_id. The gateway purchase methods all post to member_purchase with
 * otype=13 and the channel in pay_type. Alipay gets PayPretreatment<String>, while the other
 * channels get their own info types. Both Huawei checks post the token as purchase_data and return
 * a Boolean.
 */
@ServerInfo(serverInfo = ServerType.API_URL)
interface VipApi {

    /**
     * 会员订阅, 根据会员权限精选推荐+不同专栏Tab会员专栏标题和专栏精选推荐接口
     */
    @GET("member/memberSelected")
    fun getFeaturedRecommend(): Call<NetResult<NewVipFeaturedRecommend>>

    /**
     * 入会赠送-我的优惠票
     * @param page 分页
     * *
     * @param tid  专栏id
     * *
     * @param mode 0=默认展开/收起 1=:展开 2=:收起
     */
    @GET("User/myTicket")
    fun getMyTickets(@Query("page") page: Int, @Query("status") mode: Int, @Query("tid") tid: Int): Call<NetResult<List<AssetsPreferentialSection>>>

    /**
     * 入会赠送-赠送会员
     * @param type 0=生成分享链接使用 1=可随时转赠给好友使用
     */
    @GET("User/selectSendTicket")
    fun getSendTicket(@Query("uid") uid: String, @Query("type") type: String): Call<NetResult<SendTicket>>

    /**
     * 入会赠送-专栏欲罢不能
     * @param uid  用户id
     */
    @GET("User/myInterests")
    fun getMyInterests(@Query("uid") uid: String?): Call<NetResult<AssetsGiveAwayBean>>

    /**
     * 获取欲罢不能的文字
     */
    @GET("User/getAWord")
    fun getWord(@Query("type") type: String): Call<NetResult<String>>

    /**
     * 入会赠送标题
     */
    @GET("User/myInterestsButton")
    fun getInterestsButton(): Call<NetResult<List<AssetsTitleSection>>>

    /**
     * 门票页是否显示直播兑换开关, "1" 为显示
     */
    @GET("User/exchangeSwitch")
    fun getLiveExchangeSwitch(): Call<NetResult<String>>

    //获取display信息  是否展示入会赠送
    @GET("User/display")
    fun getDisplayInfo(): Call<NetResult<String>>

    /**
     * 获取Vip专属信息
     */
    @GET("/member/isMember")
    fun getMemberInfo(): Call<NetResult<VipMemberUserInfoBean>>

    /**
     * Hits the same /member/isMember path as getMemberInfo with the same result type; only the
     * return wrapper differs, a Single for Rx chains instead of a Call.
     */
    @GET("/member/isMember")

    fun getMemberInfoAsync(): Single<NetResult<VipMemberUserInfoBean>>

    /**
     * 图书优惠券兑换,vip码兑换
     * @param code 兑换码
     */
    @GET("member/convertTicket")
    fun convertTicket(@Query("tid") code: String): Call<NetResult<Boolean>>

    /**
     * 图书优惠券兑换,vip码兑换
     * @param code 兑换码
     */
    @GET("/member/vipExchange")
    fun exchangeVip(@Query("code") code: String): Call<NetResult<String>>

    /**
     * VIP加速认证
     * @param code 兑换码
     */
    @GET("/member/queryVipEx")
    fun queryVipExchange(@Query("code") code: String): Call<NetResult<String>>

    /**
     * VIP遍览群书接口
     * @param page 页码
     * @param limit 每页条数
     */
    @GET("/member/vPptList")
    fun getVipPptList(
            @Query("page") page: Int,
            @Query("limit") limit: Int,
            @Query("category") category: Int
    ): Call<NetResult<List<VipPpt>>>

    /**
     * VIP遍览群书重复打开接口
     *
     * @param id
     * ID
     */
    @GET("/member/vPptCounter")
    fun countVipPpt(@Query("id") id: Int): Call<Void>

    /**
     * VIP遍览群书分类
     */
    @GET("/member/pptCategory")
    fun getPptCategories(): Call<NetResult<PptCategory>>

    /**
     * 会员成长体系页面接口
     */
    @GET("/Member/memorList")
    fun getRenewalRecords(): Single<NetResult<List<VipRenewalRecord>>>

    /**
     * Vip升级-根据升级年份获取须知与特权首页接口
     * @param upgrade_vip 1=VIP 2=SVIP
     */
    @GET("/member/upgradeDetail")
    fun getUpgradeDetail(@Query("upgrade_vip") upgrade_vip: Int): Call<NetResult<VipUpdate>>

    /**
     * 创建华为会员连续包月合同
     */
    @FormUrlEncoded
    @POST("/member/contract?type=huawei")
    fun createHuaweiContract(@Field("mid") id: String): Call<NetResult<VipHuaweiWithholdingPlan>>

    /**
     * vip精选推荐+不同专栏Tab接口
     * @param type 0=精选 1=哔悄读（默认） 2=每日一善 3=优课
     * @param limit 接口返回数量 默认3
     */
    @GET("member/memberSelectedChange")
    fun getFeaturedSections(@Query("type") type: Int, @Query("limit") limit: Int): Call<NetResult<List<NewVipFeaturedSection>>>

    /**
     * Returns plain Course objects, the type the course detail endpoints also use. It takes no
     * type or limit argument, unlike getFeaturedSections.
     */
    @GET("member/limitedTimeCourse")
    fun getLimitedTimeCourses(): Call<NetResult<List<Course>>>

    /**
     * 会员网关接口
     */
    @ServerInfo(serverInfo = ServerType.GATEWAY_API_URL)
    interface VipGatewayApi {

        /**
         * 获取会员详情
         * 获取会员中心信息
         */
        @GET("/memberhttp/member/member_center")
        fun getVipCenter(): Call<NetResult<V8VipCenter>>

        /**
         * 获取会员订单状态
         */
        @GET("/memberhttp/member/whether_buy")
        fun checkPurchased(@Query("payment_method_id") paymentMethodId: Int) : Call<NetResult<Boolean>>


        /**
         * 获取会员购买详情
         *
         * @param payment_method_id 套餐ID
         */
        @GET("/memberhttp/member/member_right_detail")
        fun getRightDetail(@Query("payment_method_id") payment_method_id: Int): Call<NetResult<List<VipPrivilege>>>

        /**
         * 创建小米支付
         */
        @POST("/memberhttp/member/member_purchase?otype=13&pay_type=xiaomi")
        @FormUrlEncoded
        fun createMiPurchase(@Field("payment_method_id") id: String, @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<MiPayInfo>>>

        /**
         * 华为订阅支付的单验
         */
        @FormUrlEncoded
        @POST("/huaweipayhttp/huawei_pay/huawei_member_subscription")
        fun verifyHuaweiSubscription(@Field("purchase_data") purchase_token: String): Call<NetResult<Boolean>>

        /**
         * 华为一次性支付的单验
         */
        @FormUrlEncoded
        @POST("/huaweipayhttp/huawei_pay/huawei_member_pay")
        fun verifyHuaweiPay(@Field("purchase_data") purchase_token: String): Call<NetResult<Boolean>>

        /**
         * 创建微信支付
         */
        @POST("/memberhttp/member/member_purchase?otype=13&pay_type=weixin")
        @FormUrlEncoded
        fun createWeixinPurchase(@Field("payment_method_id") id: String, @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<WeixinPayInfo>>>

        /**
         * 创建支付宝支付
         */
        @POST("/memberhttp/member/member_purchase?otype=13&pay_type=alipay")
        @FormUrlEncoded
        fun createAlipayPurchase(@Field("payment_method_id") id: String, @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<String>>>

        /**
         * 创建OPPO支付
         */
        @POST("/memberhttp/member/member_purchase?otype=13&pay_type=oppo")
        @FormUrlEncoded
        fun createOppoPurchase(@Field("payment_method_id") id: String, @Field("coupon_id") coupon_id: String?): Call<NetResult<PayPretreatment<OppoPayInfo>>>
    }

}
