/*
 * Immutable bundle of price-explanation texts; every value, prices included, is a non-null String,
 * so any arithmetic needs parsing first.
 */
package com.torleren.bean.vip

data class PriceExplain(
    val title: String,
    val current_Title: String,
    val current_price: String,
    val use_time: String,
    val up_title: String,
    val up_price: String,
    val expire: String,
    val pay_price: String,
    val compute_title: String,
    val formula: String,
    val formula_notes: String
)
