/*
 * Lets a list store and return the adapter observer that its own changes are forwarded to.
 */
package loop

import androidx.recyclerview.widget.RecyclerView

/**
 * 列表把自身的变化转发给 [getObserver]（通常是列表所在 Adapter 的观察者）
 */
interface ObserverDelegate {

    fun getObserver(): RecyclerView.AdapterDataObserver?

    fun setObserver(observer: RecyclerView.AdapterDataObserver?)
}
