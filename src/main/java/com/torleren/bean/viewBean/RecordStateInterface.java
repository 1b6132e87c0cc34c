/*
 * Recording-side contract implemented by RecordState: a recorder updates status, speed, fps,
 * flash, camera, recording and beauty state through it, and reads the push url and the beauty
 * levels.
 */
package com.torleren.bean.viewBean;

import androidx.annotation.StringRes;

/**
 * 开播/录制的状态;
 */
public interface RecordStateInterface {
    boolean isInRecording();

    void setInRecording(boolean inRecording);

    void setRecordStatus(@StringRes int recordStatus);

    void setRecordSpeed(int recordSpeed);

    void setVideoFps(int videoFps);

    boolean isFlashOpen();

    void setFlashOpen(boolean flashOpen);

    void setCameraSwitch(boolean cameraSwitch);

    boolean isCameraSwitch();

    void resetRecordState();

    void setFlashAvailable(boolean flashAvailable);

    boolean isBeauty();

    void setBeauty(boolean beauty);

    BeautyFacesOptionInterface getBeautyFacesOption();

    String getPushUrl();

}
