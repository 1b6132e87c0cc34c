/*
 * Builds its own view tree in code: a centred row holding the arrow and progress icons, with only
 * one of them visible at a time, beside a column with the title and the last-refresh subtitle. The
 * refresh layout drives it through three callbacks. onStateChanged sets the title and turns the
 * arrow, onStartAnimator swaps in the animated progress icon, and onFinish shows the result and,
 * on success, records the time. The setters return this, so they can be chained.
 */
package com.torleren.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.torleren.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 经典下拉刷新头：左侧箭头/进度动画，右侧标题与上次刷新时间。
 */
public class ClassicsHeader extends SimpleComponent implements RefreshHeader {

    private final TextView titleText;
    private final TextView subTitleText;
    private final ImageView arrowView;
    private final ImageView progressView;
    /**
     * Shows hours and minutes only, in 24-hour form, so the date of the last refresh is not shown.
     */
    private final DateFormat lastTimeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Stays null until the first successful refresh; a failed refresh leaves it unchanged.
     */
    private Date lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Translate style lets the refresh layout move this header along with the pulled content.
        mSpinnerStyle = SpinnerStyle.Translate;

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.HORIZONTAL);
        center.setGravity(Gravity.CENTER_VERTICAL);

        int iconSize = dp(20);
        arrowView = new ImageView(context);
        progressView = new ImageView(context);
        // Starts hidden; setProgressRunning swaps it with the arrow.
        progressView.setVisibility(GONE);
        center.addView(arrowView, new LinearLayout.LayoutParams(iconSize, iconSize));
        center.addView(progressView, new LinearLayout.LayoutParams(iconSize, iconSize));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText = new TextView(context);
        titleText.setTextColor(0xff666666);
        subTitleText = new TextView(context);
        subTitleText.setTextColor(0xff999999);
        texts.addView(titleText);
        texts.addView(subTitleText);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = dp(12);
        center.addView(texts, textParams);

        RelativeLayout.LayoutParams centerParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // CENTER_IN_PARENT and this LayoutParams type come from the RelativeLayout that the
        // component is built on.
        centerParams.addRule(CENTER_IN_PARENT);
        addView(center, centerParams);
        setMinimumHeight(dp(60));

        titleText.setText(R.string.refresh_pullDown);
        // With lastTime still null this hides the subtitle, so a new header shows the title alone.
        updateLastTime();
    }

    private int dp(float value) {
        // The cast truncates: 20dp at density 2.625 is 52.5px, which gives 52.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void updateLastTime() {
        if (lastTime == null) {
            subTitleText.setVisibility(GONE);
        } else {
            subTitleText.setVisibility(VISIBLE);
            subTitleText.setText(getContext().getString(R.string.refresh_lastTime, lastTimeFormat.format(lastTime)));
        }
    }

    public ClassicsHeader setTitleTextSize(float sizeSp) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    public ClassicsHeader setSubTitleTextSize(float sizeSp) {
        subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return this;
    }

    public ClassicsHeader setProgressResource(@DrawableRes int resId) {
        progressView.setImageResource(resId);
        return this;
    }

    public ClassicsHeader setArrowResource(@DrawableRes int resId) {
        arrowView.setImageResource(resId);
        return this;
    }

    /** 箭头与进度图标的宽度（像素） */
    public ClassicsHeader setDrawableWidth(int px) {
        // Both icons get their params in the constructor. Changing those params in place takes
        // effect only after requestLayout.
        arrowView.getLayoutParams().width = px;
        progressView.getLayoutParams().width = px;
        arrowView.requestLayout();
        progressView.requestLayout();
        return this;
    }

    /** 箭头与进度图标的高度（像素） */
    public ClassicsHeader setDrawableHeight(int px) {
        arrowView.getLayoutParams().height = px;
        progressView.getLayoutParams().height = px;
        arrowView.requestLayout();
        progressView.requestLayout();
        return this;
    }

    private void setProgressRunning(boolean running) {
        // The drawable comes from setProgressResource. Without one, or if it is not Animatable,
        // only the visibility swap happens.
        Drawable drawable = progressView.getDrawable();
        progressView.setVisibility(running ? VISIBLE : GONE);
        arrowView.setVisibility(running ? GONE : VISIBLE);
        if (drawable instanceof Animatable) {
            if (running) ((Animatable) drawable).start();
            else ((Animatable) drawable).stop();
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Called when refreshing starts, so the arrow gives way to the running progress icon.
        setProgressRunning(true);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        setProgressRunning(false);
        // Shows the result title. The states that follow fall to onStateChanged's default case,
        // which does not change it.
        titleText.setText(success ? R.string.refresh_finish : R.string.refresh_failed);
        if (success) {
            lastTime = new Date();
            updateLastTime();
        }
        // Returned to the refresh layout as the time, in milliseconds, to hold the finished state
        // before the header closes.
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                // Also restores the arrow that was hidden during refreshing and turns it back from
                // 180 to 0 degrees.
                titleText.setText(R.string.refresh_pullDown);
                arrowView.setVisibility(View.VISIBLE);
                arrowView.animate().rotation(0);
                break;
            case ReleaseToRefresh:
                titleText.setText(R.string.refresh_release);
                // animate() turns the arrow from its current angle, so pulling back below the
                // threshold turns it back in the PullDownToRefresh case.
                arrowView.animate().rotation(180);
                break;
            case Refreshing:
            case RefreshReleased:
                titleText.setText(R.string.refresh_refreshing);
                arrowView.setVisibility(View.GONE);
                break;
            // Any other state leaves the title and icons as they are.
            default:
                break;
        }
    }
}
