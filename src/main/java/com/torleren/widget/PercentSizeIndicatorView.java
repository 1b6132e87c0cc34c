/*
 * Draws a row or column of tab indicators from one drawable, where one tab is stretched to maxSize
 * and the others stay at minSize, with a gap of dividerSize between neighbours. Attributes read at
 * construction go through the same setters a caller would use, and those setters rebuild tabSizes.
 * setIndicatorProgress then moves length from one tab to the next during a swipe, and onDraw lays
 * each stored length out along the chosen axis. While no drawable is set, measuring falls back to
 * View's default and nothing is drawn.
 */
package com.torleren.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.torleren.component_base.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

/**
 * 百分比大小指示器view
 */
public class PercentSizeIndicatorView extends View {

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrientationMode {
    }

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    @Px
    public int minSize = 0;
    @Px
    public int maxSize = 0;
    @Px
    public int dividerSize = 0;
    /**
     * setTabCount keeps this equal to tabSizes.length, and onMeasure uses it to size the view.
     */
    public int tabCount = 0;

    @Px
    public float[] tabSizes = new float[0];

    @OrientationMode
    public int orientation = HORIZONTAL;

    @Nullable
    public Drawable indicatorDrawable;

    public PercentSizeIndicatorView(Context context) {
        this(context, null);
    }

    public PercentSizeIndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentSizeIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    public PercentSizeIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The current field values serve as defaults for any attribute left unset. setSizes runs
     * before setTabCount so that the new array built by setTabCount is filled with the new
     * minSize. At construction tabSizes is still empty, so the fill inside setSizes changes
     * nothing.
     */
    public final void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PercentSizeIndicatorView, defStyleAttr, defStyleRes);
        final int orientation = a.getInt(R.styleable.PercentSizeIndicatorView_android_orientation, this.orientation);
        final int minSize = a.getDimensionPixelSize(R.styleable.PercentSizeIndicatorView_minSize, this.minSize);
        final int maxSize = a.getDimensionPixelSize(R.styleable.PercentSizeIndicatorView_maxSize, this.maxSize);
        final int dividerSize = a.getDimensionPixelSize(R.styleable.PercentSizeIndicatorView_dividerSize, this.dividerSize);
        final Drawable indicator = a.getDrawable(R.styleable.PercentSizeIndicatorView_indicator);
        final int tabCount = a.getInt(R.styleable.PercentSizeIndicatorView_indicatorCount, this.tabCount);

        a.recycle();
        if (indicator != null) {
            setIndicatorDrawable(indicator);
        }
        setOrientation(orientation);
        setSizes(minSize, maxSize, dividerSize);
        setTabCount(tabCount);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (indicatorDrawable == null) {
            return;
        }
        // Total span with one tab at full size, the rest at minSize and a divider between each
        // pair. For example, minSize 8, dividerSize 4, tabCount 3 and maxSize 20 give (8+4)*2+20 =
        // 44 px. The cross axis uses the drawable's intrinsic size instead.
        final int length = (minSize + dividerSize) * (tabCount - 1) + maxSize;
        final int paddingWidth = getPaddingLeft() + getPaddingRight();
        final int paddingHeight = getPaddingTop() + getPaddingBottom();

        final int measuredWidth;
        final int measuredHeight;
        if (orientation == HORIZONTAL) {
            measuredWidth = length + paddingWidth;
            measuredHeight = indicatorDrawable.getIntrinsicHeight() + paddingHeight;
        } else {
            measuredWidth = indicatorDrawable.getIntrinsicWidth() + paddingWidth;
            measuredHeight = length + paddingHeight;
        }
        // resolveSizeAndState lets an exact or at-most spec from the parent override the wanted
        // size.
        setMeasuredDimension(resolveSizeAndState(measuredWidth, widthMeasureSpec, 0),
                resolveSizeAndState(measuredHeight, heightMeasureSpec, 0));
    }

    @Override
    public boolean verifyDrawable(@NonNull Drawable who) {
        // Accepting the indicator lets its invalidation and scheduling callbacks reach this view.
        return super.verifyDrawable(who) || who == indicatorDrawable;
    }

    @MainThread
    public void setIndicatorDrawable(@NonNull Drawable drawable) {
        // mutate() keeps changes made to this drawable from reaching other drawables that share
        // its constant state.
        indicatorDrawable = drawable.mutate();
        requestLayout();
        invalidate();
    }

    @MainThread
    public void setOrientation(@OrientationMode int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    @MainThread
    public void setTabCount(int count) {
        this.tabCount = count;
        // A fresh array drops any progress state, and every tab starts at minSize. A negative
        // count throws NegativeArraySizeException.
        tabSizes = new float[count];
        Arrays.fill(tabSizes, minSize);
        requestLayout();
    }

    @MainThread
    public void setSizes(@Px int minSize, @Px int maxSize, @Px int dividerSize) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.dividerSize = dividerSize;
        // Every tab is reset to minSize, so none sits at maxSize until setIndicatorProgress runs.
        Arrays.fill(tabSizes, minSize);
        requestLayout();
    }

    @MainThread
    public void setIndicatorProgress(int index, float progress) {
        // index must be a valid position in tabSizes. A progress of 0 snaps to the rest state,
        // with only tab index at maxSize.
        if (progress == 0) {
            Arrays.fill(tabSizes, minSize);
            tabSizes[index] = maxSize;
        } else {
            // Moves dif from tab index to the next tab, so the pair always sums to minSize+maxSize
            // and the total matches onMeasure. With min 8, max 20 and progress 0.25, dif is 3, tab
            // index gets 17 and the next gets 11. The modulo hands off from the last tab to tab 0.
            // Other tabs keep whatever values they already had.
            float dif = (maxSize - minSize) * progress;
            tabSizes[index] = maxSize - dif;
            tabSizes[(index + 1) % tabSizes.length] = minSize + dif;
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final Drawable indicator = this.indicatorDrawable;
        if (indicator == null) {
            return;
        }
        final int paddingTop = getPaddingTop();
        final int paddingLeft = getPaddingLeft();
        final int indicatorHeight = indicator.getIntrinsicHeight();
        final int indicatorWidth = indicator.getIntrinsicWidth();
        if (orientation == HORIZONTAL) {
            // The offset accumulates as a float, so only each tab's drawn width is truncated and
            // rounding does not pile up along the row.
            float left = paddingLeft;
            for (float size : tabSizes) {
                final int save = canvas.save();
                // Translating the canvas lets the bounds always start at 0,0; only the main axis
                // moves.
                canvas.translate(left, 0);
                indicator.setBounds(0, 0, (int) size, indicatorHeight);
                indicator.draw(canvas);
                canvas.restoreToCount(save);
                left += size + dividerSize;
            }
        } else {
            float top = paddingTop;
            for (float size : tabSizes) {
                canvas.save();
                canvas.translate(0, top);
                indicator.setBounds(0, 0, indicatorWidth, (int) size);
                indicator.draw(canvas);
                canvas.restore();
                top += size + dividerSize;
            }
        }
    }
}
