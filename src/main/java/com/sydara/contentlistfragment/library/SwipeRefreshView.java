package com.sydara.contentlistfragment.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 列表页面的下拉刷新视图({@link R.id#baseList_swipe}), 以{@link SwipeRefreshLayout}实现{@link RefreshView}.
 */
public class SwipeRefreshView extends SwipeRefreshLayout implements RefreshView {

    public SwipeRefreshView(@NonNull Context context) {
        super(context);
    }

    public SwipeRefreshView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnRefreshListener(@NonNull Runnable listener) {
        setOnRefreshListener((OnRefreshListener) listener::run);
    }

    /**
     * 被刷新的内容视图: 刷新圆圈之后加入的第一个子View, 没有时为自身.
     */
    @Override
    public View getContentView() {
        // The spinner is added in the constructor, so the layout's own child comes after it.
        return getChildCount() > 1 ? getChildAt(1) : this;
    }
}
