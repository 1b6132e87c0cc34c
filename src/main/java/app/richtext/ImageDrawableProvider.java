/*
 * Supplies a Drawable for an image source string. SpanProcessor replaces a null result with a
 * transparent drawable.
 */
package app.richtext;

import android.graphics.drawable.Drawable;

/**
 * 图片Drawable提供者
 */
public interface ImageDrawableProvider {
    Drawable getDrawable(String src);
}
