/*
 * Draws a full ring with trackPaint, then an arc over it whose sweep is current/max of 360
 * degrees, starting at -90 degrees (12 o'clock). setMax and setCurrent clamp their input and call
 * invalidate, so the next onDraw uses the new values.
 */
package com.torleren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度: 灰色底环上按current/max画出白色进度弧, 从12点方向顺时针.
 */
public class CircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int current = 0;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both rings share a 2dp stroke; at density 3, for example, it is 6px.
        float stroke = 2 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x66FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A floor of 1 keeps the division in onDraw away from zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        // Clamped against the max in force at call time, so set the max before the current value.
        this.current = Math.max(0, Math.min(current, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = progressPaint.getStrokeWidth() / 2;
        // Inset by half the stroke inside the padding, so the ring's outer edge meets the padded
        // bounds.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Example: current 25 of max 100 gives a 90-degree sweep, ending at 3 o'clock.
        canvas.drawArc(oval, -90, 360f * current / max, false, progressPaint);
    }
}
