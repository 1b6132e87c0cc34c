// Stand-in for com.blue.view.CommonShapeImageView (CommonShape view library, not served): the shape background is drawn by the app's own ui.shape.ShapeHelper from the cs_* attributes.
package com.blue.view

import android.content.Context
import android.util.AttributeSet
import ui.shape.ShapeHelper

open class CommonShapeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    internal val shapeHelper = ShapeHelper(this, context, attrs, defStyleAttr)
}
