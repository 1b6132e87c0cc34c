/*
 * Colours a collapsing toolbar and its action bar from a palette swatch: title colours, content
 * and status-bar scrims, and a tinted back icon. Only the expanded title colour goes through
 * titleColorMapper, which defaults to identity. withoutAlpha swaps in stripAlpha so the expanded
 * title becomes fully transparent while the collapsed title keeps the swatch colour.
 */
package palette.tint;

import android.graphics.drawable.Drawable;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.palette.graphics.Palette;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torleren.base.activity.BaseActivity;

/**
 * 着色
 */
public class ToolbarColorizer extends PaletteSwatchCallback {

    /**
     * 颜色变换
     */
    public interface ColorTransform {

        @ColorInt
        int transform(@ColorInt int color);
    }

    @NonNull
    public ColorTransform titleColorMapper = ToolbarColorizer::identity;

    @ColorInt
    public static int identity(@ColorInt int color) {
        return color;
    }

    @ColorInt
    public static int stripAlpha(@ColorInt int color) {
        // Keeps the RGB bits and zeroes alpha: 0xFF336699 becomes 0x00336699, which is fully
        // transparent.
        return color & 0x00FFFFFF;
    }

    public final CollapsingToolbarLayout collapsingToolbar;
    public final ActionBar actionBar;

    public ToolbarColorizer(CollapsingToolbarLayout collapsingToolbar, ActionBar actionBar) {
        this.collapsingToolbar = collapsingToolbar;
        this.actionBar = actionBar;
    }

    /**
     * Subclasses that override this must call super, or none of the colours are applied.
     */
    @CallSuper
    @Override
    public void onSwatchReady(@NonNull Palette palette, @NonNull Palette.Swatch swatch) {
        int expandedTitleColor = titleColorMapper.transform(swatch.getTitleTextColor());
        collapsingToolbar.setExpandedTitleColor(expandedTitleColor);
        collapsingToolbar.setCollapsedTitleTextColor(swatch.getTitleTextColor());
        collapsingToolbar.setContentScrimColor(swatch.getRgb());
        collapsingToolbar.setStatusBarScrimColor(swatch.getRgb());
        // mutate() gives this drawable its own state, so the tint does not spread to other users
        // of the same resource.
        Drawable drawable = ContextCompat.getDrawable(actionBar.getThemedContext(), BaseActivity.BACK_ICON_RES).mutate();
        DrawableCompat.setTint(drawable, swatch.getTitleTextColor());
        actionBar.setHomeAsUpIndicator(drawable);
        // Forces a redraw so the new scrim and title colours appear at once.
        collapsingToolbar.invalidate();
    }

    /**
     * Returns this so calls can be chained, as in new ToolbarColorizer(toolbar,
     * bar).withoutAlpha().
     */
    public ToolbarColorizer setColorTransform(@NonNull ColorTransform colorTransform) {
        this.titleColorMapper = colorTransform;
        return this;
    }

    /**
     * 展开时标题为透明色。
     */
    public ToolbarColorizer withoutAlpha() {
        return setColorTransform(ToolbarColorizer::stripAlpha);
    }
}
