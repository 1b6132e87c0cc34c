/*
 * Limits annotated strings, in source only, to the PayPretreatment payment-method constants.
 */
package com.torleren.bean.ticket

import androidx.annotation.StringDef
import com.torleren.bean.ticket.PayPretreatment.Companion.ALIPAY
import com.torleren.bean.ticket.PayPretreatment.Companion.HUAWEI
import com.torleren.bean.ticket.PayPretreatment.Companion.MEIZU
import com.torleren.bean.ticket.PayPretreatment.Companion.OPPO
import com.torleren.bean.ticket.PayPretreatment.Companion.WEIXIN
import com.torleren.bean.ticket.PayPretreatment.Companion.XIAOMI

/**
 * Accepts six PayPretreatment constants; SUCCESS is not among them, so lint flags it wherever
 * PayType applies.
 */
@StringDef(WEIXIN, ALIPAY, MEIZU, HUAWEI, XIAOMI,OPPO)
@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE,
    AnnotationTarget.PROPERTY_GETTER
)
/**
 * Source retention means it is checked at build time and adds nothing at runtime.
 */
annotation class PayType
