package com.torleren.ui.videoPlayer.installer;

/**
 * 媒体播放的进入方式
 */
public interface EnterTypeListener {
  /**
   * 再入时携带的进入模式Key
   */
  String ENTER_TYPE_KEY = "enterWithType";

  /**
   * 普通播放
   */
  int ENTER_TYPE_NONE = 0x0;

  /**
   * 浮窗播放
   */
  int ENTER_TYPE_FLOAT = 0x1;

  /**
   * 音频播放
   */
  int ENTER_TYPE_FLOAT_CHECK = 0x2;

  /**
   * DLNA播放
   */
  int ENTER_TYPE_DLNA = 0x3;

  /**
   * 重新进入DLNA播放
   */
  int ENTER_TYPE_DLNA_RESTART = 0x4;

  /**
   * 恢复DLNA播放
   */
  int ENTER_TYPE_DLNA_RESUME = 0x5;

  /**
   * 进入方式变化回调
   */
  void onEnterType(int enterType);
}
