/*
 * A parcelable record with an id, text fields and an optional list of MainSectionBean entries
 * under video.
 */
package com.torleren.bean

import android.os.Parcelable
import com.torleren.bean.main.MainSectionBean
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel writing and reading from the primary constructor properties, so the
 * MainSectionBean list must hold a type Parcelize can write.
 */
@Parcelize
data class SpecialInfo(
    override var id: Int = 0,
    var title: String? = null,
    var cover: String? = null,
    var summary: String? = null,
    var counter: String? = null,
    var video: List<MainSectionBean>? = null,
) : IdGetter, Parcelable
