/*
 * A BaseLazyLoadFragment drives this view through StatusView: show and hide toggle the whole view,
 * while showEmpty and showError make exactly one of the two child TextViews visible. The children
 * are found by id in onFinishInflate, so the view has to be inflated from a layout holding
 * R.id.emptyHint and R.id.networkError before any setter or show call. The hint setters only
 * change the child texts and images and do not change which one is visible.
 */
package com.torleren.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.sydara.contentlistfragment.library.BaseLazyLoadFragment;
import com.torleren.component_base.R;

/**
 * 列表的状态视图(list_state_view): 空数据提示或网络错误提示, 点击后重新加载所绑定的页面.
 */
public class ListStateView extends FrameLayout implements BaseLazyLoadFragment.StatusView {

    /**
     * Both fields stay null until onFinishInflate has run.
     */
    public TextView emptyHintText;
    public TextView networkErrorText;

    public ListStateView(Context context) {
        super(context);
    }

    public ListStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        emptyHintText = findViewById(R.id.emptyHint);
        networkErrorText = findViewById(R.id.networkError);
        // Nothing shows until showEmpty or showError picks a hint.
        emptyHintText.setVisibility(View.GONE);
        networkErrorText.setVisibility(View.GONE);
    }

    /**
     * 点击状态视图时刷新页面.
     */
    public void attach(@NonNull BaseLazyLoadFragment<?> fragment) {
        // Each call replaces the previous click listener, so only the last attached fragment is
        // refreshed.
        setOnClickListener(v -> fragment.refresh(true));
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        emptyHintText.setVisibility(View.VISIBLE);
        networkErrorText.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        emptyHintText.setVisibility(View.GONE);
        networkErrorText.setVisibility(View.VISIBLE);
    }

    /**
     * Changes only the text; an image set earlier by setEmptyState or setEmptyHint(image, text)
     * stays.
     */
    public void setEmptyHint(@StringRes int text) {
        emptyHintText.setText(text);
    }

    /**
     * 空数据提示: 图片在文字上方.
     */
    public void setEmptyState(@DrawableRes int image, @StringRes int text) {
        // The arguments are start, top, end, bottom, so the image goes in the top slot above the
        // text; 0 leaves a slot empty.
        emptyHintText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, image, 0, 0);
        emptyHintText.setText(text);
    }

    /** 空数据提示: 图片(0 为无)在文字上方. */
    public void setEmptyHint(@DrawableRes int image, CharSequence text) {
        emptyHintText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, image, 0, 0);
        emptyHintText.setText(text);
    }

    public void setErrorHint(@StringRes int text) {
        networkErrorText.setText(text);
    }
}
