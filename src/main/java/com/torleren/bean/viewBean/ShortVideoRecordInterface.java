package com.torleren.bean.viewBean;

/**
 * 短视频录制状态接口;
 */
public interface ShortVideoRecordInterface {
    /**
     * 当前小节数
     */
    void setSectionCount(int sectionCount);

    /**
     * 视频总时长
     */
    void setTotalDuration(long totalDuration);

    /**
     * 是否开启切换摄像头按钮
     */
    void setCameraSwitch(boolean cameraSwitch);

    /**
     * 是否正在录制;
     */
    void setInRecording(boolean inRecording);

    /**
     * 闪光灯是否打开;
     */
    void setFlashOpen(boolean flashOpen);

    /**
     * 闪光灯是否可用;
     */
    void setFlashAvailable(boolean flashAvailable);
}
