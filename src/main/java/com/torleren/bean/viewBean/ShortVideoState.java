/*
 * Observable state of a short video recorder screen: section count, total duration, flash and
 * recording flags, and the beauty toggle, which starts on. canComplete and recordingPaused are
 * computed from other fields, so the setters of those fields notify them. recordStarted latches
 * true on the first setInRecording(true), and nothing in this class clears it. Marking the flash
 * unavailable also turns it off.
 */
package com.torleren.bean.viewBean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torleren.BR;

/**
 * 短视频录制状态
 */
public class ShortVideoState extends BaseObservable implements ShortVideoRecordInterface {
    /**
     * 当前小节数
     */
    private int sectionCount;

    /**
     * 视频总时长
     */
    private long totalDuration;

    /**
     * 闪光灯是否可用;
     */
    private boolean flashAvailable;

    /**
     * 闪光灯是否打开
     */
    private boolean flashOpen;

    /**
     * 是否正在录制;
     */
    private boolean inRecording;

    /**
     * 是否开始录制;
     */
    private boolean recordStarted;

    /**
     * 是否开启美颜项功能
     */
    private boolean beauty = true;

    @Bindable
    public int getSectionCount() {
        return sectionCount;
    }

    @Bindable
    public boolean isBeauty() {
        return beauty;
    }

    /**
     * 总时长达到 10 秒后才可完成录制
     */
    @Bindable
    public boolean isCanComplete() {
        // Example: 9999 gives false, 10000 gives true.
        return totalDuration >= 10000;
    }

    @Bindable
    public boolean isFlashAvailable() {
        return flashAvailable;
    }

    @Bindable
    public boolean isFlashOpen() {
        return flashOpen;
    }

    @Bindable
    public boolean isInRecording() {
        return inRecording;
    }

    @Bindable
    public boolean isRecordStarted() {
        return recordStarted;
    }

    @Bindable
    public boolean isRecordingPaused() {
        // Example: before any recording both flags are false, giving false; after
        // setInRecording(true) then setInRecording(false), it gives true.
        return !inRecording && recordStarted;
    }

    public void setBeauty(boolean beauty) {
        if (this.beauty == beauty) {
            return;
        }
        this.beauty = beauty;
        notifyPropertyChanged(BR.beauty);
    }

    /**
     * Camera switch state is not kept here; the call has no effect.
     */
    @Override
    public void setCameraSwitch(boolean cameraSwitch) {
    }

    @Override
    public void setFlashAvailable(boolean flashAvailable) {
        if (this.flashAvailable == flashAvailable) {
            return;
        }
        this.flashAvailable = flashAvailable;
        notifyPropertyChanged(BR.flashAvailable);
        // Keeps the flash from staying open when it is unavailable; setFlashOpen notifies
        // flashOpen only if the flash was open.
        if (!this.flashAvailable) {
            setFlashOpen(false);
        }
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
        if (this.inRecording && !recordStarted) {
            recordStarted = true;
            notifyPropertyChanged(BR.recordStarted);
        }
        // Sent on every real change of inRecording, since recordingPaused depends on it.
        notifyPropertyChanged(BR.recordingPaused);
    }

    @Override
    public void setSectionCount(int sectionCount) {
        if (this.sectionCount == sectionCount) {
            return;
        }
        this.sectionCount = sectionCount;
        notifyPropertyChanged(BR.sectionCount);
    }

    @Override
    public void setTotalDuration(long totalDuration) {
        if (this.totalDuration == totalDuration) {
            return;
        }
        this.totalDuration = totalDuration;
        // Only canComplete is notified; there is no bindable getter for totalDuration itself.
        notifyPropertyChanged(BR.canComplete);
    }
}
