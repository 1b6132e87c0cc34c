// Stand-in for cn.bingoogolapple.badgeview.BGABadgeAppCompatRadioButton (not served by any registry): a AppCompatRadioButton that draws a badge over itself.
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class BGABadgeAppCompatRadioButton extends AppCompatRadioButton {
    /**
     * Badge attributes in attrs are never read, and the badge cannot be dragged; the library reads
     * its badge_* attributes and supports dragging.
     */
    private final BadgePainter badge = new BadgePainter(this);

    public BGABadgeAppCompatRadioButton(Context context) {
        super(context);
    }

    public BGABadgeAppCompatRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BGABadgeAppCompatRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
