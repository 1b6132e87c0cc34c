// Stand-in for the Polyv demo UI (not served by any registry): only the members the app calls.
package com.easefun.polyv.commonui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A tool button of the brush panel: draws its colour and shows its checked state as selected. */
public class PolyvMediaCheckView extends View {
    private int backgroundColor = Color.TRANSPARENT;

    public PolyvMediaCheckView(Context context) { super(context); }

    public PolyvMediaCheckView(Context context, AttributeSet attrs) { super(context, attrs); }

    public PolyvMediaCheckView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public void setChecked(boolean checked) { setSelected(checked); }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        super.setBackgroundColor(color);
    }

    public int getBackgroundColor() { return backgroundColor; }
}
