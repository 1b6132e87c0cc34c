/*
 * Fits a SurfaceView inside a container while keeping the video's aspect ratio, and centers it. It
 * listens for VideoPlayer size changes and reads the video size from the player, takes the
 * container size from setLayoutSize, and also recomputes when its own size changes.
 * updateLogicVideoSize picks the scaled size, stores it in mMeasuredWidth and mMeasuredHeight and
 * requests layout, after which onMeasure reports it and onLayout centers it. The holder is cached
 * at construction for getSurfaceHolder.
 */
package com.valsaro.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valsaro.player.playback.VideoPlayer;
import com.valsaro.player.tools.Logger;

public class SohuSurfaceView extends SurfaceView implements
		VideoPlayer.OnVideoSizeChangedListener {
	
	public static final String TAG = "SohuSurfaceView";
	
	public int mVideoWidth = 0;
	public int mVideoHeight = 0;
	public int mMeasuredWidth = 0;
	public int mMeasuredHeight = 0;
	public int mLayoutWidth = 0;
	public int mLayoutHeight = 0;
	public SurfaceHolder mSurfaceHolder;
	
	public double mVideoAspectRatio = 0;//视频宽高比
	public double mScreenAspectRatio = 0;//容器宽高比
	

	public SohuSurfaceView(Context context) {
		super(context);
		init(context);
	}
	
	public SohuSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public SohuSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mVideoWidth = 0;
		mVideoHeight = 0;
		// On API 11 and later the platform ignores setType and manages the surface type itself.
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_NORMAL);

		mSurfaceHolder = getHolder();
	}

	private void updateDisplayParams() {
		Logger.debug(TAG, "updateDisplayParams(), mVideoWidth = "+mVideoWidth +", mVideoHeight = "+mVideoHeight);
		
		if(mVideoWidth > 0 && mVideoHeight > 0) {
			mVideoAspectRatio = mVideoWidth * 1.0 / mVideoHeight; //视频宽高比
			Logger.debug(TAG, "updateDisplayParams(), 视频比例 mVideoAspectRatio = " + mVideoAspectRatio);
			updateLogicVideoSize();
		}
	}
	
	/**
	 * 更新逻辑布局大小
	 */
	private boolean updateLogicVideoSize() {
		//父view/容器比例
		mScreenAspectRatio = mLayoutWidth * 1.0 / mLayoutHeight;
		// Before setLayoutSize supplies a container, both sizes are 0, so the ratio is NaN, every
		// comparison below is false, and the else branch yields 0 x 0, which onMeasure treats as
		// no size.
		Logger.debug(TAG, "updateLogicVideoSize(), mLayoutWidth: " + mLayoutWidth + ", mLayoutHeight: " + mLayoutHeight + ", 容器比例 mScreenAspectRatio: " + mScreenAspectRatio);

		//临时保存变量
		int tempLogicVideoWidth = mLayoutWidth;
		int tempLogicVideoHeight = mLayoutHeight;
		//视频比例与屏幕比例都一样
		if (mScreenAspectRatio == mVideoAspectRatio) {
			Logger.debug(TAG, "1.屏幕宽高比和视频宽高比一样");
			tempLogicVideoHeight = mVideoHeight * tempLogicVideoWidth / mVideoWidth;
		} else if (mScreenAspectRatio > mVideoAspectRatio) {
			Logger.debug(TAG, "2.容器比较宽");
			// Container wider: keep its height and scale the width, e.g. a 1440 x 1080 video in
			// 1920 x 1080 gives 1440.
			tempLogicVideoWidth = mVideoWidth * tempLogicVideoHeight / mVideoHeight;
		} else {
			Logger.debug(TAG, "3.容器比较高");
			tempLogicVideoHeight = mVideoHeight * tempLogicVideoWidth / mVideoWidth;
		}

        boolean isSizeChanged = false;

		// The 0.03 tolerance is checked only when the scaled size differs from the stored one;
		// within it, the full container size is used, so a 1920 x 1080 video in 1920 x 1088 fills
		// the container.
		if (tempLogicVideoWidth != mMeasuredWidth || tempLogicVideoHeight != mMeasuredHeight) {
            // 两个宽高比值很接近(差距小于0.03)时，直接使用容器宽高
            double aspectRatio = Math.abs(mScreenAspectRatio - mVideoAspectRatio);
            Logger.debug(TAG, "比例差距 < 0.03");
            if(aspectRatio < 0.03){
                mMeasuredWidth = mLayoutWidth;
                mMeasuredHeight = mLayoutHeight;
            }else{
                mMeasuredWidth = tempLogicVideoWidth;
                mMeasuredHeight = tempLogicVideoHeight;
            }

			isSizeChanged = true;
		}

		Logger.debug(TAG, "---------------------");
		Logger.debug(TAG, "视频宽高: mVideoWidth = " + mVideoWidth + ", mVideoHeight = " + mVideoHeight);
		Logger.debug(TAG, "计算后view宽高: mMeasuredWidth = " + mMeasuredWidth + ", mMeasuredHeight = " + mMeasuredHeight);
		Logger.debug(TAG, "临时计算的宽高: tempLogicVideoWidth = " + tempLogicVideoWidth
				+ ", tempLogicVideoHeight = " + tempLogicVideoHeight);
		Logger.debug(TAG, "容器的宽高: mLayoutWidth = " + mLayoutWidth + ", mLayoutHeight = " + mLayoutHeight);
		Logger.debug(TAG, "---------------------");
		
		// Layout is requested on every call; the return value tells only whether the measured
		// fields were reassigned.
		requestLayout();
		return isSizeChanged;
	}
	

	public SurfaceHolder getSurfaceHolder() {
		return mSurfaceHolder;
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		Logger.debug(TAG, "onLayout(), changed = "+changed);
		// Centers only when the container size and computed size are known and the computed size
		// fits, e.g. 1440 in 1920 gives l = 240. An odd leftover rounds down, leaving the extra
		// pixel on the right or bottom.
		if(changed && mLayoutWidth > 0 && mLayoutHeight > 0 && mMeasuredWidth > 0 && 
	               mMeasuredHeight > 0 && mLayoutWidth >= mMeasuredWidth && mLayoutHeight >= mMeasuredHeight) {
	          int l = (mLayoutWidth - mMeasuredWidth) / 2;
	          int t = (mLayoutHeight - mMeasuredHeight) / 2;
	          //居中
	          layout(l, t, l + mMeasuredWidth, t + mMeasuredHeight);
	    }else{
	    	  super.onLayout(changed, left, top, right, bottom);
	    }
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Logger.debug(TAG, "onMeasure(), 测量宽 mMeasuredWidth = "+mMeasuredWidth+", 测量高 mMeasuredHeight = "+mMeasuredHeight);
		// Before a positive size exists, measuring falls back to the SurfaceView default.
		if(mMeasuredWidth > 0 && mMeasuredHeight > 0 ) {
			setMeasuredDimension(mMeasuredWidth, mMeasuredHeight);
		}else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		Logger.debug(TAG, "onSizeChanged(), w = "+w+", h = "+h+", oldw = "+oldw+", oldh = "+oldh);
		super.onSizeChanged(w, h, oldw, oldh);
		// Recomputes from the stored container and video sizes; w and h are not used in the
		// calculation.
		updateDisplayParams();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	@Override
	public void onVideoSizeChanged(VideoPlayer vp, int width, int height) {
		Logger.debug(TAG, "onVideoSizeChanged(), 播放器通知的视频宽高 width = " + width + ", height = "+height);
		// The size comes from the player's getters, not from the width and height arguments, which
		// are only logged.
		mVideoWidth = vp.getVideoWidth();
		mVideoHeight = vp.getVideoHeight();
		updateDisplayParams();
	}
	
	/**
	 * 父view传递过来的容器宽高
	 * @param width
	 * @param height
	 */
	public void setLayoutSize(int width, int height) {
		Logger.debug(TAG, "setLayoutSize(), 父view传递的容器宽高 width = " + width + ", height = "+height);
		mLayoutWidth = width;
		mLayoutHeight = height;
		updateDisplayParams();
	}

}
