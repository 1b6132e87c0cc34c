/*
 * Observable state of a live push and recording screen, generic over the push task type, which
 * supplies the push url and the title shown as activeName. It tracks a status string resource,
 * speed, fps and camera, flash, recording and beauty toggles, plus a fixed BeautyFacesOption for
 * the filter levels. Setters return early on equal values and otherwise notify their own BR id.
 * Through RecordStateInterface, recording code can drive the screen without touching the bindable
 * getters.
 */
package com.torleren.bean.viewBean;

import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torleren.lib_liverecord.R;

import com.torleren.BR;

/**
 * 开播/录制的状态;
 */
public class RecordState<PushTask extends PushDetailInfo> extends BaseObservable implements RecordStateInterface {

    /**
     * Null until setPushTask runs; getPushUrl reads it without a check, so setPushTask must come
     * first.
     */
    private PushTask pushTask;
    /**
     * 当前录制状态
     */
    @StringRes
    private int recordStatus = R.string.record_status_thumb;
    private String activeName;
    /**
     * 当前录制速度
     */
    private int recordSpeed;
    /**
     * 当前视频FPS
     */
    private int videoFps;

    /**
     * 是否开启切换摄像头按钮
     */
    private boolean cameraSwitch;

    /**
     * 是否正在录制
     */
    private boolean inRecording;

    /**
     * 闪光灯是否打开
     */
    private boolean flashOpen;

    /**
     * 闪光灯是否可用
     */
    private boolean flashAvailable;

    /**
     * 是否开启美颜项功能
     */
    private boolean beauty;

    /**
     * Final, so bindings always see the same instance; level changes are notified by that object,
     * not by this class.
     */
    @Bindable
    public final BeautyFacesOption beautyFacesOption = new BeautyFacesOption();

    @Bindable
    public String getActiveName() {
        return activeName;
    }

    @Override
    public BeautyFacesOption getBeautyFacesOption() {
        return beautyFacesOption;
    }

    @Override
    public String getPushUrl() {
        return pushTask.getUrl();
    }

    @Bindable
    public int getRecordSpeed() {
        return recordSpeed;
    }

    @Bindable
    public int getRecordStatus() {
        return recordStatus;
    }

    @Bindable
    public int getVideoFps() {
        return videoFps;
    }

    @Override
    @Bindable
    public boolean isBeauty() {
        return beauty;
    }

    @Override
    @Bindable
    public boolean isCameraSwitch() {
        return cameraSwitch;
    }

    @Bindable
    public boolean isFlashAvailable() {
        return flashAvailable;
    }

    @Override
    @Bindable
    public boolean isFlashOpen() {
        return flashOpen;
    }

    @Override
    @Bindable
    public boolean isInRecording() {
        return inRecording;
    }

    /**
     * Only speed and fps return to 0; status, recording, flash, camera and beauty flags keep their
     * values. Going through the setters means a notification fires only for a value that was not
     * already 0.
     */
    @Override
    public void resetRecordState() {
        setRecordSpeed(0);
        setVideoFps(0);
    }

    @Override
    public void setBeauty(boolean beauty) {
        if (this.beauty == beauty) {
            return;
        }
        this.beauty = beauty;
        notifyPropertyChanged(BR.beauty);
    }

    @Override
    public void setCameraSwitch(boolean cameraSwitch) {
        if (this.cameraSwitch == cameraSwitch) {
            return;
        }
        this.cameraSwitch = cameraSwitch;
        notifyPropertyChanged(BR.cameraSwitch);
    }

    @Override
    public void setFlashAvailable(boolean flashAvailable) {
        if (this.flashAvailable == flashAvailable) {
            return;
        }
        this.flashAvailable = flashAvailable;
        notifyPropertyChanged(BR.flashAvailable);
    }

    @Override
    public void setFlashOpen(boolean flashOpen) {
        if (this.flashOpen == flashOpen) {
            return;
        }
        this.flashOpen = flashOpen;
        notifyPropertyChanged(BR.flashOpen);
    }

    @Override
    public void setInRecording(boolean inRecording) {
        if (this.inRecording == inRecording) {
            return;
        }
        this.inRecording = inRecording;
        notifyPropertyChanged(BR.inRecording);
    }

    public void setPushTask(PushTask pushTask) {
        // Equality is checked only when a task is already held, so the first call always proceeds.
        if (this.pushTask != null && this.pushTask.equals(pushTask)) {
            return;
        }
        this.pushTask = pushTask;
        // The argument must be non-null, since its title is read unconditionally; activeName is
        // assigned directly, so BR.activeName fires even when the title is unchanged.
        this.activeName = pushTask.getTitle();
        notifyPropertyChanged(BR.activeName);
    }

    @Override
    public void setRecordSpeed(int recordSpeed) {
        if (this.recordSpeed == recordSpeed) {
            return;
        }
        this.recordSpeed = recordSpeed;
        notifyPropertyChanged(BR.recordSpeed);
    }

    @Override
    public void setRecordStatus(@StringRes int recordStatus) {
        if (this.recordStatus == recordStatus) {
            return;
        }
        this.recordStatus = recordStatus;
        notifyPropertyChanged(BR.recordStatus);
    }

    @Override
    public void setVideoFps(int videoFps) {
        if (this.videoFps == videoFps) {
            return;
        }
        this.videoFps = videoFps;
        notifyPropertyChanged(BR.videoFps);
    }
}
