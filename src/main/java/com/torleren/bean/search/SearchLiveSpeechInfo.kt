/*
 * A live or speech search result, parcelable for passing between components, nesting payment
 * details in LivePay.
 */
package com.torleren.bean.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only livePay lacks a default and is nullable, so a result may carry no payment data.
 */
@Parcelize
data class SearchLiveSpeechInfo(
    val act_type: String = "",
    val action: String = "",
    val begin_date: String = "",
    val channel: Int = 0,
    val cover: String = "",
    val enrollment: String = "",
    val id: Int = 0,
    val is_scene: Int = 0,
    val live: Int = 0,
    val livePay: LivePay?,
    val num: String = "",
    val on_sale: Int = 0,
    val platform: Int = 0,
    val pvid: String = "",
    val record: Int = 0,
    val rnum: Int = 0,
    val scene: String = "",
    val times: String = "",
    val title: String = "",
    val viewcounter: Int = 0,
    val yanjiangju: Int = 0
) : Parcelable
