/*
 * Adapts the BitmapPalette callback into one call with a single chosen swatch. It takes the first
 * non-null one in the order dominant, muted, vibrant.
 */
package palette.tint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import com.github.florent37.glidepalette.BitmapPalette;

public abstract class PaletteSwatchCallback implements BitmapPalette.CallBack {

    @Override
    public final void onPaletteLoaded(@Nullable Palette palette) {
        // With no palette, or none of the three swatches, onSwatchReady is never called.
        if (palette == null) return;

        Palette.Swatch swatch;
        if (palette.getDominantSwatch() != null) {
            swatch = palette.getDominantSwatch();
        } else if (palette.getMutedSwatch() != null) {
            swatch = palette.getMutedSwatch();
        } else if (palette.getVibrantSwatch() != null) {
            swatch = palette.getVibrantSwatch();
        } else {
            return;
        }

        onSwatchReady(palette, swatch);
    }

    public abstract void onSwatchReady(@NonNull Palette palette, @NonNull Palette.Swatch swatch);
}
