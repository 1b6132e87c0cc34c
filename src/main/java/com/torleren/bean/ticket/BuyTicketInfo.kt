package com.torleren.bean.ticket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** 购票信息实体类 */
@Parcelize
data class BuyTicketInfo(

	/** 票 */
	@SerializedName("a")
	var free: Ticket? = null,

	/** 票 */
	@SerializedName("b")
	var vip: Ticket? = null

) : Parcelable
