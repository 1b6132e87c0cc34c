package com.sydara.contentlistfragment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydara.contentlistfragment.library.RefreshView;

/**
 * The list library's pull-to-refresh container on AndroidX {@link androidx.swiperefreshlayout.widget.SwipeRefreshLayout}.
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout implements RefreshView {

    public SwipeRefreshLayout(@NonNull Context context) {
        super(context);
    }

    public SwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(@NonNull Runnable listener) {
        setOnRefreshListener((OnRefreshListener) listener::run);
    }

    /**
     * The scrolling child: the first one that is not the spinner the base class adds; this view
     * itself when it has none.
     */
    @Override
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof ImageView && child.getClass().getName().startsWith("androidx.swiperefreshlayout"))) {
                return child;
            }
        }
        return this;
    }
}
