package com.sydara.contentlistfragment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sydara.contentlistfragment.library.RefreshView;

/**
 * The list library's pull-to-refresh container on {@link com.scwang.smart.refresh.layout.SmartRefreshLayout}.
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshView {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Enables or disables pulling to refresh. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnableRefresh(enabled);
    }

    /** Shows the refresh header (without calling the listener) or closes it. */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!isRefreshing()) {
                autoRefreshAnimationOnly();
            }
        } else {
            finishRefresh();
        }
    }

    @Override
    public boolean isRefreshing() {
        return getState() == RefreshState.Refreshing;
    }

    @Override
    public void setOnRefreshListener(@NonNull Runnable listener) {
        setOnRefreshListener(layout -> listener.run());
    }

    /** The content child: the first one that is no header or footer; this view itself when it has none. */
    @Override
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshComponent)) {
                return child;
            }
        }
        return this;
    }
}
