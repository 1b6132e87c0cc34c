package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A floating action container that holds its own children (an icon and a label, laid out in a row) where
 * an ExtendedFloatingActionButton would hold only text and an icon.
 */
public class ExtendedFloatingActionLayout extends LinearLayout {

    public ExtendedFloatingActionLayout(Context context) {
        this(context, null);
    }

    public ExtendedFloatingActionLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendedFloatingActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }
}
