/*
 * A RecyclerView that turns off the bottom fading edge while keeping RecyclerView's default
 * strength for the top edge.
 */
package com.torleren.ui.videoPlayer.verticalLive.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ShadowRecycleView extends RecyclerView {
    public ShadowRecycleView(@NonNull Context context) {
        super(context);
    }

    /**
     * Zero strength means no fade is drawn at the bottom, even when vertical fading edges are
     * enabled on this view.
     */
    @Override
    public float getBottomFadingEdgeStrength() {
        return 0;
    }

    @Override
    public float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    public ShadowRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
