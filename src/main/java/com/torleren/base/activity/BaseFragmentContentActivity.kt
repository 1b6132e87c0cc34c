/*
 * Hosts a single fragment of type F in the content container. onCreate first sets the layout
 * through initLayout. It then calls replaceFragmentInto with the fl_content container, a fixed
 * tag, the class resolved from F, and createFragment as the factory, and binds the activity and
 * resulting fragment to DownloadStateHub.
 */
package com.torleren.base.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torleren.component_base.R
import com.torleren.util.kotlin.replaceFragmentInto
import download.DownloadStateHub
import generics.TypeArgumentResolver

/**
 * 使用Fragment作为实际内容的Activity，创建Fragment
 */
abstract class BaseFragmentContentActivity<F : Fragment> : BaseActivity() {

    /**
     * Fragment
     */
    lateinit var mFragment: F

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLayout()
        // initLayout can be overridden and may call finish(); then no fragment is created and
        // mFragment stays unset.
        if (isFinishing) {
            return
        }
        //由第0个类型参数F解析出Fragment的类
        @Suppress("UNCHECKED_CAST")
        mFragment = supportFragmentManager.replaceFragmentInto(
            R.id.fl_content,
            FRAGMENT_TAG,
            TypeArgumentResolver.resolve(BaseFragmentContentActivity::class.java, javaClass, 0).rawClass() as Class<F>,
            false
        ) { createFragment() }
        DownloadStateHub.bind(this, mFragment)
    }

    /**
     * 初始化布局，可以调用[setContentView]
     */
    open fun initLayout() {
        setContentView(R.layout.unite_activity_dark)
    }

    /**
     * 子类返回Fragment实例。
     */
    abstract fun createFragment(): F

    companion object {
        const val FRAGMENT_TAG = "Fragment"
    }
}
