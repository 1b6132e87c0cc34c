/*
 * Album reference with id and title, made Parcelable by @Parcelize so it can travel inside
 * Bundles.
 */
package com.torleren.bean.main

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MainRecommendDomain(
    /**
     * 专辑id
     */
    val id: Int = 0,
    /**
     * 专辑名字
     */
    val title: String = ""
) : Parcelable
