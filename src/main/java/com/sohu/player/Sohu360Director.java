/*
 * Turns touch drags, pinch gestures and gyroscope readings into rotation angles and a zoom factor,
 * and builds a model-view-projection matrix for a 360-degree view from them. The touch and sensor
 * handlers only update mDeltaX, mDeltaY and zoom, and getfinalMVPMatrix reads them on each call to
 * rebuild both the rotation and the projection. updateProjection has to run once the viewport size
 * is known, so that mRatio is set before the matrix is used. The sensor flag given to
 * initModelView decides whether drags rotate the view and sets the starting pitch.
 */
package com.sohu.player;

import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.opengl.Matrix;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

public class Sohu360Director {
	public float[] mModelViewMatrix = new float[16];
	public float[] mProjectionMatrix = new float[16];
	public float[] mMVPMatrix = new float[16];
	public float mRatio = 1.0f;
	/**
	 * Pitch limits in degrees; only touch drags clamp mDeltaX to them, and gyroscope updates are
	 * not clamped.
	 */
	public float minDeltaX = -90;
	public float maxDeltaX = 90;
	/**
	 * Finger spacing recorded when a second pointer goes down; it stays fixed during the pinch, so
	 * each move zooms by the whole change since then.
	 */
	public float oldDist = 0;
	/**
	 * Passed as the frustum near plane, so a larger value narrows the visible angle; zoom() keeps
	 * it within minZoom..maxZoom.
	 */
	public float zoom = 1.0f;
	public final float maxZoom = 3.0f;
	public final float minZoom = 0.6f;
	// 定义一个浮点类型的常量NS2S，1s=10^9ns
	public static final float NS2S = 1.0f / 1000000000.0f;
	/**
	 * Divisor that, together with sDensity, turns a drag in pixels into degrees: 100 px at density
	 * 2 gives 100 / 2 / 5 = 10 degrees.
	 */
	public static final float sDamping = 5.0f;
	public static final float sDensity = Resources.getSystem()
			.getDisplayMetrics().density;
	/**
	 * Nanosecond time of the last gyroscope event; 0 means none yet, so the first event only
	 * records its time.
	 */
	public long timestamp;
	/**
	 * mode counts the fingers down: 1 on the first, plus one per extra pointer, minus one per
	 * pointer lift, and 0 on the final lift. premode becomes 2 once a pinch moves and stays 2
	 * until all fingers lift.
	 */
	public int mode = 0;
	public int premode = 0;
	public float mDeltaX, mDeltaY;
	public float mPreviousX, mPreviousY;
	public boolean use_sensor_mode;
	/**
	 * Integrated gyroscope angles in radians, one per axis, summed across all events.
	 */
	public float angle[] = new float[3];
	
	public Sohu360Director(boolean _use_sensor_mode)
	{
		initModelView( _use_sensor_mode);
	}
	/**
	 * Rebuilds from identity on each call, so repeated calls do not stack: a frustum with near
	 * plane = zoom and far plane 20, scaled by 16 and flipped 180 degrees about X and then Y.
	 */
	private void updateProjectionNear(float near) {
		Matrix.setIdentityM(mProjectionMatrix, 0);
		Matrix.frustumM(mProjectionMatrix, 0, -mRatio, mRatio, -1, 1, near, 20);
		Matrix.scaleM(mProjectionMatrix, 0, 16.0f, 16.0f, 16.0f);
		Matrix.rotateM(mProjectionMatrix, 0, 180f, 1f, 0f, 0f);
		Matrix.rotateM(mProjectionMatrix, 0, 180f, 0f, 1f, 0f);
	}

	// 计算两点间距离
	public float caluDist(MotionEvent event) {
		// Reads pointers 0 and 1, so it needs an event that has at least two pointers, as
		// pointer-down and pinch moves do.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	public float[] getfinalMVPMatrix() {
		Matrix.setIdentityM(mModelViewMatrix, 0);
		// Pitch sign depends on the mode: sensor mode starts at -90 and applies +mDeltaX, while
		// touch mode applies -mDeltaX.
		if(use_sensor_mode)
		{
			Matrix.rotateM(mModelViewMatrix, 0, mDeltaX, 1.0f, 0.0f, 0.0f);
		}
		else
		{
			Matrix.rotateM(mModelViewMatrix, 0, -mDeltaX, 1.0f, 0.0f, 0.0f);
		}
		
		Matrix.rotateM(mModelViewMatrix, 0, mDeltaY, 0.0f, 1.0f, 0.0f);

		System.out.println("zoom------------>" + zoom);
		updateProjectionNear(zoom);
		Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0,
				mModelViewMatrix, 0);
		return mMVPMatrix;

	}

	public boolean handleSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
			// 如果先前没有陀螺仪事件改变,其时间戳为0
			if (timestamp != 0) {
				final float dT = (event.timestamp - timestamp) * NS2S;
				// 通过给定时间段的角速度随时间积分来计算角度变化值

				angle[0] += event.values[0] * dT;
				angle[1] += event.values[1] * dT;
				angle[2] += event.values[2] * dT;

				// 将陀螺仪转换数据（弧度）至角度
				float anglex = (float) Math.toDegrees(angle[0]);
				float angley = (float) Math.toDegrees(angle[1]);
				float anglez = (float) Math.toDegrees(angle[2]);

				System.out.println("anglex------------>" + anglex);
				System.out.println("angley------------>" + angley);
				System.out.println("anglez------------>" + anglez);

				// Axes are swapped: a change in the Y angle drives pitch (mDeltaX) and a change in
				// the X angle drives yaw. mPreviousX/Y hold the previous angles in degrees here,
				// which is why touch handling leaves them alone in sensor mode.
				float deltaX = angley - mPreviousY;
				float deltaY = anglex - mPreviousX;
				mDeltaX -= 1.0f * deltaX;
				mDeltaY += 1.0f * deltaY;

				mPreviousY = angley;
				mPreviousX = anglex;

			}
			// Stored on every gyroscope event, so dT always spans just one sample interval.
			timestamp = event.timestamp;
			return true;
		}
		return false;
	}

	public boolean handleTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		int action = event.getAction() & MotionEvent.ACTION_MASK;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mode = 1;
			System.out.println("ACTION_DOWN");
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			mode += 1;
			oldDist = caluDist(event);
			System.out.println("ACTION_POINTER_DOWN");
			break;

		case MotionEvent.ACTION_UP:
			mode = 0;
			premode = 0;
			System.out.println("ACTION_UP");
			break;

		case MotionEvent.ACTION_POINTER_UP:
			mode -= 1;
			System.out.println("ACTION_POINTER_UP");
			break;

		case MotionEvent.ACTION_MOVE:
			System.out.println("ACTION_MOVE:" + mode + premode);
			if (mode == 1) {
				// 缩放后的单指移动不旋转，且不更新上一次触点
				if (premode == 2) {
					return true;
				}
				// In sensor mode the gyroscope owns rotation, so single-finger drags change
				// nothing.
				if(use_sensor_mode)
				{
					return true;
				}
				float dx = x - mPreviousX;
				float dy = y - mPreviousY;

				dy /= sDensity;
				dy /= sDamping;
				dx /= sDensity;
				dx /= sDamping;

				mDeltaY += dx;
				mDeltaX -= dy;

				// Keeps pitch within -90..90 degrees so a drag cannot tip the view past straight
				// up or down.
				if (mDeltaX > maxDeltaX) {
					mDeltaX = maxDeltaX;
				} else if (mDeltaX < minDeltaX) {
					mDeltaX = minDeltaX;
				}
			} else if (mode == 2) {

				premode = 2;
				float newDist = caluDist(event);
				float delta = Math.abs(newDist - oldDist);
				// Changes of 2 px or less are ignored, to filter jitter.
				if (delta > 2) {
					zoom(newDist, oldDist);
					System.out.println("ACTION_MOVE zoom = " + zoom);
				}

			}
			break;
		}

		// Recorded on every touch event, including DOWN, so the first MOVE measures from the touch
		// point.
		if(!use_sensor_mode)
		{
			mPreviousX = x;
			mPreviousY = y;
		}
		return true;
	}

	public void initModelView( boolean _use_sensor_mode ) {
		use_sensor_mode = _use_sensor_mode;
		if(use_sensor_mode)
		{
			mDeltaX = -90;
		}
		else
		{
			mDeltaX = 0.0f;
		}
		mDeltaY = 0.0f;
		zoom = 1.0f;
	}

	public void updateProjection(int width, int height) {
		// Aspect ratio used for the frustum's left and right planes; the projection is rebuilt at
		// the current zoom.
		this.mRatio = (1.0f * width) / height;

		this.updateProjectionNear(this.zoom);
	}


	public void zoom(float newDist, float oldDist) {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
	    float screenWidth = metrics.widthPixels;
	    float screenHight = metrics.heightPixels;
		double windowdiagonal = Math.sqrt(screenWidth * screenWidth
				+ screenHight * screenHight);
		// Scales the finger-spacing change by the screen diagonal: on 1920x1080 the diagonal is
		// about 2203, so a 200 px spread adds 200 * 2.4 / 2203 / 4 ≈ 0.054.
		zoom = (float) (zoom
				+ (newDist - oldDist) * 2.4f / windowdiagonal / 4.0);
		zoom = Math.abs(zoom);
		if (zoom > maxZoom) {
			zoom = maxZoom;
		} else if (zoom < minZoom) {
			zoom = minZoom;
		}
	}
}
