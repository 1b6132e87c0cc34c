// Stand-in for com.blue.view.CommonShapeRadioButton (CommonShape view library, not served): the shape background is drawn by the app's own ui.shape.ShapeHelper from the cs_* attributes.
package com.blue.view

import android.content.Context
import android.util.AttributeSet
import ui.shape.ShapeHelper

open class CommonShapeRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.radioButtonStyle,
) : androidx.appcompat.widget.AppCompatRadioButton(context, attrs, defStyleAttr) {

    internal val shapeHelper = ShapeHelper(this, context, attrs, defStyleAttr)
}
