// Stand-in for FlexibleDivider (com.yqritc:recyclerview-flexibledivider), not served by any registry: the members the app calls.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a solid divider after each item unless the {@link VisibilityProvider} hides it.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected final Paint paint = new Paint();
    protected final int size;
    protected final VisibilityProvider visibilityProvider;

    protected FlexibleDividerDecoration(Builder<?> builder) {
        paint.setColor(builder.color);
        size = builder.size;
        visibilityProvider = builder.visibilityProvider;
    }

    /**
     * Unlike the library, which by default draws no divider after the last item, this stub hides
     * only unplaced views and those the provider rejects, so the last item gets one too.
     */
    protected boolean hidden(int position, RecyclerView parent) {
        return position == RecyclerView.NO_POSITION
                || (visibilityProvider != null && visibilityProvider.shouldHideDivider(position, parent));
    }

    /** Bounds of the divider drawn after [child]. */
    protected abstract Rect getDividerBound(RecyclerView parent, View child);

    /** Space the divider takes after an item. */
    protected abstract void setItemOffsets(Rect outRect, int size);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hidden(parent.getChildAdapterPosition(view), parent)) {
            setItemOffsets(outRect, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hidden(parent.getChildAdapterPosition(child), parent)) {
                c.drawRect(getDividerBound(parent, child), paint);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        /**
         * Fixed grey by default, where the library falls back to the theme's list divider
         * drawable.
         */
        int color = 0xFFE0E0E0;
        int size = 2;
        VisibilityProvider visibilityProvider;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(@ColorInt int color) {
            this.color = color;
            return (T) this;
        }

        public T colorResId(@ColorRes int colorId) {
            return color(ContextCompat.getColor(context, colorId));
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T sizeResId(@DimenRes int sizeId) {
            return size(context.getResources().getDimensionPixelSize(sizeId));
        }

        public T visibilityProvider(VisibilityProvider provider) {
            this.visibilityProvider = provider;
            return (T) this;
        }
    }
}
