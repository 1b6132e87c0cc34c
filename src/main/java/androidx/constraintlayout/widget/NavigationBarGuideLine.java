package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;

/**
 * A horizontal guideline that sits at the top edge of the navigation bar: its end offset follows the
 * window's bottom system inset, so views constrained to it stay clear of the navigation bar.
 */
public class NavigationBarGuideLine extends Guideline {

    public NavigationBarGuideLine(Context context) {
        super(context);
    }

    public NavigationBarGuideLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavigationBarGuideLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestApplyInsets();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setGuidelineEnd(insets.getSystemWindowInsetBottom());
        return insets;
    }
}
