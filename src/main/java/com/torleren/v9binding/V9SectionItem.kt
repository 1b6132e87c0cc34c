package com.torleren.v9binding

import com.torleren.bean.main.V9MainSection

/**
 * V9模块标题及其可见性。
 * @param item 标题
 * @param visible 是否可见
 */
data class V9SectionItem(val item: V9MainSection, var visible: Boolean = true) {

    /**
     * Equality covers both item and visible. Because visible is a var, changing it changes equals
     * and hashCode.
     */
    override fun toString(): String {
        return "MainV9Title(item=$item, visible=$visible)"
    }
}
