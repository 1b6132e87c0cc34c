/*
 * Rebinds data onto a container's existing child views before any new ones are created. bindBeans
 * walks the children in order, removing those the adapter cannot reuse and binding one bean to
 * each reusable child. Reusable children left over are hidden, and the iterator of still unbound
 * beans is returned. bindBeansAndCreate passes that remainder to a creator callback, and
 * filterUnbound adapts a ViewMatcher to the same flow. A null or empty source hides the whole
 * container.
 */
package com.torleren.view.asyncinflater

import android.view.View
import android.view.ViewGroup
import androidx.core.view.iterator

class AsyncBinder {

    /**
     * 认出由同一绑定器生成的子视图并重新绑定。
     */
    interface ViewMatcher {
        fun matches(view: View): Boolean

        fun bind(view: View, bean: Any?)
    }

    companion object {
        /**
         * 将数据绑定到视图，按照复用可复用被实例化的视图。
         * @param beanIterable 数据存在说明有实例化视图，不存在说明不需要实例化。
         * @param viewCreator 用剩下可继续绑定的数据实例化视图
         */
        inline fun <Bean, VG : ViewGroup, Adapter : ViewItemBinder<VG, Bean>> bindBeansAndCreate(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            adapter: Adapter,
            viewCreator: (iterator: Iterator<Bean>) -> Unit
        ) {
            // The Elvis return exits when no beans remain, so viewCreator only ever receives a
            // non-empty iterator.
            viewCreator(bindBeans(viewGroup, beanIterable, adapter) ?: return)
        }

        /**
         * 将数据绑定到视图，按照复用可复用被实例化的视图。
         * @param beanIterable 数据存在说明有实例化视图，不存在说明不需要实例化。
         * @return 剩下可继续绑定的数据
         */
        fun <Bean, VG : ViewGroup, Adapter : ViewItemBinder<VG, Bean>> bindBeans(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            adapter: Adapter
        ): Iterator<Bean>? {
            // Empty collections are caught without creating an iterator; for other iterables
            // hasNext decides. Example: null, an empty list or an empty sequence all take the GONE
            // branch.
            val beans = beanIterable
                ?.takeUnless { it is Collection<*> && it.isEmpty() }
                ?.iterator()
                ?.takeIf { it.hasNext() }
                ?: run {
                    // 数据不存在或没有元素，隐藏整个容器
                    viewGroup.visibility = View.GONE
                    return null
                }

            viewGroup.visibility = View.VISIBLE

            if (viewGroup.childCount > 0) {
                val iterator = viewGroup.iterator()
                while (iterator.hasNext()) {
                    val view = iterator.next()
                    // Removing through the child iterator keeps the loop valid while children are
                    // dropped.
                    if (!adapter.canReuse(view)) {
                        // 清空不可重用视图
                        iterator.remove()
                        continue
                    }

                    // Example: three reusable children and two beans leave the first two shown and
                    // bound, the third hidden, and null returned.
                    if (beans.hasNext()) {
                        view.visibility = View.VISIBLE
                        adapter.bindView(view, beans.next())
                    } else {
                        view.visibility = View.GONE
                    }
                }
            }

            return beans.takeIf { it.hasNext() }
        }

        /**
         * 重新绑定[matcher]认出的子视图, 移除其他子视图。
         * @return 剩下还需实例化视图的数据, 没有时为null
         */
        fun <Bean, VG : ViewGroup> filterUnbound(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            matcher: ViewMatcher
        ): Iterator<Bean>? = bindBeans(viewGroup, beanIterable, object : ViewItemBinder<VG, Bean> {
            // Children the matcher rejects are removed by bindBeans.
            override fun canReuse(view: View): Boolean = matcher.matches(view)

            override fun bindView(view: View, bean: Bean) = matcher.bind(view, bean)
        })

    }
}
