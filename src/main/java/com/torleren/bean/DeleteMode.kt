/*
 * An observable flag, so bound views follow selection changes.
 */
package com.torleren.bean

import androidx.databinding.ObservableBoolean

/** 可在删除模式下勾选的项：[delete] 是否被选中删除 */
interface DeleteMode {
    val delete: ObservableBoolean
}
