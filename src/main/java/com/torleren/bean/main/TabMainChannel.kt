/*
 * A home-screen channel tab that can be parcelled. Equality and hashing use the id alone, so tabs
 * with the same id match in sets and lookups even when their other fields differ. The companion
 * builds a tab from an id, leaving every other field at its default.
 */
package com.torleren.bean.main

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.torleren.bean.IdGetter
import kotlinx.android.parcel.Parcelize

/**
 * 主页Tab
 */
@Parcelize
data class TabMainChannel(
        override var id: Int = 0,
        /**
         * 栏目名称
         */
        var title: String? = null,
        /**
         * 栏目icon
         */
        var icon: String? = null,
        /**
         * 栏目链接
         */
        var url: String? = null,
        /**
         * 默认选中
         */
        var def: Int = 0,
        /**
         * 是否可以编辑
         */
        @Transient
        var enableDrag: Boolean = true,
        /**
         * 是否展示在栏目中,是否筛选过,筛选过就不展示了
         */
        @Transient
        val isShown: ObservableBoolean = ObservableBoolean(true)) : Parcelable, IdGetter {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as TabMainChannel

        // Title, icon, url and the UI flags are ignored, so TabMainChannel(3, "A") equals
        // TabMainChannel(3, "B").
        if (id != other.id) return false

        return true
    }

    // equals compares only the id, so the hash must depend on the id alone
    override fun hashCode(): Int {
        return id
    }

    /**
     * Zero means the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "TabMainChannel(id=$id, title=$title, icon=$icon, url=$url, def=$def, enableDrag=$enableDrag, isShown=$isShown)"
    }

    /**
     * For example, create(5) gives id 5, null title, icon and url, def 0, and both enableDrag and
     * isShown true.
     */
    companion object {
        /**
         * 快速创建
         */
        fun create(id: Int): TabMainChannel = TabMainChannel(id)
    }
}
