/*
 * Keeps a list of Checkable views mutually exclusive. When a view reports a change through
 * onButtonChecked, every other view is unchecked, and onCheckedChange plus any per-view listener
 * run for each view. After that, onSelect runs for the reporting view if it became checked. The
 * updating flag stops the unchecking from re-entering that loop when internalListener is attached
 * to CompoundButtons.
 */
package com.torleren.view

import android.widget.Checkable
import android.widget.CompoundButton
import java.util.WeakHashMap

/**
 * 管理一组Checkable之间的关系，确保同一时刻只有一个Checkable被选中。
 *
 * @property views 关联的Checkable列表
 * @constructor 构造一个CheckableGroup实例
 *
 * @param T Checkable接口的实现类
 *
 */
class CheckableGroup<T : Checkable>(
    internal val views: List<T>,
) {
    /**
     * 构造一个CheckableGroup实例
     *
     * @param views 关联的Checkable数组
     */
    constructor(views: Array<T>) : this(views.asList())

    /**
     * 构造一个CheckableGroup实例
     *
     * @param views 关联的Checkable序列
     */
    constructor(views: Sequence<T>) : this(views.toList())

    private var updating = false // 是否正在更新状态

    /**
     * Per-view callbacks set by setViewListener. Keys are held weakly, so an entry goes away once
     * its view is garbage collected.
     */
    private val listeners: WeakHashMap<T, (T.(Boolean) -> Unit)> = WeakHashMap()

    /**
     * Checkable选中状态改变时的回调函数，参数为被改变状态的Checkable和状态是否被选中。
     */
    var onCheckedChange: T.(Boolean) -> Unit = {}

    /**
     * Checkable被选中时的回调函数，参数为被选中的Checkable。
     */
    var onSelect: T.() -> Unit = {}

    /**
     * 重复选中 不会触发监听
     */
    val internalListener by lazy(LazyThreadSafetyMode.NONE) {
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onButtonChecked(buttonView as T, isChecked)

        }
    }

    val checkedView: T?
        get() = views.firstOrNull {
            it.isChecked
        }

    fun onButtonChecked(buttonView: T, isChecked: Boolean) {
        // Setting isChecked below fires the listener again for each view whose state changes, and
        // this return drops those nested calls.
        if (updating) return
        updating = true
        for (button in views) {
            if (button === buttonView) {
                button.onCheckedChange(isChecked)
                listeners[button]?.invoke(button, isChecked)
                continue
            }
            button.isChecked = false
            button.onCheckedChange(false)
            listeners[button]?.invoke(button, false)
        }
        if (isChecked) {
            buttonView.onSelect()
        }
        updating = false
    }

    /**
     * Sets each state directly, and passing null unchecks all views.
     */
    fun check(value: T?) {
        for (view in views) {
            view.isChecked = view === value
        }
    }

    fun setViewListener(view: T, onCheckedChangeListener: T.(Boolean) -> Unit) {
        listeners[view] = onCheckedChangeListener
    }
}
