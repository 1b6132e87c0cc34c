package com.torleren.bean.vip.newVip

import com.torleren.bean.PaymentCellInterface
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.vip.VipPaymentMethod

/**
 * 会员精选内容段落。
 *
 * @property category 专业分类。
 * @property cover 静态封面。
 * @property duration 总时长。
 * @property id id, vid，cinfo。
 * @property page 链接地址, apv, live, ccourse, cinfo。
 * @property source_name 来源名。
 * @property price 价格。
 */
data class NewVipFeaturedSection(
    // -	专业分类
    val category: List<MainRecommendDomain> = emptyList(),
    // -	静态封面
    val cover:String = "",
    // -	总时长
    val duration:String = "",
    // -	id, vid，cinfo
    val id:Int = 0,
    // - 链接地址 apv, live, ccourse, cinfo
    val page:String = "",
    // -	来源名
    val source_name:String = "",
    // -	标题
    val title:String = "",
    // -	动图封面
    val cover_v2:String = "",
    // -	限免时间
    override val limit_free:Int = 0,
    // - 媒体类型
    val media_type:String = "",
    // -	课程cinfo mfree
    override val mfree:Int = 0,
    // -	价格
    override val price:String = "",
    // -	学习人数
    val studynum:String = "",
    // -	讲师
    val talker:String = "",
    // -	总金额
    override val total_amount:String = "",
    // -	课程总数
    val total_course:Int = 0,
    // 会员标题
    val name:String,
    // -	支付方式列表
    val payment_method:List<VipPaymentMethod>,
    // - 权益标签
    val rights:Rights,
    // - 价格文案
    val cprice:String = "",
    // - 标题文案
    val ctitle:String = "",
    // - 类型名
    val type_name:String = "",
    // - 颜色
    val color:String = "#00000000",
    // - 备注
    val mark:String = "",
    // - 网页地址
    val url:String = "",

    // 其他 UI 配置
    // 浏览量
    var view : Int = 0,
    var t_id : Int = 0,
    // 浏览量展示文案
    var view_show : String = "",
    // 0-竖图 1-横图
    var landscape : Int = 0
) : PaymentCellInterface
