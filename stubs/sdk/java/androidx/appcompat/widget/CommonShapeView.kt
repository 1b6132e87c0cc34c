// Stand-in for androidx.appcompat.widget.CommonShapeView (CommonShape view library, not served): a plain view whose shape background is drawn by the app's own ui.shape.ShapeHelper from the cs_* attributes.
package androidx.appcompat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ui.shape.ShapeHelper

open class CommonShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    internal val shapeHelper = ShapeHelper(this, context, attrs, defStyleAttr)
}
