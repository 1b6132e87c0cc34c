// Stand-in for cn.bingoogolapple.badgeview.BGABadgeAppCompatImageView (not served by any registry): a AppCompatImageView that draws a badge over itself.
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class BGABadgeAppCompatImageView extends AppCompatImageView {
    /**
     * Badge attributes in attrs are never read, and the badge cannot be dragged; the library reads
     * its badge_* attributes and supports dragging.
     */
    private final BadgePainter badge = new BadgePainter(this);

    public BGABadgeAppCompatImageView(Context context) {
        super(context);
    }

    public BGABadgeAppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeAppCompatImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showCirclePointBadge() {
        badge.showCirclePoint();
    }

    public void showTextBadge(String badgeText) {
        badge.showText(badgeText);
    }

    public void hiddenBadge() {
        badge.hide();
    }

    public boolean isShowBadge() {
        return badge.isShown();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        badge.draw(canvas);
    }
}
