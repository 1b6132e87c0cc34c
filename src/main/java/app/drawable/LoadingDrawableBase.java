/*
 * Base for loading-indicator drawables. It owns one Paint, set up as an antialiased fill in opaque
 * light grey, and sends color, alpha and color-filter changes to that Paint, so subclasses only
 * need to implement draw.
 */
package app.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/** 加载Drawable的基类。 */
public abstract class LoadingDrawableBase extends Drawable {

    /**
     * 绘制笔
     */
    public Paint paint;

    public LoadingDrawableBase() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0XFFAAAAAA);
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, whatever the paint's alpha, so the bounds are never treated
        // as fully covered.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

}
