/*
 * A status panel for BaseLazyLoadFragment with a network-error icon and text, and an empty state
 * made of an icon, a title and a body text. onFinishInflate finds the five children by id, so the
 * inflated layout must contain them, and any method touching those fields relies on inflation
 * having finished. The bind methods install a StateViewClickListener. A tap on the empty body text
 * calls onRetry, which refreshes the fragment or finishes its activity. A tap on the panel while
 * the error text is visible calls onAction.
 */
package com.torleren.widget;


import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.sydara.contentlistfragment.library.BaseLazyLoadFragment;
import com.torleren.component_base.R;

public class ListStateTextButtonView extends FrameLayout implements BaseLazyLoadFragment.StatusView {

    public ImageView networkErrorIcon;
    public TextView networkErrorText;
    public ImageView emptyIcon;
    public TextView emptyTitle;
    public TextView emptyText;
    public StateViewClickListener stateViewClickListener;

    public ListStateTextButtonView(Context context) {
        super(context);
    }

    public ListStateTextButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListStateTextButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ListStateTextButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Asks the fragment to refresh, passing true.
     */
    public static void retryLoad(BaseLazyLoadFragment baseLazyLoadFragment) {
        baseLazyLoadFragment.refresh(true);
    }

    @SuppressWarnings("WeakerAccess")
    public void bindFragment(@NonNull BaseLazyLoadFragment baseLazyLoadFragment) {
        // Binds so that retry refreshes instead of finishing the activity.
        bindFragmentOnRetry(baseLazyLoadFragment, false);
    }

    /**
     * @param baseLazyLoadFragment baseLazyLoadFragment
     * @param onRetryFinish        重试结束主页面。
     */
    public void bindFragmentOnRetry(@NonNull BaseLazyLoadFragment baseLazyLoadFragment, final boolean onRetryFinish) {
        // Uses retryLoad as the action too, so an error-state tap refreshes just like a retry,
        // unless onRetryFinish turns retry into finishing the activity.
        bindFragmentInternal(baseLazyLoadFragment, onRetryFinish, () -> ListStateTextButtonView.retryLoad(baseLazyLoadFragment));
    }

    /**
     * All five children start GONE, so only the bare container shows until a state method runs.
     */
    public final void initViews() {
        networkErrorIcon = findViewById(R.id.networkError_hint);
        networkErrorText = findViewById(R.id.networkError);
        emptyIcon = findViewById(R.id.emptyHint_hint);
        // The empty title is one of the views hidden and shown with the empty state, but it has no
        // click handler.
        emptyTitle = findViewById(R.id.emptyHintTitle);
        emptyText = findViewById(R.id.emptyHint);
        networkErrorIcon.setVisibility(View.GONE);
        networkErrorText.setVisibility(View.GONE);
        emptyIcon.setVisibility(View.GONE);
        emptyTitle.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // Shows only the container; the inner views keep whatever state was last set.
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        networkErrorIcon.setVisibility(View.GONE);
        networkErrorText.setVisibility(View.GONE);
        emptyIcon.setVisibility(View.VISIBLE);
        emptyTitle.setVisibility(View.VISIBLE);
        // The title and body text always appear and disappear together with the empty icon.
        emptyText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        networkErrorIcon.setVisibility(View.VISIBLE);
        networkErrorText.setVisibility(View.VISIBLE);
        emptyIcon.setVisibility(View.GONE);
        emptyTitle.setVisibility(View.GONE);
        emptyText.setVisibility(View.GONE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void onEmptyTextClick(View view) {
        // Only reachable when setOnStateViewClickListener installed a non-null listener.
        stateViewClickListener.onRetry();
    }

    private void onViewClick(View view) {
        if (stateViewClickListener == null) {
            return;
        }
        // The error state is read from the error text's visibility, so a panel tap during the
        // empty state is ignored.
        boolean isNetworkErrorState = networkErrorText.getVisibility() == VISIBLE;
        if (isNetworkErrorState) {
            stateViewClickListener.onAction();
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void setOnStateViewClickListener(StateViewClickListener stateViewClickListener) {
        this.stateViewClickListener = stateViewClickListener;
        if (stateViewClickListener == null) {
            // Only the body text gets the retry handler, so a tap on the title or icon falls
            // through to the panel handler.
            emptyText.setOnClickListener(null);
            setOnClickListener(null);
        } else {
            emptyText.setOnClickListener(this::onEmptyTextClick);
            setOnClickListener(this::onViewClick);
        }
    }

    public void setErrorHintRes(@DrawableRes int icon, @StringRes int title) {
        // Resolves the string resource and delegates to setErrorHint.
        setErrorHint(icon, getContext().getString(title));
    }

    public void setErrorHint(@DrawableRes int icon, CharSequence title) {
        networkErrorIcon.setImageResource(icon);
        networkErrorText.setText(title);
    }

    public void setEmptyHintRes(@DrawableRes int icon, @StringRes int title, @StringRes int text) {
        // Resolves both strings before delegating, so the title and body are set in one call.
        setEmptyHint(icon, getContext().getString(title), getContext().getString(text));
    }

    public void setEmptyHint(@DrawableRes int icon, CharSequence title, CharSequence text) {
        emptyIcon.setImageResource(icon);
        emptyTitle.setText(title);
        emptyText.setText(text);
    }

    /**
     * onRetry is fired by a tap on the empty body text, and onAction by a panel tap while the
     * error state is visible.
     */
    public interface StateViewClickListener {
        /**
         * 重试
         */
        void onRetry();

        /**
         * 页面触发方法
         */
        void onAction();
    }

    /**
     * @param action 点击后Action页面效果
     */
    public void bindFragmentWithAction(@NonNull BaseLazyLoadFragment baseLazyLoadFragment, @NonNull Runnable action) {
        // Binds with retry refreshing the fragment and the error-state tap running the given
        // action.
        bindFragmentInternal(baseLazyLoadFragment, false, action);
    }

    /**
     * Every bind method ends here. Each call replaces any listener set earlier.
     */
    public void bindFragmentInternal(@NonNull BaseLazyLoadFragment baseLazyLoadFragment, final boolean isRetryFinish, @NonNull final Runnable action) {
        setOnStateViewClickListener(new StateViewClickListener() {
            @Override
            public void onRetry() {
                // Chosen once, when binding: true finishes the host activity, and false refreshes
                // the fragment with true.
                if (isRetryFinish) {
                    baseLazyLoadFragment.requireActivity().finish();
                } else {
                    baseLazyLoadFragment.refresh(true);
                }
            }

            @Override
            public void onAction() {
                action.run();
            }
        });
    }
}
