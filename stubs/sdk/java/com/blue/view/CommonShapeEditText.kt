// Stand-in for com.blue.view.CommonShapeEditText (CommonShape view library, not served): the shape background is drawn by the app's own ui.shape.ShapeHelper from the cs_* attributes.
package com.blue.view

import android.content.Context
import android.util.AttributeSet
import ui.shape.ShapeHelper

open class CommonShapeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : androidx.appcompat.widget.AppCompatEditText(context, attrs, defStyleAttr) {

    internal val shapeHelper = ShapeHelper(this, context, attrs, defStyleAttr)
}
