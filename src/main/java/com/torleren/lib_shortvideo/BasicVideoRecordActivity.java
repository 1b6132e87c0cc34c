/*
 * Base activity for camera screens, built on one CameraHelper that subclasses share. It ties the
 * helper to the activity lifecycle through resume, pause and destroy. It maps a SeekBar onto the
 * camera's exposure-compensation range. It captures a frame to a file and then runs a callback on
 * the UI thread. It also turns single taps on a root view into manual focus requests, with an
 * on-screen indicator that follows the focus callbacks. Subclasses that override the @CallSuper
 * methods must call through to them, or the camera work is skipped.
 */
package com.torleren.lib_shortvideo;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.torleren.base.activity.StatisticsActivity;
import com.torleren.widget.FocusIndicator;

import app.camera.core.api.control.CameraHelper;
import app.camera.core.api.control.CaptureResult;
import app.camera.core.api.control.FocusListener;
import kotlin.io.FilesKt;

import java.io.File;

public abstract class BasicVideoRecordActivity extends StatisticsActivity{
    private static final String TAG = "BasicVideoRecordAct";
    /**
     * Created together with the activity and used by every method here. It is released in
     * onDestroy.
     */
    public final CameraHelper camera=new CameraHelper();

    /**
     * If the capture result is null, nothing is written and the runnable does not run. The write
     * runs on whichever thread delivers the result. A failed write throws before the runnable is
     * posted.
     */
    private void saveFileAndRun(String filePath,Runnable runnable,CaptureResult result) {
        if(result==null)return;
        FilesKt.writeBytes(new File(filePath),result.getData());
        if(runnable!=null)
            runOnUiThread(runnable);
    }
    @CallSuper
    public void setupExposureBar(SeekBar exposureBar){
        final int maxExposureCompensation = camera.getMaxExposureCompensation();
        final int minExposureCompensation = camera.getMinExposureCompensation();
        // Compensation counts as adjustable unless both limits are 0. In that case the bar gets no
        // listener and a range of 0.
        boolean enable=maxExposureCompensation!=0||minExposureCompensation!=0;
        String notify = "max/min exposure compensation: "+maxExposureCompensation+"/"+minExposureCompensation+" brightness adjust available: "+enable;
        exposureBar.setOnSeekBarChangeListener(!enable?null:new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Bar progress p maps to compensation p + min. Example with min -3 and max 3: the
                // bar max is 6, so progress 0 gives -3, progress 3 gives 0 and progress 6 gives 3.
                if (progress <= Math.abs(minExposureCompensation)) {
                    camera.setExposureCompensation(progress + minExposureCompensation);
                } else {
                    camera.setExposureCompensation(progress + minExposureCompensation);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @Override
            @Instrumented
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Forwards the touch release to the VdsAgent instrumentation hook.
                VdsAgent.onStopTrackingTouch(this, seekBar);
            }
        });
        // The max is set before the progress, so the starting value is not clamped by a smaller
        // earlier max. Setting the progress fires the listener above whenever the value changes.
        // That resets compensation to min + |min|, which is 0 when min is not positive.
        exposureBar.setMax(maxExposureCompensation + Math.abs(minExposureCompensation));
        exposureBar.setProgress(Math.abs(minExposureCompensation));
    }

    @CallSuper
    public void startPreview(){
        camera.startPreview();
    }

    public void saveFile(String filePath,Runnable onSuccess){
        // The capture result arrives through this callback. onSuccess runs only after the bytes
        // have been written.
        camera.capture(t->saveFileAndRun(filePath,onSuccess,t));  // 保存到文件
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupTapToFocus(final View rootView, final FocusIndicator focusIndicator){
        // Shared by the tap handler, which writes it, and onManualFocusStart, which reads it to
        // place the indicator.
        final Point focusPoint = new Point();
        camera.setFocusListener(new FocusListener() {
            @Override
            public void onFocusCancel() {
                focusIndicator.cancelFocus();
            }

            @Override
            public void onManualFocusStop(boolean success) {
                String notify = "manual focus end result: "+success;
                if(success){
                    focusIndicator.showFocused();
                }else{
                    focusIndicator.showFailed();
                }
            }

            @Override
            public void onManualFocusStart(boolean success) {
                if(success){
                    // The indicator's layout params are cast to FrameLayout.LayoutParams, so the
                    // indicator must sit in a FrameLayout. Its margins set the indicator's
                    // top-left corner.
                    FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) focusIndicator.getLayoutParams();
                    layout.leftMargin = focusPoint.x;
                    layout.topMargin = focusPoint.y;
                    focusIndicator.setLayoutParams(layout);
                    focusIndicator.showFocusing();
                }else{
                    focusIndicator.cancelFocus();
                }
            }
            @Override
            public void onAutoFocusStart() {

            }

            @Override
            public void onAutoFocusStop() {

            }
        });
        GestureDetector gestureDetector = new GestureDetector(this,new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Example: a tap at (500, 300) with a 100x80 indicator stores (450, 260).
                focusPoint.x = (int)e.getX() - focusIndicator.getWidth()/2;  // center the focus indicator on the tap
                focusPoint.y = (int)e.getY() - focusIndicator.getHeight()/2;
                // Passes the indicator size and the raw tap point to the camera to define the
                // focus area.
                camera.manualFocus(focusIndicator.getWidth(),focusIndicator.getHeight(),(int)e.getX(),(int)e.getY());
                return false;
            }
        });
        // Returning true claims the whole gesture from the first ACTION_DOWN. The detector
        // therefore also receives the up event it needs to report a tap. The root view's own touch
        // handling never runs.
        rootView.setOnTouchListener((v,e)->{
            gestureDetector.onTouchEvent(e);
            return true;
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The camera is released only after the superclass has finished its destroy work.
        camera.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        camera.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        camera.resume();
    }
}
