package com.torleren.bean.user

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
/**
 * @param title 标题
 * @param info 信息
 * @param logoff 注销状态：0注销失败
 */
data class RemoveAccountDetailModel(
    val title: String,
    val info: String,
    val logoff: String
) : Parcelable {
    /**
     * An exact string match: only "0" means failure, so "00" or " 0" do not.
     */
    fun isRemoveFailure() = logoff == "0"
}
