/*
 * Runs a one-shot import: onCreate starts it, and the subclass reports through deliverResult,
 * which passes the value (null means cancelled) to the callback and then pops this fragment.
 */
package com.torleren.util.mediaStore

import android.os.Bundle
import com.torleren.base.fragment.BaseFragment
import com.torleren.util.kotlin.popSelf

/**
 * 文件导入基类Fragment
 */
abstract class BaseFileImportFragment<T> : BaseFragment() {

    /**
     * 回调函数
     */
    var callback: ((T?) -> Unit)? = null

    /**
     * 传递结果并退出
     * @param value 返回值结果[value]T，允许是空，代表用户取消选取
     */
    fun deliverResult(value: T?) {
        postFromOuter {
            callback?.invoke(value)
            popSelf()
        }
    }

    /**
     * 启动导入
     * 首次创建且已设置回调时调用
     */
    abstract fun startImport()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation savedInstanceState is non-null, so the import is not started a second
        // time.
        if (callback != null && savedInstanceState == null) {
            startImport()
        }
    }
}
