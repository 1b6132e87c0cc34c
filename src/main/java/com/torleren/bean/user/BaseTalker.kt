/*
 * Extends IdGetter with three nullable read-only properties: icon address, name and brief.
 */
package com.torleren.bean.user

import com.torleren.bean.IdGetter

interface BaseTalker : IdGetter {
    /**
     * 头像地址
     */
    val icon: String?

    /**
     * 名称
     */
    val name: String?

    /**
     * 个人介绍
     */
    val brief: String?
}
