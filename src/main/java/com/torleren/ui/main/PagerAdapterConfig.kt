/*
 * Turns a list of tab configs into pages of a FragmentPagerSource, one page per entry in list
 * order. Each entry's class_name chooses a creator. Blank names, names outside the package
 * pattern, classes that fail to load, cannot be instantiated or are not Fragments all become
 * EmptyFragment pages. Network URLs become web view pages, and plain Fragment classes are wrapped
 * in AnyLazyFragment. Subclasses of the two lazy base classes are built by the child
 * FragmentManager's FragmentFactory. Creators are lambdas, so no fragment is built until the
 * source invokes them.
 */
package com.torleren.ui.main

import android.webkit.URLUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import com.sydara.contentlistfragment.library.BaseLazyLoadFragment
import com.torleren.base.fragment.BaseLazyInitFragment
import com.torleren.bean.main.TabBarConfigInterface
import com.torleren.util.LogDispatcher
import com.torleren.view.FragmentPagerSource
import java.lang.reflect.Modifier
import org.intellij.lang.annotations.RegExp

const val LOG_TAG = "KW_PagerAdapterConfig"

/**
 * matches() needs the whole name to fit: "com.torleren.home.HomeFragment" passes, but
 * "com.torleren.home.HomeFragmentV2" fails because the name must end in Fragment.
 */
@RegExp
internal val FRAGMENT_CLASS_PATTERN =
    Regex("com\\.torleren\\..*Fragment")

/**
 * && binds tighter than ||, so the last clause means an inner (non-static) member class. A Kotlin
 * nested class without `inner` is static and passes. Interfaces carry the abstract modifier and
 * count as non-instantiable.
 */
internal val Class<*>.isNonInstantiable
    get() = let {
        val modifiers = it.modifiers
        Modifier.isAbstract(modifiers) ||
                it.isAnonymousClass ||
                !Modifier.isPublic(modifiers) ||
                it.isMemberClass && !Modifier.isStatic(modifiers)
    }

/**
 * 根据tab配置逐个向source添加页面
 */
internal fun loadTabBarConfig(
    source: FragmentPagerSource,
    childFragmentManager: FragmentManager,
    tabBarConfig: List<TabBarConfigInterface>
) {
    tabBarConfig.forEach { tbci ->
        // 根据class_name来加载不同的Fragment
        val className = tbci.class_name
        when {
            // Null or blank names give an empty page that still shows the entry's title.
            className.isNullOrBlank() -> {
                LogDispatcher.warn(LOG_TAG, "loadTabBarConfig: 未指定类名 $tbci")
                FragmentInstanceAdapterConfig(
                    EmptyFragment::class.java,
                    tbci.title
                ) {
                    EmptyFragment()
                }
            }
            // 网络访问MainWebViewFragment
            URLUtil.isNetworkUrl(className) -> {
                FragmentInstanceAdapterConfig(
                    MainWebViewFragment::class.java,
                    tbci.title
                ) {
                    MainV9WebViewFragment.create(className, tbci.title)
                }
            }
            // 非自身包的Fragment类从EmptyFragment加载
            !FRAGMENT_CLASS_PATTERN.matches(className) -> {
                //不是自身包的Fragment类
                LogDispatcher.warn(LOG_TAG, "loadTabBarConfig: 非自身包的Fragment类 $tbci")
                FragmentInstanceAdapterConfig(    EmptyFragment::class.java,
                    tbci.title
                ) {
                    EmptyFragment()
                }
            }
            else -> {
                // Any loading exception falls back to EmptyFragment's class. The first inner
                // branch then turns that into an empty page without a second warning.
                val fragmentClass = try {
                    FragmentFactory.loadFragmentClass(MainBottomActivity::class.java.classLoader!!, className)
                } catch (e: Exception) {
                    LogDispatcher.warn(LOG_TAG, "loadTabBarConfig: 类加载异常 $tbci", e)
                    EmptyFragment::class.java
                }

                val nonInstantiable = fragmentClass.isNonInstantiable
                // isAssignableFrom is also true for the base class itself, not only for its
                // subclasses.
                val isLazyLoad = BaseLazyLoadFragment::class.java.isAssignableFrom(fragmentClass)
                val isLazyInit = BaseLazyInitFragment::class.java.isAssignableFrom(fragmentClass)
                when {
                    // This check must stay first so that a failed load is not reported again as
                    // non-instantiable.
                    fragmentClass == EmptyFragment::class.java -> {
                        FragmentInstanceAdapterConfig(    EmptyFragment::class.java,
                            tbci.title
                        ) {
                            EmptyFragment()
                        }
                    }
                    // This is checked before the lazy cases, so no creator is ever built for a
                    // class that cannot be constructed.
                    nonInstantiable -> {
                        //被加载类无法被实例化
                        LogDispatcher.warn(LOG_TAG, "loadTabBarConfig: 加载到的类无法被实例化 $tbci")
                        FragmentInstanceAdapterConfig(    EmptyFragment::class.java,
                            tbci.title
                        ) {
                            EmptyFragment()
                        }
                    }

                    !isLazyLoad && !isLazyInit -> {
                        if (Fragment::class.java.isAssignableFrom(fragmentClass)) {
                            //fragmentClass 是 Fragment的子类
                            FragmentInstanceAdapterConfig(AnyLazyFragment::class.java, tbci.title) {
                                // Only the class name is stored here. AnyLazyFragment receives the
                                // name, not the loaded class.
                                AnyLazyFragment().apply {
                                    // 设置需要被加载的Fragment类名
                                    childFragmentClassName = className
                                }
                            }
                        } else {
                            LogDispatcher.warn(
                                LOG_TAG,
                                "loadTabBarConfig: 加载到的类不是Fragment的子类 $tbci"
                            )
                            FragmentInstanceAdapterConfig(    EmptyFragment::class.java,
                                tbci.title
                            ) {
                                EmptyFragment()
                            }
                        }
                    }
                    else -> {
                        //fragmentClass是 BaseLazyLoadFragment 的子类或BaseLazyInitFragment的子类，由FragmentFactory实例化
                        FragmentInstanceAdapterConfig(fragmentClass as Class<Fragment>, tbci.title) {
                            // The class is resolved again from its name each time the creator
                            // runs, and a new instance is made on every call.
                            childFragmentManager.fragmentFactory.instantiate(
                                MainBottomActivity::class.java.classLoader!!, className
                            )
                        }
                    }
                }
            }
        }.let {
            // Each branch builds the config for its own Fragment class; appendPage takes them as Fragment.
            @Suppress("UNCHECKED_CAST")
            val config = it as FragmentInstanceAdapterConfig<Fragment>
            // Pages are appended in the order of tabBarConfig, so tab positions follow list
            // positions.
            source.appendPage(config.childTabContentClass, config.title, config.creator)
        }
    }
}
