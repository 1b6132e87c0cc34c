/*
 * Carries an order string and integer amount; defaults allow an empty instance.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MiPayInfo(val order: String? = null, val amount: Int = 0) : Parcelable
