/*
 * Adds one child view per bean to a ViewGroup, either inflating each child on the spot or handing
 * creation to an AsyncLayoutInflater and adding the child in its callback. Every entry point first
 * passes the parent, the beans and the adapter to AsyncBinder.bindBeans and returns at once if
 * that yields null. Otherwise only the beans its iterator yields get new children, each filled by
 * the adapter's bindView after it is added.
 */
package com.torleren.view.asyncinflater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnyThread
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread

/**
 * 根据集合数量inflate布局到父view中
 *
 */
class AsyncViewInflater {
    companion object {
        /**
         * 根据传入Adapter同步加布局
         */
        @JvmStatic
        fun <Bean, VG : ViewGroup> inflateViewsWithAdapter(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            adapter: InflatingAdapter<VG, Bean>
        ) {

            val iterator = AsyncBinder.bindBeans(
                viewGroup,
                beanIterable,
                adapter
            ) ?: return


            // One LayoutInflater from the parent's context serves every bean of this call.
            val inflater = LayoutInflater.from(viewGroup.context)

            while (iterator.hasNext()) {
                val bean = iterator.next()
                val view = adapter.createView(inflater, viewGroup)
                viewGroup.addView(view)
                // bindView runs only after addView, so the adapter binds a view that already sits
                // in viewGroup.
                adapter.bindView(view, bean)
            }
        }

        /**
         * 异步加布局(使用AsyncLayoutInflater异步创建view), 按队列顺序添加view到父view中.
         */
        @JvmStatic
        fun <Bean, VG : ViewGroup> inflateViewsAsync(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            adapter: AsyncAdapter<VG, Bean>
        ) {

            val iterator = AsyncBinder.bindBeans(
                viewGroup,
                beanIterable,
                adapter
            ) ?: return

            // A single AsyncLayoutInflater is shared by all beans of this call, and requests are
            // issued in iteration order.
            val asyncInflater = AsyncLayoutInflater(viewGroup.context)
            while (iterator.hasNext()) {
                // bean is a fresh val on each pass, so each callback below binds the bean of its
                // own request, not the last one.
                val bean = iterator.next()

                // adapter.onCreateView is the factory, so under its @AnyThread contract it must
                // not rely on main-thread-only state; prepareView then adjusts the view before it
                // is added.
                asyncInflater.inflateWithFactory(
                    adapter::onCreateView,
                    viewGroup
                ) { view ->
                    adapter.prepareView(view)
                    viewGroup.addView(view)
                    adapter.bindView(view, bean)
                }
            }
        }

        /**
         * 根据布局id异步加布局, 按队列顺序添加view到父view中.
         */
        @JvmStatic
        fun <Bean, VG : ViewGroup> inflateViewsAsyncWithLayout(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            @LayoutRes layoutId: Int,
            adapter: AsyncAdapter<VG, Bean>
        ) {

            val iterator = AsyncBinder.bindBeans(
                viewGroup,
                beanIterable,
                adapter
            ) ?: return

            val asyncInflater = AsyncLayoutInflater(viewGroup.context)
            while (iterator.hasNext()) {
                val bean = iterator.next()

                // Here the layout id drives inflation and the adapter's onCreateView is never
                // called; prepareView, addView and bindView follow as in inflateViewsAsync.
                asyncInflater.inflate(layoutId, viewGroup) { view ->
                    adapter.prepareView(view)
                    viewGroup.addView(view)
                    adapter.bindView(view, bean)
                }
            }
        }
    }

    /**
     * 同步绑定的item View
     */
    interface InflatingAdapter<VG : ViewGroup, Bean> : ViewItemBinder<VG, Bean> {

        /**
         * 创建View
         */
        @MainThread
        fun createView(inflater: LayoutInflater, parent: VG): View

    }

    /**
     * 异步绑定的item View
     */
    interface AsyncAdapter<VG : ViewGroup, Bean> : ViewItemBinder<VG, Bean> {

        /**
         * 创建View, 可能在非主线程调用.
         */
        @AnyThread
        fun onCreateView(inflater: LayoutInflater, parent: VG): View

        /**
         * 在view被添加前调用, 可用于配置view.
         */
        @MainThread
        fun prepareView(view: View)

    }
}
