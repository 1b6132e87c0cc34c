/*
 * Fits a TextureView inside a container while keeping the video's aspect ratio, leaving bands on
 * two sides, and centers it. The container size comes through setLayoutSize and the video size
 * through onVideoSizeChanged, in either order, and the size is recomputed once both video
 * dimensions are positive. The result is kept in mMeasuredWidth and mMeasuredHeight, which
 * onMeasure reports and onLayout uses to center the view.
 */
package com.valsaro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

import com.valsaro.player.tools.Logger;

/**
 * Texture播放界面
 */
public class SohuTextureView extends TextureView {
    public static final String TAG = "SohuTextureView";

    public int mLayoutWidth; //容器(父view)宽度
    public int mLayoutHeight;// 容器高度
    public int mMeasuredWidth = 0; //当前view的测量宽度
    public int mMeasuredHeight = 0;//当前view的测量高度
    public int mVideoWidth = 0;//视频实际宽度
    public int mVideoHeight = 0;//视频实际高度

    public double mVideoAspectRatio = 0;//视频宽高比
    public double mScreenAspectRatio = 0;//容器宽高比

    public SohuTextureView(Context context) {
        super(context);
    }

    public SohuTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SohuTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateDisplayParams() {
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            updateMeasuredParams();
        }

    }

    private void updateMeasuredParams() {
        mVideoAspectRatio = mVideoWidth * 1.0 / mVideoHeight; //视频宽高比
        mScreenAspectRatio = mLayoutWidth * 1.0 / mLayoutHeight;

        Logger.info(TAG, "ScreenView宽高比:" + mScreenAspectRatio + ", Video宽高比:" + mVideoAspectRatio);
        Logger.info(TAG, "mLayoutWidth = " + mLayoutWidth + ", mLayoutHeight = " + mLayoutHeight);
        Logger.info(TAG, "mVideoWidth = " + mVideoWidth + ", mVideoHeight = " + mVideoHeight);

        int tempVideoWidth = mLayoutWidth;
        int tempVideoHeight = mLayoutHeight;
        // Ratios closer than 0.03 keep the full container size, so a 1920 x 1080 video in a 1920 x
        // 1088 container (1.778 against 1.765) fills it with a slight stretch instead of thin
        // bands.
        if (Math.abs(mScreenAspectRatio - mVideoAspectRatio) < 0.03) {
            Logger.info(TAG, "updateMeasuredParams(), 宽高比相等, tempVideoWidth = " + tempVideoWidth
                    + ", tempVideoHeight = " + tempVideoHeight);
        } else if (mScreenAspectRatio > mVideoAspectRatio) {
            // Container wider: keep its height and scale the width, e.g. a 1440 x 1080 video in
            // 1920 x 1080 gives 1080 * 1440 / 1080 = 1440; the product comes before the division,
            // so truncation happens once.
            tempVideoWidth = mLayoutHeight * mVideoWidth / mVideoHeight;
            Logger.info(TAG, "updateMeasuredParams(), ScreenView比例较宽,左右留黑边, tempVideoWidth = " + tempVideoWidth
                    + ", tempVideoHeight = " + tempVideoHeight);
        } else if (mScreenAspectRatio < mVideoAspectRatio) {
            // Video wider: keep the container width and scale the height, e.g. a 1920 x 1080 video
            // in 1440 x 1080 gives 1440 * 1080 / 1920 = 810.
            tempVideoHeight = mLayoutWidth * mVideoHeight / mVideoWidth;
            Logger.info(TAG, "updateMeasuredParams(), Video比例较宽,上下留黑边, tempVideoWidth = " + tempVideoWidth
                    + ", tempVideoHeight = " + tempVideoHeight);
        }

        // Layout is requested only when the computed size changes, so repeating the same sizes
        // causes no extra layout pass.
        if (mMeasuredWidth != tempVideoWidth || mMeasuredHeight != tempVideoHeight) {
            mMeasuredWidth = tempVideoWidth;
            mMeasuredHeight = tempVideoHeight;
            requestLayout();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Logger.debug(TAG, "onLayout, changed=" + changed);

        // Any other case, including a computed size larger than the container, keeps the default
        // placement.
        if (changed && mLayoutWidth > 0 && mLayoutHeight > 0 && mMeasuredWidth > 0 &&
                mMeasuredHeight > 0 && mLayoutWidth >= mMeasuredWidth && mLayoutHeight >= mMeasuredHeight) {
            // Half the leftover on each side, e.g. 1440 in 1920 gives l = 240. An odd leftover
            // rounds down, leaving the extra pixel on the right or bottom.
            int l = (mLayoutWidth - mMeasuredWidth) / 2;
            int t = (mLayoutHeight - mMeasuredHeight) / 2;

            //居中
            layout(l, t, l + mMeasuredWidth, t + mMeasuredHeight);
        } else {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until a size has been computed, the view measures as a plain TextureView.
        if (mMeasuredWidth > 0 && mMeasuredHeight > 0) {
            setMeasuredDimension(mMeasuredWidth, mMeasuredHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * A zero or negative dimension is stored but triggers no recomputation, so the previous
     * measured size stays in effect.
     */
    public void onVideoSizeChanged(int width, int height) {
        mVideoWidth = width;
        mVideoHeight = height;
        updateDisplayParams();
    }

    /**
     * 父view传递过来的容器宽高
     *
     * @param width
     * @param height
     */
    public void setLayoutSize(int width, int height) {
        mLayoutWidth = width;
        mLayoutHeight = height;
        updateDisplayParams();
    }
}
