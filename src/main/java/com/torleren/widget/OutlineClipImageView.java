/*
 * The cornerRadius attribute (default 0) is read in the constructor and applied through
 * setCornerRadius, the same path used by callers at runtime. The setter installs a
 * RoundOutlineProvider and clips the content to that outline only for a positive radius.
 */
package com.torleren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.torleren.component_base.R;
import com.torleren.view.RoundOutlineProvider;

/**
 * 按圆角轮廓裁剪内容的ImageView, 圆角半径来自属性cornerRadius或{@link #setCornerRadius(float)}.
 */
public class OutlineClipImageView extends AppCompatImageView {

    private float cornerRadius;

    public OutlineClipImageView(Context context) {
        this(context, null);
    }

    public OutlineClipImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutlineClipImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getDimension converts dp or sp values to pixels; defStyleAttr lets a theme style supply
        // the radius.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OutlineClipImageView, defStyleAttr, 0);
        float radius = a.getDimension(R.styleable.OutlineClipImageView_cornerRadius, 0f);
        a.recycle();
        setCornerRadius(radius);
    }

    public float getCornerRadius() {
        return cornerRadius;
    }

    /**
     * @param radius 圆角半径(px), 0 为不裁剪
     */
    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        setOutlineProvider(new RoundOutlineProvider(radius));
        // For 0 or a negative radius the provider is still installed, but drawing is not clipped.
        setClipToOutline(radius > 0);
        // Makes the view ask the provider again, so a new radius takes effect without any other
        // change.
        invalidateOutline();
    }
}
