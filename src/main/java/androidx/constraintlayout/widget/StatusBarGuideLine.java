package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;

/**
 * A horizontal guideline that sits at the bottom edge of the status bar: its begin offset follows the
 * window's top system inset, so views constrained to it stay clear of the status bar in an edge-to-edge screen.
 */
public class StatusBarGuideLine extends Guideline {

    public StatusBarGuideLine(Context context) {
        super(context);
    }

    public StatusBarGuideLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarGuideLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestApplyInsets();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setGuidelineBegin(insets.getSystemWindowInsetTop());
        return insets;
    }
}
