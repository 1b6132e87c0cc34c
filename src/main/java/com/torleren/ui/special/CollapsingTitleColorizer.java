/*
 * Tints the collapsing toolbar's title text from the palette swatch each time one is ready, after
 * the parent toolbar colorizer has applied its own tinting.
 */
package com.torleren.ui.special;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.palette.graphics.Palette;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import palette.tint.ToolbarColorizer;

public class CollapsingTitleColorizer extends ToolbarColorizer {

    public final TextView titleView;

    public CollapsingTitleColorizer(CollapsingToolbarLayout collapsingToolbarLayout, TextView titleView, ActionBar supportActionBar) {
        super(collapsingToolbarLayout, supportActionBar);
        this.titleView = titleView;
    }

    @Override
    public void onSwatchReady(@NonNull Palette palette, @NonNull Palette.Swatch swatch) {
        super.onSwatchReady(palette, swatch);
        titleView.setTextColor(swatch.getBodyTextColor());
        // 阴影取文字颜色的反色（不透明）
        int shadow = 0xff000000 | ~swatch.getBodyTextColor();
        // Example: a body text color of 0xFF202020 inverts to 0x00DFDFDF, and forcing the alpha
        // gives the shadow color 0xFFDFDFDF.
        titleView.setShadowLayer(3f, 0.5f, 0.5f, shadow);
        titleView.invalidate();
    }
}
