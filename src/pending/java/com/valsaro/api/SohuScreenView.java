package com.valsaro.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valsaro.player.tools.Logger;
import com.valsaro.player.widget.SohuTextureView;

/**
 * Container view that hosts the video view.
 */
public class SohuScreenView extends RelativeLayout {
    public static final String TAG = "SohuScreenView";
    public SohuTextureView mCurrentVideoView = null;

    public SohuScreenView(Context context) {
        super(context);
        // addValsaRoView is empty, so a new instance has no child. The video view appears only
        // after onBuild.
        addValsaRoView();
    }

    public SohuScreenView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addValsaRoView();
    }

    public SohuScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addValsaRoView();
    }

    private void addValsaRoView() {
    }

    public void onBuild(SohuTextureView newView) {
        Logger.debug(TAG, "onBuild(), SohuSurfaceView = " + newView);
        // Clears every child, not just the previous video view, so afterwards the container holds
        // only the view passed here, or nothing for null.
        this.removeAllViews();
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (newView != null) {
            // Before the first layout, getWidth and getHeight return 0. The real size then arrives
            // through onSizeChanged.
            newView.setLayoutSize(getWidth(), getHeight());
            addView(newView, layout);
        }
        // From here on, size changes go to this view instead of the previous one.
        mCurrentVideoView = newView;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        Logger.verbose(TAG, "w:" + w + ", h:" + h + ", oldw:" + oldw + ", oldh:" + oldh);
        // While a video view exists, the new size goes to it and super.onSizeChanged is skipped.
        if (mCurrentVideoView != null) {
            mCurrentVideoView.setLayoutSize(w, h);
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * Sets background color of SohuScreenView.
     *
     * @param : color specifed color of SohuScreenView.
     */
    public void setValsaRoBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    /**
     * Sets background drawable of SohuScreenView.
     *
     * @param : drawable specifed drawable of of SohuScreenView.
     */
    public void setValsaRoBackgroundDrawable(Drawable drawable) {
        super.setBackgroundDrawable(drawable);
    }

    /**
     * Sets background resource Id of SohuScreenView.
     *
     * @param : resourceId specifed background resource Id of SohuScreenView.
     */
    public void setValsaRoBackgroundResource(int resourceId) {
        super.setBackgroundResource(resourceId);
    }
}
