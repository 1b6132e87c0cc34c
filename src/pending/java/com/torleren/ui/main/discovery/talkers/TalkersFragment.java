/*
 * Loads a web page into the shared web-view fragment and moves its content and refresh spinner
 * down by the status bar height. It also subscribes to jump-to-top events on the app event bus for
 * as long as the lifecycle binding allows. When an event carries page 1 and this fragment is both
 * visible and the user-visible page, the web view scrolls back to 0,0.
 */
package com.torleren.ui.main.discovery.talkers;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.sydara.contentlistfragment.library.LazyLoadFragment;
import com.torleren.base.fragment.BaseWebViewFragment;
import com.torleren.bean.event.MainActivityJumpTopEvent;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.util.DisplayUtil;
import com.torleren.util.EventBus;
import com.torleren.view.ListStateView;

public class TalkersFragment extends BaseWebViewFragment{

    @Override
    protected String getUrl() {
        return "http://m.lectures.example/html/talker.html";
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The same height is added twice: for a 24px status bar and a top margin of 0, the
        // content's top margin becomes 24, and the spinner's start offset moves down by the same
        // 24px.
        int statusBarHeight = DisplayUtil.getStatusBarHeight(getContext());

        // status bar 占位
        ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams) contentLayout.getLayoutParams());
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin + statusBarHeight,
                layoutParams.rightMargin, layoutParams.bottomMargin);
        // 刷新UI占位
        refreshLayout.setProgressViewOffset(false, statusBarHeight + refreshLayout.getProgressViewStartOffset(), refreshLayout.getProgressViewEndOffset());

        // 点击主界面标签时回到顶部
        EventBus.getDefault().toObservable(MainActivityJumpTopEvent.class)
                .l(bean -> bean.page == 1 && isVisible() && getUserVisibleHint())
                .a(bindToLifecycle())
                .b(bean -> webView.scrollTo(0, 0),
                        RxUtil.logError("没有跳转到 TalkersFragment"));
    }

    @Override
    protected void setupStateView(View view) {
        ((ListStateView) view).attach(this);
    }

    /**
     * Left empty because the views this fragment needs are set up in onViewCreated.
     */
    @Override
    protected void initViews() {

    }

    @Override
    @NonNull
    protected LazyLoadFragment.Config configure(LazyLoadFragment.Config builder) {
        // Sets the lazyLoadOn key to setUserVisibleHint, the same key the live list fragments use.
        return builder.lazyLoadOn("setUserVisibleHint");
    }
}
