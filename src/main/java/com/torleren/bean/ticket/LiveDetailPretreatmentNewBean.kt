/*
 * Pairs an activity and its id with the payment type and its list of tickets.
 */
package com.torleren.bean.ticket

data class LiveDetailPretreatmentNewBean(

    var act_id: Int,

    var activity: Activity,

    var pay_type: String,

    var ticket: List<Ticket>
)
