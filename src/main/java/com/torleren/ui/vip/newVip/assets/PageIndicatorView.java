/*
 * Custom view that draws a horizontal row of filled circles, one of them coloured as selected. The
 * constructor reads count, spacing, radius, selected index and colours from XML attributes;
 * onMeasure sizes the view to fit the row when the parent allows wrap-content; onDraw places
 * circle centres left to right. setIndex moves the highlight and triggers a redraw.
 */
package com.torleren.ui.vip.newVip.assets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.torleren.component_list.R;

public class PageIndicatorView extends View {

    public int circleNumber;
    public int circleRadius;
    public int circleInterval;
    /**
     * 1-based: circle i is highlighted when i equals this value, so 0 or any negative value
     * highlights none.
     */
    public int selectedIndex = 1;
    public int selectColor;
    public int unSelectColor;
    public int viewWidth;
    public int viewHeight;
    public final int screenWidth;
    public final int screenHeight;
    public final Paint paint = new Paint();

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i <= circleNumber; i++) {
            if (selectedIndex == i) {
                paint.setColor(selectColor);
                // Centre x is interval*(i-1) + (2i-1)*radius, with y at radius so the circle top
                // is at 0. With radius 12 and interval 12, centres fall at 12, 48, 84, which is a
                // step of 2*radius+interval = 36.
                int x = circleInterval * (i - 1) + (i * 2 - 1) * circleRadius;
                canvas.drawCircle(x, circleRadius, circleRadius, paint);
            } else {
                paint.setColor(unSelectColor);
                int x = circleInterval * (i - 1) + (i * 2 - 1) * circleRadius;
                canvas.drawCircle(x, circleRadius, circleRadius, paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = 0;
        int heightSize = 0;
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int widthSizeValue = MeasureSpec.getSize(widthMeasureSpec);
        switch (widthModel) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                widthSize = widthSizeValue;
                break;
            case MeasureSpec.AT_MOST:
                // Wrap-content width is the gaps plus padding plus all diameters; max guards
                // against circleNumber 0. With 4 circles, radius 12 and interval 12 that is 36 +
                // 96 = 132 plus padding.
                widthSize = circleInterval * Math.max(circleNumber - 1, 0) + getPaddingLeft() + getPaddingRight() + circleRadius * 2 * circleNumber;
                break;
        }
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);
        int heightSizeValue = MeasureSpec.getSize(heightMeasureSpec);
        switch (heightModel) {
            case MeasureSpec.EXACTLY:
            case MeasureSpec.UNSPECIFIED:
                heightSize = heightSizeValue;
                break;
            case MeasureSpec.AT_MOST:
                // Height is a single diameter plus vertical padding.
                heightSize = getPaddingBottom() + getPaddingTop() + circleRadius * 2;
                break;
        }
        // resolveSize keeps the computed size under AT_MOST only when it fits the spec's limit,
        // and uses the spec size under EXACTLY.
        setMeasuredDimension(resolveSize(widthSize, widthMeasureSpec), resolveSize(heightSize, heightMeasureSpec));

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //抗锯齿
        paint.setAntiAlias(true);
        //颜色
        paint.setColor(Color.BLACK);
        //线宽
        paint.setStrokeWidth(20);
        //样式
        paint.setStyle(Paint.Style.FILL);

        // Screen size is captured once at construction and is not updated on rotation.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView, defStyleAttr, 0);
        int n = typedArray.getIndexCount();
        // Only attributes actually set in XML are iterated, so the defaults given to getInt or
        // getColor apply only within this loop; an attribute left out keeps the field at 0, or at
        // 1 for selectedIndex.
        for (int i = 0; i < n; i++) {
            int mAttr = typedArray.getIndex(i);
            if (mAttr == R.styleable.PageIndicatorView_circleInterval) {
                // This default is 12 raw pixels, whereas the circleSize default below is 12 dp
                // scaled by screen density.
                circleInterval = typedArray.getDimensionPixelSize(mAttr, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_PX, 12, context.getResources().getDisplayMetrics()));


            } else if (mAttr == R.styleable.PageIndicatorView_circleNumber) {
                circleNumber = typedArray.getInt(mAttr, 4);
            } else if (mAttr == R.styleable.PageIndicatorView_circleSize) {
                // The circleSize attribute is stored as the radius, so the drawn diameter is twice
                // its value.
                circleRadius = typedArray.getDimensionPixelOffset(mAttr, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics()));
            } else if (mAttr == R.styleable.PageIndicatorView_selectIndex) {
                selectedIndex = typedArray.getInt(mAttr, 1);
            } else if (mAttr == R.styleable.PageIndicatorView_circleSelectColor) {
                selectColor = typedArray.getColor(mAttr, Color.WHITE);
            } else if (mAttr == R.styleable.PageIndicatorView_circleUnSelectColor) {
                unSelectColor = typedArray.getColor(mAttr, Color.BLACK);
            }
        }

        // The TypedArray must be recycled after its values are read.
        typedArray.recycle();
    }

    public void setIndex(int index) {
        // Only the upper end is clamped: 7 with 4 circles becomes 4, while a negative index passes
        // through and highlights nothing. postInvalidate can be called from a non-UI thread.
        this.selectedIndex = Math.min(index, circleNumber);
        this.postInvalidate();
    }

    public void setCircleNumber(int circleNumber) {
        // Only stores the count; with no requestLayout or invalidate here, the change shows at the
        // next measure and draw.
        this.circleNumber = circleNumber;
    }


    public void setSelectColor(int selectColor) {
        // Stored without invalidating, so the new colour appears at the next redraw.
        this.selectColor = selectColor;
    }

    public void setUnSelectColor(int unSelectColor) {
        this.unSelectColor = unSelectColor;
    }
}
