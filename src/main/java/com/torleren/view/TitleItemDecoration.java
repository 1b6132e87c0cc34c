package com.torleren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a group title above the first item of each group of a list: items that follow one another with the same
 * group id share one title. The provider names each position's group and its title.
 */
public class TitleItemDecoration extends RecyclerView.ItemDecoration {

    /** Names the group of each adapter position and the title drawn above it. */
    public interface TitleProvider {
        String getTitle(int position);

        long getGroupId(int position);
    }

    private final TitleProvider provider;
    private final int titleHeight;
    private final int paddingStart;
    private final Paint background = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TitleItemDecoration(Context context, TitleProvider provider) {
        this.provider = provider;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = Math.round(32 * density);
        paddingStart = Math.round(16 * density);
        background.setColor(Color.parseColor("#F5F5F5"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
    }

    /** A position opens a group when it is the first one or its group differs from the one before. */
    private boolean opensGroup(int position) {
        if (position == RecyclerView.NO_POSITION) return false;
        return position == 0 || provider.getGroupId(position) != provider.getGroupId(position - 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, opensGroup(position) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!opensGroup(position)) continue;
            int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
            int top = bottom - titleHeight;
            c.drawRect(left, top, right, bottom, background);
            float baseline = top + (titleHeight - fm.bottom - fm.top) / 2f;
            c.drawText(provider.getTitle(position), left + paddingStart, baseline, textPaint);
        }
    }
}
