/*
 * Holds one ticketed activity's details; every field, even stock counts and start time, is a
 * non-null String.
 */
package com.torleren.bean.ticket

data class Activity(

    var cover: String,

    var id: String,

    var live: String,

    var on_sale: String,

    var start_time: String,

    var stock_a: String,

    var stock_b: String,

    var summary: String,

    var times: String,

    var title: String
)
