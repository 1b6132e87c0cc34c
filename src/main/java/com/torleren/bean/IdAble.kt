/*
 * Makes IdGetter's id writable by overriding it as var.
 */
package com.torleren.bean

/** 可设置id的对象 */
interface IdAble : IdGetter {
    override var id: Int
}
