// Stand-in for the Polyv demo UI (not served by any registry): a text label (the demo one dims half its background when pressed).
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PolyvPressedHalfBgView extends TextView {
    public PolyvPressedHalfBgView(Context context) { super(context); }

    public PolyvPressedHalfBgView(Context context, AttributeSet attrs) { super(context, attrs); }
}
