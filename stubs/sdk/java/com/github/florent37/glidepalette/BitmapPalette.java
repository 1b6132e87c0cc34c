// Stand-in for GlidePalette's BitmapPalette (com.github.florent37:glidepalette), which no registry serves: only the callback type the app implements.
package com.github.florent37.glidepalette;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

public class BitmapPalette {

    /** Receives the palette made from a loaded bitmap (null when none could be made). */
    public interface CallBack {
        void onPaletteLoaded(@Nullable Palette palette);
    }
}
