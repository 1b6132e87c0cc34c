/*
 * Tints a collapsing toolbar's home indicator, title and chosen menu icons by the collapse offset
 * inherited from TintedHomeIndicator. Each offset change blends the home icon from white toward
 * its normal tint. It also fades every registered menu icon in from transparent, so both reach
 * their normal tint when the offset is 1.
 */
package com.torleren.ui.course.audio

import android.graphics.Color
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.appbar.CollapsingToolbarLayout
import androidx.core.graphics.ColorUtils.blendARGB as blendArgb
import toolbar.TintedHomeIndicator

internal class ToolbarMenuTinter(collapsingToolbarLayout: CollapsingToolbarLayout, actionBar: ActionBar,private val toolbar:Toolbar) : TintedHomeIndicator(collapsingToolbarLayout, actionBar) {

    /**
     * Each pair is a menu item and the tint its icon reaches at full offset; setMenuItems replaces
     * the whole array rather than adding to it.
     */
    private var menuItems = emptyArray<Pair<MenuItem, Int>>()

    override fun onOffset(offset: Float) {
        super.onOffset(offset)
        DrawableCompat.setTint(homeIcon, blendArgb(Color.WHITE, normalTint, offset))
        actionBar.setHomeAsUpIndicator(homeIcon)
        applyIconTints()
    }

    override fun applyTint(tint: Int) {
        super.applyTint(tint)
        toolbar.setTitleTextColor(tint)
    }

    fun setMenuItems(vararg menuItems: Pair<MenuItem, Int>) {
        this.menuItems = arrayOf(*menuItems)
        applyIconTints()
    }

    private fun applyIconTints() {
        for ((menuItem, normalTint) in menuItems) {
            val icon = menuItem.icon!!
            // Mutating before wrapping keeps this tint from spreading to other users of the same
            // drawable.
            menuItem.icon = DrawableCompat.wrap(icon.mutate())
            DrawableCompat.setTint(menuItem.icon!!, blendArgb(Color.TRANSPARENT, normalTint, offset))
        }
    }

    fun updateItemTint(menuItem: MenuItem, normalTint: Int) {
        val i = menuItems.indexOfLast { (item, _) -> item.itemId == menuItem.itemId }
        menuItems[i] = Pair(menuItem, normalTint)

        DrawableCompat.setTint(menuItem.icon!!, blendArgb(Color.TRANSPARENT, normalTint, offset))

        // Enabled only when the offset is not 0f, i.e. while the icon is visible.
        menuItem.isEnabled = offset != 0f
    }
}
