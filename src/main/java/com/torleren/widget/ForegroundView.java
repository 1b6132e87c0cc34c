/*
 * A blank View with no drawing of its own that hides itself at construction on API 23 and above
 * and stays visible on older versions.
 */
package com.torleren.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 占位View，--可设置foregound
 */
public class ForegroundView extends View {

    public ForegroundView(Context context) {
        this(context, null);
    }

    public ForegroundView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForegroundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The choice is made once, from the running SDK level. A later setVisibility call from
        // outside replaces it.
        setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? GONE : VISIBLE);
    }

}
