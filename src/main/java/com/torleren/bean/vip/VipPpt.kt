package com.torleren.bean.vip

import android.os.Parcelable
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

/**
 * 对应的会员常识实体
 *
 * @property name String? 知识点 名字
 * @property title String? 知识点 主题
 * @property icon String? 知识点 icon
 */
@Parcelize
data class VipPpt(
    override var id: Int = 0,
    var name: String? = null,
    var url: String? = null,
    var title: String? = null,
    var icon: String? = null,
    var page: String? = null,
    var v_id: Int = 0,
    var landscape: String? = null
) : IdGetter, Parcelable{
    /**
     * True only when title and name are both non-blank; null or whitespace in either gives false.
     * url and v_id are not checked.
     */
    fun hasVideo(): Boolean {
        return !title.isNullOrBlank() && !name.isNullOrBlank()
    }
}
