// Stand-in for cn.bingoogolapple.badgeview.BGABadgeAppCompatTextView (not served by any registry): a AppCompatTextView that draws a badge over itself.
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BGABadgeAppCompatTextView extends AppCompatTextView implements BGABadgeable {
    private final BadgePainter badge = new BadgePainter(this);
    // Kept for the caller; the stand-in badge cannot be dragged away, so it is never told.
    private BGADragDismissDelegate dragDismissDelegate;

    public BGABadgeAppCompatTextView(Context context) {
        super(context);
    }

    public BGABadgeAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeAppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showCirclePointBadge() {
        badge.showCirclePoint();
    }

    @Override
    public void showTextBadge(String badgeText) {
        badge.showText(badgeText);
    }

    public void showDrawableBadge(Bitmap bitmap) {
        badge.showBitmap(bitmap);
    }

    @Override
    public void hiddenBadge() {
        badge.hide();
    }

    @Override
    public void setDragDismissDelegate(BGADragDismissDelegate delegate) {
        dragDismissDelegate = delegate;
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
