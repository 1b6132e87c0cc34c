/*
 * Parcelable record of an exchange entry's nullable title and price, plus a count.
 */
package com.torleren.bean.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ExchangeSection(val title:String?,val number:Int,val price:String?):Parcelable
