package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R

/**
 * 折叠标题栏：与 [CollapsingToolbarLayout] 相同，布局中以此名称使用。
 */
open class FixCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.collapsingToolbarLayoutStyle
) : CollapsingToolbarLayout(context, attrs, defStyleAttr)
