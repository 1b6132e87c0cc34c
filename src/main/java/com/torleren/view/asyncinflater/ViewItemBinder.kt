package com.torleren.view.asyncinflater

import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread

/**
 * 把数据绑定到[VG]中的子视图。
 */
interface ViewItemBinder<VG : ViewGroup, Bean> {

    /**
     * 已有的子视图能否复用来绑定数据, 不能复用的会被移除。默认可以。
     */
    @MainThread
    fun canReuse(view: View): Boolean = true

    /**
     * 绑定数据到视图, 默认转给[bind]; 实现其一即可
     */
    @MainThread
    fun bindView(view: View, bean: Bean) = bind(view, bean)

    /**
     * 绑定数据到视图
     */
    @MainThread
    fun bind(view: View, bean: Bean) {}
}
