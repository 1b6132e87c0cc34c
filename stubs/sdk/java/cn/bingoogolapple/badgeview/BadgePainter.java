// Stand-in for BGABadgeView's badge drawing (the AppCompat badge views are not served by any registry): a red dot or a red pill with white text at the top right.
package cn.bingoogolapple.badgeview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws one badge for its view: a set bitmap wins, empty or null text gives a dot, other text a
 * pill at least as wide as tall; unlike BGABadgeView, it handles no touches, so badges never drag
 * away.
 */
final class BadgePainter {
    private final View view;
    private final Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean shown;
    private String badgeText;
    private Bitmap badgeBitmap;

    BadgePainter(View view) {
        this.view = view;
        float density = view.getResources().getDisplayMetrics().density;
        bg.setColor(Color.RED);
        text.setColor(Color.WHITE);
        text.setTextSize(10 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    void showCirclePoint() {
        shown = true;
        badgeText = null;
        badgeBitmap = null;
        view.invalidate();
    }

    void showBitmap(Bitmap bitmap) {
        shown = true;
        badgeText = null;
        badgeBitmap = bitmap;
        view.invalidate();
    }

    void showText(String value) {
        shown = true;
        badgeBitmap = null;
        badgeText = value;
        view.invalidate();
    }

    void hide() {
        shown = false;
        view.invalidate();
    }

    boolean isShown() {
        return shown;
    }

    void draw(Canvas canvas) {
        if (!shown) return;
        if (badgeBitmap != null) {
            canvas.drawBitmap(badgeBitmap, view.getWidth() - badgeBitmap.getWidth(), 0, null);
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        if (badgeText == null || badgeText.isEmpty()) {
            float r = 4 * density;
            canvas.drawCircle(view.getWidth() - r, r, r, bg);
            return;
        }
        float h = 14 * density;
        float w = Math.max(h, text.measureText(badgeText) + 8 * density);
        rect.set(view.getWidth() - w, 0, view.getWidth(), h);
        canvas.drawRoundRect(rect, h / 2, h / 2, bg);
        Paint.FontMetrics fm = text.getFontMetrics();
        canvas.drawText(badgeText, rect.centerX(), rect.centerY() - (fm.ascent + fm.descent) / 2, text);
    }
}
