/*
 * Draws the image as usual, then strokes a 1dp rectangle over it along the view's outer edges,
 * ignoring padding.
 */
package com.torleren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 带描边的ImageView (如讲师头像), 在图片之上沿边界画一圈细边框.
 */
public class BorderImageView extends AppCompatImageView {

    /**
     * Stroke-only paint; its width is set once in the constructor and read back in onDraw.
     */
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BorderImageView(Context context) {
        this(context, null);
    }

    public BorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the line, so it is inset by half its width to stay inside.
        float half = borderPaint.getStrokeWidth() / 2f;
        // Example: at density 3 the stroke is 3px and half is 1.5, so the rectangle runs from 1.5
        // to width - 1.5 and the stroke fills pixels 0 to 3 at each edge.
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, borderPaint);
    }
}
