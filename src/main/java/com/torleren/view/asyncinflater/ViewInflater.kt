/*
 * Creates item views for a collection of beans with a MultiType binder or delegate and appends
 * them to a ViewGroup, either directly on the calling thread or through an asynchronous path:
 * AsyncLayoutInflater, AppTaskExecutor, SuspendLayoutInflater, a lifecycle coroutine, or a creator
 * lambda supplied by the caller. Every public entry first passes the ViewGroup and beans to
 * AsyncBinder.filterUnbound, along with a matcher. The matcher recognises children tagged with the
 * binder's class name and rebinds them. New views are then created only for the beans that
 * filterUnbound hands back. Each new item view carries two tags: its ViewHolder, used to bind it
 * later, and the binder's class name, used by the matcher on a later call. Every entry that
 * creates views itself adds each view to the parent before binding it.
 */
package com.torleren.view.asyncinflater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.lib_base.R
import com.torleren.util.AppTaskExecutor
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 视图生成器，结合[ItemViewBinder]与[AsyncLayoutInflater]处理视图项生成与异步生成。
 */
public class ViewInflater {

    public companion object {

        /**
         * 在UI线程生成指定[binder]提交的[beanIterable]集合对应的视图实例列表，并添加至[viewGroup]中
         */
        @JvmStatic
        public fun <Bean, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> inflate(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            binder: ItemViewBinder<Bean, ViewHolder>,
        ) {
            //用于标识绑定状态字符串，必须全局唯一
            val targetBinderClassName = binder::class.java.name

            // A null result from filterUnbound ends the call before any view is created. Otherwise
            // the returned iterator holds the beans that still need a new view.
            val unboundBeanIterator =
                AsyncBinder.filterUnbound(viewGroup, beanIterable,
                    object : AsyncBinder.ViewMatcher {
                        override fun matches(view: View): Boolean {
                            // A child created by a binder of class com.x.FooBinder carries the tag
                            // "com.x.FooBinder" and matches. A child tagged by another binder, or
                            // an untagged child whose getTag gives null, does not match.
                            return targetBinderClassName == view.getTag(R.id.viewTag_injectorClassName)
                        }

                        override fun bind(view: View, bean: Any?) {
                            binder.onBindViewHolder(
                                view.getTag(R.id.viewTag_viewHolder) as ViewHolder,
                                bean as Bean,
                                emptyList()
                            )
                        }

                    }
                ) ?: return

            val viewParent: VG = viewGroup
            // One LayoutInflater is built from the parent's context and reused for every bean in
            // the loop.
            val layoutInflater = LayoutInflater.from(viewParent.context)
            for (bean in unboundBeanIterator) {
                // ItemViewBinder creates the holder from a LayoutInflater, whereas the
                // ItemViewDelegate variants below pass the parent's Context instead.
                val viewHolder = binder.onCreateViewHolder(layoutInflater, viewParent)
                // Storing the holder on its itemView is what lets the matcher and the async
                // completion callbacks bind a view when they only have the View in hand.
                viewHolder.itemView.setTag(R.id.viewTag_viewHolder, viewHolder)
                // Without this tag, a later call with the same binder would not recognise this
                // view and would create a second one for the same position.
                viewHolder.itemView.setTag(R.id.viewTag_injectorClassName, targetBinderClassName)
                viewParent.addView(viewHolder.itemView)
                // Binding happens after addView, so onBindViewHolder runs on a view that already
                // sits in the parent. The payload list is always empty.
                binder.onBindViewHolder(viewHolder, bean, emptyList())
            }
        }

        /**
         * 在UI线程生成指定[binder]提交的[beanIterable]集合对应的视图实例列表，并添加至[viewGroup]中
         */
        @JvmStatic
        public fun <Bean, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> inflateWithContext(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            binder: ItemViewDelegate<Bean, ViewHolder>,
        ) {
            //用于标识绑定状态字符串，必须全局唯一
            val targetBinderClassName = binder::class.java.name

            // Same filtering as in inflate. Only the creation step below differs, because
            // ItemViewDelegate builds holders from a Context.
            val unboundBeanIterator =
                AsyncBinder.filterUnbound(viewGroup, beanIterable,
                    object : AsyncBinder.ViewMatcher {
                        override fun matches(view: View): Boolean {
                            return targetBinderClassName == view.getTag(R.id.viewTag_injectorClassName)
                        }

                        override fun bind(view: View, bean: Any?) {
                            binder.onBindViewHolder(
                                view.getTag(R.id.viewTag_viewHolder) as ViewHolder,
                                bean as Bean,
                                emptyList()
                            )
                        }

                    }
                ) ?: return

            val viewParent: VG = viewGroup
            for (bean in unboundBeanIterator) {
                // The parent's own context is passed for every bean, so no LayoutInflater is
                // created here.
                val viewHolder = binder.onCreateViewHolder(viewParent.context, viewParent)
                viewHolder.itemView.setTag(R.id.viewTag_viewHolder, viewHolder)
                viewHolder.itemView.setTag(R.id.viewTag_injectorClassName, targetBinderClassName)
                viewParent.addView(viewHolder.itemView)
                binder.onBindViewHolder(viewHolder, bean, emptyList())
            }
        }

        /**
         * 异步生成指定[binder]提交的[beanIterable]集合对应的视图实例列表，并于生成完成后添加至[viewGroup]中
         */
        @JvmStatic
        public fun <Bean, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> inflateAsync(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            binder: ItemViewBinder<Bean, ViewHolder>,
        ) {
            //用于标识绑定状态字符串，必须全局唯一
            val targetBinderClassName = binder::class.java.name

            val unboundBeanIterator =
                AsyncBinder.filterUnbound(viewGroup, beanIterable,
                    object : AsyncBinder.ViewMatcher {
                        override fun matches(view: View): Boolean {
                            return targetBinderClassName == view.getTag(R.id.viewTag_injectorClassName)
                        }

                        override fun bind(view: View, bean: Any?) {
                            binder.onBindViewHolder(
                                view.getTag(R.id.viewTag_viewHolder) as ViewHolder,
                                bean as Bean,
                                emptyList()
                            )
                        }

                    }
                ) ?: return

            // One AsyncLayoutInflater, tied to the parent's context, receives every creation
            // request of this call.
            val layoutInflater = AsyncLayoutInflater(viewGroup.context)
            for (bean in unboundBeanIterator) {
                // The factory lambda returns only the itemView. The holder travels to the
                // completion listener through the tag set inside the factory.
                layoutInflater.inflateWithFactory({ inflater, viewParent ->
                    binder.onCreateViewHolder(inflater, viewParent).let {
                        // Tags are set inside the factory, before the view is handed back, so both
                        // are present by the time onInflateComplete reads them.
                        it.itemView.setTag(R.id.viewTag_viewHolder, it)
                        it.itemView.setTag(R.id.viewTag_injectorClassName, targetBinderClassName)
                        it.itemView
                    }
                }, viewGroup, object : AsyncLayoutInflater.OnInflateCompleteListener {
                    // Each completion adds and binds its own bean's view, so the view's position
                    // among the children depends on when its completion arrives.
                    override fun onInflateComplete(view: View) {
                        viewGroup.addView(view)
                        // The bean is captured from the loop variable of this iteration, so each
                        // completion binds the bean that its request was made for.
                        binder.onBindViewHolder(
                            view.getTag(R.id.viewTag_viewHolder) as ViewHolder,
                            bean,
                            emptyList()
                        )
                    }
                })
            }
        }

        /**
         * 异步生成指定[binder]提交的[beanIterable]集合对应的视图实例列表，并于生成完成后添加至[viewGroup]中
         */
        @JvmStatic
        public fun <Bean, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> inflateAsyncWithContext(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            binder: ItemViewDelegate<Bean, ViewHolder>,
        ) {
            //用于标识绑定状态字符串，必须全局唯一
            val targetBinderClassName = binder::class.java.name

            val unboundBeanIterator =
                AsyncBinder.filterUnbound(viewGroup, beanIterable,
                    object : AsyncBinder.ViewMatcher {
                        override fun matches(view: View): Boolean {
                            return targetBinderClassName == view.getTag(R.id.viewTag_injectorClassName)
                        }

                        override fun bind(view: View, bean: Any?) {
                            binder.onBindViewHolder(
                                view.getTag(R.id.viewTag_viewHolder) as ViewHolder,
                                bean as Bean,
                                emptyList()
                            )
                        }

                    }
                ) ?: return

            // Each bean gets its own runAsync task. This method returns after queuing them, before
            // any view is added.
            for (bean in unboundBeanIterator) {
                // The first lambda builds the holder and returns its itemView. runAsync passes
                // that result to the second lambda as `it`.
                AppTaskExecutor.runAsync({
                    binder.onCreateViewHolder(viewGroup.context, viewGroup).let {
                        it.itemView.setTag(R.id.viewTag_viewHolder, it)
                        it.itemView.setTag(R.id.viewTag_injectorClassName, targetBinderClassName)
                        it.itemView
                    }
                }, {
                    // The result reaches this lambda untyped and is cast back to View before it is
                    // added and bound.
                    val view = it as View
                    viewGroup.addView(view)
                    binder.onBindViewHolder(
                        view.getTag(R.id.viewTag_viewHolder) as ViewHolder,
                        bean,
                        emptyList()
                    )
                })
            }
        }

        /**
         * 通过lambda表达式实现视图生成过程，其表达式内容通常为调用指定绑定器 [ItemViewDelegate]的 [ItemViewDelegate.onCreateViewHolder]方法。
         * 以便与其他异步视图生成方式兼容，如Lifecycle、Coroutine、Creator等。
         */
        public inline fun <Bean, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> inflateWithCreator(
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            binder: ItemViewDelegate<Bean, ViewHolder>,
            viewCreator: (Iterator<Bean>) -> Unit,
        ) {
            // No view is created here. Unlike the other entries, the caller's viewCreator must
            // create, tag, add and bind views for the remaining beans itself.
            val targetBinderClassName = binder::class.java.name

            val unboundBeanIterator =
                AsyncBinder.filterUnbound(viewGroup, beanIterable,
                    object : AsyncBinder.ViewMatcher {
                        override fun matches(view: View): Boolean {
                            return targetBinderClassName == view.getTag(R.id.viewTag_injectorClassName)
                        }

                        override fun bind(view: View, bean: Any?) {
                            binder.onBindViewHolder(
                                view.getTag(R.id.viewTag_viewHolder) as ViewHolder,
                                bean as Bean,
                                emptyList()
                            )
                        }

                    }
                ) ?: return

            // The creator receives the unconsumed iterator and may walk it synchronously or hand
            // it to any asynchronous mechanism. Views it adds without both tags will not be
            // matched by a later call.
            viewCreator.invoke(unboundBeanIterator)
        }

        /**
         * 异步生成指定[binder]提交的[beanIterable]集合对应的视图实例列表，并于生成完成后添加至[viewGroup]中。
         * 视图生成过程受指定[lifecycle]生命周期管理。
         */
        public fun <Bean, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> inflateWithLifecycle(
            lifecycle: LifecycleOwner,
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            binder: ItemViewBinder<Bean, ViewHolder>,
        ) {
            //用于标识绑定状态字符串，必须全局唯一
            val targetBinderClassName = binder::class.java.name

            // The matcher is the same as in inflate. After it, creation goes through
            // SuspendLayoutInflater, which is given the lifecycle owner.
            val unboundBeanIterator =
                AsyncBinder.filterUnbound(viewGroup, beanIterable,
                    object : AsyncBinder.ViewMatcher {
                        override fun matches(view: View): Boolean {
                            return targetBinderClassName == view.getTag(R.id.viewTag_injectorClassName)
                        }

                        override fun bind(view: View, bean: Any?) {
                            binder.onBindViewHolder(
                                view.getTag(R.id.viewTag_viewHolder) as ViewHolder,
                                bean as Bean,
                                emptyList()
                            )
                        }

                    }
                ) ?: return

            // A single SuspendLayoutInflater, built with the parent's context and the lifecycle
            // owner, serves every bean of this call.
            val suspendLayoutInflater = SuspendLayoutInflater(viewGroup.context, lifecycle)
            for (bean in unboundBeanIterator) {
                // The factory builds and tags the holder and returns its itemView; the trailing
                // lambda receives the result, which may be null.
                suspendLayoutInflater.inflateViewAsync({ inflater, root ->
                    binder.onCreateViewHolder(inflater, root).let {
                        it.itemView.setTag(R.id.viewTag_viewHolder, it)
                        it.itemView.setTag(R.id.viewTag_injectorClassName, targetBinderClassName)
                        it.itemView
                    }
                }, viewGroup) {
                    // A null result means no view was produced for this bean, so nothing is added
                    // or bound for it.
                    val view = it ?: return@inflateViewAsync
                    viewGroup.addView(view)
                    binder.onBindViewHolder(view.getTag(R.id.viewTag_viewHolder) as ViewHolder, bean, emptyList())
                }
            }
        }

        /**
         * 异步生成指定[binder]提交的[beanIterable]集合对应的视图实例列表，并于生成完成后添加至[viewGroup]中。
         * 视图生成过程受指定[lifecycle]生命周期管理。
         */
        public fun <Bean, VG : ViewGroup, ViewHolder : RecyclerView.ViewHolder> inflateWithCoroutine(
            lifecycle: LifecycleOwner,
            viewGroup: VG,
            beanIterable: Iterable<Bean>?,
            binder: ItemViewDelegate<Bean, ViewHolder>,
        ) {
            //用于标识绑定状态字符串，必须全局唯一
            val targetBinderClassName = binder::class.java.name

            // Filtering happens immediately on the calling thread; only the creation loop below is
            // deferred into the coroutine.
            val unboundBeanIterator =
                AsyncBinder.filterUnbound(viewGroup, beanIterable,
                    object : AsyncBinder.ViewMatcher {
                        override fun matches(view: View): Boolean {
                            return targetBinderClassName == view.getTag(R.id.viewTag_injectorClassName)
                        }

                        override fun bind(view: View, bean: Any?) {
                            binder.onBindViewHolder(
                                view.getTag(R.id.viewTag_viewHolder) as ViewHolder,
                                bean as Bean,
                                emptyList()
                            )
                        }

                    }
                ) ?: return

            // The coroutine runs in the scope that LifecycleScopeRegistry provides for this owner,
            // so the iterator is consumed after this method has returned.
            LifecycleScopeRegistry.coroutineScope(lifecycle).launch {
                // Beans are handled one at a time: each view is created, added and bound before
                // the next creation starts, so children are appended in iterator order.
                for (bean in unboundBeanIterator) {
                    // Holder creation runs on Dispatchers.Default. When withContext returns, the
                    // code is back in the launch's context, where the view is added and bound. If
                    // the scope is cancelled, withContext throws and the remaining beans are
                    // skipped.
                    val view = withContext(Dispatchers.Default) {
                        binder.onCreateViewHolder(viewGroup.context, viewGroup).let {
                            it.itemView.setTag(R.id.viewTag_viewHolder, it)
                            it.itemView.setTag(R.id.viewTag_injectorClassName, targetBinderClassName)
                            it.itemView
                        }
                    }
                    viewGroup.addView(view)
                    binder.onBindViewHolder(view.getTag(R.id.viewTag_viewHolder) as ViewHolder, bean, emptyList())
                }
            }
        }
    }
}
