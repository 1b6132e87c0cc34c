package com.torleren.lib_qiniupili;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * 直播推流的摄像头预览画面 (推流 SDK 在其上绘制预览); 录制界面的布局只把它当作一个视图来绑定
 */
public class CameraPreviewFrameView extends GLSurfaceView {

    public CameraPreviewFrameView(Context context) {
        super(context);
    }

    public CameraPreviewFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
