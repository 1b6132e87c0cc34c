package com.torleren.ui.main

import androidx.fragment.app.Fragment

/**
 * fragment 提供：创建 以及 tab显示的名称
 *
 * @property childTabContentClass tab内容的Fragment类
 * @property title tab显示的名称
 * @property creator 创建Fragment
 */
data class FragmentInstanceAdapterConfig<F : Fragment>(
    val childTabContentClass: Class<F>,
    val title: CharSequence?,
    val creator: () -> F
)
