/*
 * Abstracts the pull-to-refresh container: schedulers check and toggle its refreshing state around
 * loads, and the empty-state observer enables it only for non-empty lists.
 */
package com.sydara.contentlistfragment.library;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshView {

    void setEnabled(boolean enabled);

    boolean isEnabled();

    void setRefreshing(boolean refreshing);

    boolean isRefreshing();

    /** 设置刷新监听 */
    void setOnRefreshListener(@NonNull Runnable listener);

    View getContentView();

    void setVisibility(int visibility);
}
