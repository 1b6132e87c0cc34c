package toolbar

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.FractionOffsetChangedListener
import com.torleren.base.activity.BaseActivity

/**
 * Tints the action bar's home (back) indicator as the collapsing layout scrolls: the active tint while expanded
 * (over the header image), blending into the normal tint as it collapses onto the plain toolbar.
 */
open class TintedHomeIndicator @JvmOverloads constructor(
    collapsingToolbarLayout: CollapsingToolbarLayout,
    protected val actionBar: ActionBar,
    @DrawableRes backIconRes: Int = BaseActivity.BACK_ICON_RES
) : FractionOffsetChangedListener(collapsingToolbarLayout) {

    protected val homeIcon: Drawable =
        DrawableCompat.wrap(ContextCompat.getDrawable(actionBar.themedContext, backIconRes)!!.mutate())

    private var normal = Color.BLACK
    private var active = Color.WHITE

    /** Tint when collapsed. */
    val normalTint: Int get() = normal

    /** Collapse fraction last applied: 0 expanded, 1 collapsed. */
    var offset = 0f
        private set

    fun setNormalTint(@ColorInt tint: Int) {
        normal = tint
        onOffset(offset)
    }

    fun setActiveTint(@ColorInt tint: Int) {
        active = tint
        onOffset(offset)
    }

    override fun onExpandedFractionChanged(expandedFraction: Float) {
        offset = expandedFraction
        onOffset(expandedFraction)
    }

    open fun onOffset(offset: Float) {
        applyTint(ColorUtils.blendARGB(active, normal, offset))
    }

    open fun applyTint(@ColorInt tint: Int) {
        DrawableCompat.setTint(homeIcon, tint)
        actionBar.setHomeAsUpIndicator(homeIcon)
    }
}
