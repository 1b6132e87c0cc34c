// Stand-in for com.blue.view.CommonShapeTextView (CommonShape view library, not served): the shape background is drawn by the app's own ui.shape.ShapeHelper from the cs_* attributes.
package com.blue.view

import android.content.Context
import android.util.AttributeSet
import ui.shape.ShapeHelper

open class CommonShapeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    internal val shapeHelper = ShapeHelper(this, context, attrs, defStyleAttr)

    /** The shape drawer, as the library names it. */
    internal val shapeUtil: ShapeHelper? get() = shapeHelper
}
