/*
 * Holds a sub-status, defaulting to 0, with an optional message; hasMsg returns true only when
 * sub_status equals 1, whatever msg holds.
 */
package com.torleren.bean.course

data class AfterPay(var sub_status:Int=0, var msg:String?=null){
    fun hasMsg():Boolean=sub_status==1
}
