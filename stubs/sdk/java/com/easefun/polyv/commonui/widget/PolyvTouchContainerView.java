// Stand-in for the Polyv demo UI (not served by any registry): a plain container (the demo one lets the user drag it).
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvTouchContainerView extends FrameLayout {
    public PolyvTouchContainerView(Context context) { super(context); }

    public PolyvTouchContainerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
