// Stand-in for the Polyv demo UI (not served by any registry): a plain container where the demo shows answer cards; no card is ever shown.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvAnswerView extends FrameLayout {
    public PolyvAnswerView(Context context) { super(context); }

    public PolyvAnswerView(Context context, AttributeSet attrs) { super(context, attrs); }
}
