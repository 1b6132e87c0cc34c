/*
 * Keeps one fitStatusBar flag, read from XML at construction, and forwards it to the InsetsUtilKt
 * helpers whenever insets arrive or a measure pass completes; fitSystemWindows returns the
 * superclass result unchanged.
 */
package com.torleren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.torleren.lib_base.R;

/**
 * FrameLayout that hands window insets and each measure pass to FitWindowHelper;
 * app:fitStatusBar decides whether the status bar area is included.
 */
public class FitWindowFrameLayout extends FrameLayout {

    /**
     * app:fitStatusBar 属性值
     */
    public final boolean fitStatusBar;

    public FitWindowFrameLayout(Context context) {
        this(context, null);
    }

    public FitWindowFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitWindowFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Because this is the two-argument lookup, defStyleAttr goes only to the superclass, so
        // the flag comes from the XML attributes or defaults to false.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FitWindowLayout);
        this.fitStatusBar = typedArray.getBoolean(R.styleable.FitWindowLayout_fitStatusBar, false);
        typedArray.recycle();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean fitSystemWindows(Rect insets) {
        InsetsUtilKt.applyPaddingRect(this, insets, fitStatusBar);
        return super.fitSystemWindows(insets);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs after super.onMeasure, so the helper is called once this pass's measured size
        // has been set.
        InsetsUtilKt.applyTopInset(this, fitStatusBar);
    }
}
