/*
 * Lazily fills the fragment's root view with content from onCreateContentView, created either
 * inline on the main thread or through AsyncLayoutInflater. onContentViewReady is then called with
 * that content. Initialization counts as done once the root has any child. That same test guards
 * against duplicate adds and drives isLazyInitDone.
 */
package com.torleren.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.view.asyncinflater.AsyncLayoutInflater

/**
 * 懒加载Fragment
 *
 * @param loadInMainThread 是否在主线程创建contentView，否则异步创建。
 * */
abstract class LazyInitFragment(private val loadInMainThread: Boolean = false) : BaseDoubleCheckLazyInitFragment() {

    final override fun performLazyInit() {
        val layout = view
        // A non-empty root counts as initialized, so nothing happens once content is in place.
        if (layout != null && layout.childCount == 0) {
            if (loadInMainThread) {
                // A null content view adds nothing, which leaves the root empty so a later call
                // retries with savedState still kept.
                onCreateContentView(layoutInflater, layout, savedState)?.let {
                    layout.addView(it)
                    onContentViewReady(it, savedState)
                    savedState = null
                }
            } else {
                // The flag is set once and not cleared here, so at most one async inflation is
                // requested per instance.
                if (!isInflating) {
                    AsyncLayoutInflater(layout.context).inflateWithFactory(
                        { inflater, parent -> onCreateContentView(inflater, parent, savedState) },
                        layout,
                        {
                            // The callback checks again because the fragment may have been
                            // destroyed, or content added, while inflation ran off the main
                            // thread.
                            if (!isDestroyed && !isLazyInitDone()) {
                                layout.addView(it)
                                onContentViewReady(it, savedState)
                                savedState = null
                            }
                        }
                    )
                    isInflating = true
                }
            }
        }
    }

    /**
     * Volatile, so the value written is visible across threads.
     */
    @Volatile
    private var isInflating = false
    override fun isLazyInitDone(): Boolean {
        val layout = view
        // A null view or an empty root means initialization is not done.
        return layout != null && layout.childCount != 0
    }

    /**
     * 创建contentView的地方，注意此方法可能不在主线程执行
     * */
    abstract fun onCreateContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View?

    /**
     * contentView被添加到container之后执行
     * */
    abstract fun onContentViewReady(contentView: View, savedInstanceState: Bundle?)
}
