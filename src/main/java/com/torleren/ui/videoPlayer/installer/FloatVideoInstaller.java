/*
 * Installer that picks how a video plays: inline, in a floating window, as audio, or through a
 * DLNA service. The mode comes from the host intent's ENTER_TYPE_KEY extra. startPlayback decides
 * the mode at start, resuming DLNA when the media service already holds this video. onEnterType
 * switches modes later and records lastEnterType for restartPlayback. Fragments, intents and
 * service classes come from model, which setModel must supply before any mode other than inline is
 * used. Float mode only stores serviceIntent and finishes the host; onDestroy then starts that
 * intent.
 */
package com.torleren.ui.videoPlayer.installer;

import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.services.BaseMediaPlayerNotificationService;
import com.torleren.services.MediaServiceManager;
import com.torleren.services.audio.AudioPlayerService;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.LogDispatcher;

/**
 * 浮窗视频安装器基类。
 */
public abstract class FloatVideoInstaller<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends BaseMediaViewInstaller<VideoInfo> implements EnterTypeListener {

  public static final String TAG = "KW_FloatVideoViewInst";

  /**
   * 模型
   */
  public AccountBindContract<VideoInfo> model;

  /**
   * 退出时启动的服务intent
   */
  public Intent serviceIntent;

  /**
   * 最近一次进入的方式
   */
  public int lastEnterType = EnterTypeListener.ENTER_TYPE_NONE;

  public FloatVideoInstaller(@NonNull VideoDetailViewModelProvider<VideoInfo> videoDetailViewModelDelegator) {
    super(videoDetailViewModelDelegator);
  }

  /**
   * 设置播放器模型
   */
  public void setModel(@NonNull AccountBindContract<VideoInfo> model) {
    this.model = model;
  }

  /**
   * 进入Dlna播放
   */
  public final void enterDlnaPlay(AccountBindContract<VideoInfo> model, VideoInfo videoInfo) {
    final AbsMediaViewFragment<VideoInfo> mediaFragment = model.createDlnaPlayFragment();
    final Intent dlnaPlayIntent = model.createDlnaPlayIntent(provider, videoInfo, playerFragment, false);
    // If either part is missing, an error is logged and the current fragment stays in place.
    if (mediaFragment == null || dlnaPlayIntent == null) {
      LogDispatcher.error(TAG, "enterDlnaPlay: 进入Dlna播放服务，但未提供音频播放fragment或intent: " + videoInfo, new IllegalArgumentException());
      return;
    }
    // Order: stop other services, giving this video's DLNA service class; start the DLNA intent;
    // then swap in the DLNA fragment.
    MediaServiceManager.stopOtherServices(provider.getContext(), model.getDlnaServiceClass(videoInfo));
    provider.startService(dlnaPlayIntent);
    showFragment(mediaFragment);
  }

  private void restartDlnaPlay(BaseVideoDetailInfo videoInfo) {
    enterDlnaPlay(model, (VideoInfo) videoInfo);
  }

  public final void refreshDlnaPlay(AccountBindContract<VideoInfo> model, VideoInfo videoInfo) {
    // Passes true where enterDlnaPlay passes false, and leaves the fragment alone: only the
    // service gets a new intent.
    final Intent dlnaPlayIntent = model.createDlnaPlayIntent(provider, videoInfo, playerFragment, true);
    if (dlnaPlayIntent == null) {
      LogDispatcher.error(TAG, "refreshDlnaPlay: 刷新Dlna播放服务，但未提供音频播放intent: " + videoInfo, new IllegalArgumentException());
      return;
    }
    provider.startService(dlnaPlayIntent);
  }

  /**
   * 进入音频播放
   */
  public final void enterAudioPlay(@NonNull AccountBindContract<VideoInfo> model, VideoInfo videoInfo) {
    final AbsMediaViewFragment<VideoInfo> audioPlayFragment = model.createAudioPlayFragment();
    final Intent audioPlayIntent = model.createAudioPlayIntent(provider.getContext(), videoInfo, playerFragment);
    if (audioPlayFragment == null || audioPlayIntent == null) {
      LogDispatcher.error(TAG, "enterAudioPlay: 进入音频播放服务，但未提供音频播放fragment或intent: " + videoInfo, new IllegalArgumentException());
      return;
    }
    // Same order as the DLNA entry: other services are stopped, then the audio intent starts, then
    // the audio fragment is shown.
    MediaServiceManager.stopOtherServices(provider.getContext(), model.getAudioServiceClass(videoInfo));
    provider.startService(audioPlayIntent);
    showFragment(audioPlayFragment);
  }


  /**
   * 从视频类型的启动中启动浮窗
   */
  private void enterFloatPlay(BaseVideoDetailInfo videoInfo) {
    checkOverlayAndStart(model, (VideoInfo) videoInfo);
  }

  /**
   * 从视频详情启动音频界面
   */
  private void enterAudioPlay(BaseVideoDetailInfo videoInfo) {
    enterAudioPlay(model, (VideoInfo) videoInfo);
  }

  private void enterDlnaPlay(BaseVideoDetailInfo videoInfo) {
    enterDlnaPlay(model, (VideoInfo) videoInfo);
  }

  /**
   * 停止音频播放器
   */
  private void stopAudioService() {
    provider.getContext().stopService(new Intent(provider.getContext(), AudioPlayerService.class));
  }

  /**
   * 检测浮窗权限，有权限时记录浮窗播放intent并退出
   */
  public final void checkOverlayAndStart(@NonNull AccountBindContract<VideoInfo> model, VideoInfo videoInfo) {
    // Below API 23 the runtime overlay check is skipped. Without permission, the checker fragment
    // is added and this method does nothing more; this class does not retry the float start. With
    // permission but no player fragment, nothing happens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(provider.getContext())) {
      // 检测是否有权限
      provider.getSupportFragmentManager()
          .beginTransaction()
          .add(new FloatVideoCheckerFragment(), "FloatVideoChecker")
          .commitAllowingStateLoss();
    } else if (playerFragment != null) {
      // 记录播放intent，在onDestroy时启动
      serviceIntent = model.createFloatPlayIntent(provider.getContext(), videoInfo, playerFragment);
      // 退出
      provider.finish();
    }
  }

  /**
   * 退出浮窗播放
   */
  public final void exitFloatPlay() {
    MediaServiceManager.stopOtherServices(provider.getContext(), null);
    // 清除请求参数
    provider.getIntent().removeExtra(EnterTypeListener.ENTER_TYPE_KEY);
    // Calls the base startPlayback directly; this class's override would see no extra, pick NONE
    // and call exitFloatPlay again.
    super.startPlayback();
  }

  // ------------------------------------------------------ 影响实例化的生命周期函数 ----------------------------------------------------

  @Override public void onEnterType(int enterType) {
    // Video info is read once, so each lambda below uses the info current at this call.
    final VideoInfo videoInfo = requireVideoInfo();
    switch (enterType) {
      case EnterTypeListener.ENTER_TYPE_NONE: {
        runImmediately(this::exitFloatPlay);
        break;
      }
      case EnterTypeListener.ENTER_TYPE_FLOAT: {
        runImmediately(() -> enterFloatPlay(videoInfo));
        break;
      }
      case EnterTypeListener.ENTER_TYPE_FLOAT_CHECK: {
        runImmediately(() -> enterAudioPlay(videoInfo));
        break;
      }
      case EnterTypeListener.ENTER_TYPE_DLNA_RESTART: {
        // Example: a last mode of DLNA (3) or DLNA restart (4) only sends the service a new
        // intent; any other last mode goes through the full DLNA entry.
        if (lastEnterType == EnterTypeListener.ENTER_TYPE_DLNA || lastEnterType == ENTER_TYPE_DLNA_RESTART) {
          // 之前已在Dlna播放，只刷新intent
          refreshDlnaPlay(model, videoInfo);
        } else {
          runImmediately(() -> restartDlnaPlay(videoInfo));
        }
        break;
      }
      case EnterTypeListener.ENTER_TYPE_DLNA: {
        // Types without a case, such as DLNA resume (5), do nothing here but are still stored in
        // lastEnterType.
        runImmediately(() -> enterDlnaPlay(videoInfo));
      }
    }
    // 保存进入方式
    lastEnterType = enterType;
  }

  @Override public void onDestroy() {
    // Runs on every destroy whatever the mode, stopping AudioPlayerService through
    // AppTaskExecutor. A float start recorded by checkOverlayAndStart is launched only now, after
    // the host was asked to finish.
    AppTaskExecutor.instance.execute(this::stopAudioService);
    if (serviceIntent != null) {
      LogDispatcher.info(TAG, "onDestroy: startService " + serviceIntent);
      provider.startService(serviceIntent);
    }
  }

  /**
   * 按最近一次的进入方式重新开始播放
   */
  @Override public void restartPlayback() {
    // Writes the last mode back into the intent that startPlayback reads. For example, a last mode
    // of DLNA (3) makes the restart call enterDlnaPlay again. Float mode restarts as plain playback.
    final int restartType = lastEnterType == EnterTypeListener.ENTER_TYPE_FLOAT ? EnterTypeListener.ENTER_TYPE_NONE : lastEnterType;
    // Only float is mapped; every other last mode, including NONE, is written back unchanged.
    provider.getIntent().putExtra(EnterTypeListener.ENTER_TYPE_KEY, restartType);
    super.restartPlayback();
  }

  /**
   * 需要调用model信息播放
   */
  @Override public void startPlayback() {
    final VideoInfo videoInfo = requireVideoInfo();
    // Without a model, serviceType stays null, which skips the resume check below.
    final Class<? extends BaseMediaPlayerNotificationService> serviceType = model != null ? model.getDlnaServiceClass(videoInfo) : null;
    // 判断类型
    final Intent runtimeIntent = provider.getIntent();
    int enterType = EnterTypeListener.ENTER_TYPE_NONE;
    // An explicit extra wins; only when there is none is the media service asked whether it
    // already plays this video.
    if (runtimeIntent.hasExtra(ENTER_TYPE_KEY)) {
      enterType = runtimeIntent.getIntExtra(ENTER_TYPE_KEY, ENTER_TYPE_NONE);
    } else {
      // 当前正在播放同一视频时恢复播放
      final MediaServiceManager.PlayableDetailInfo currentInfo = MediaServiceManager.INSTANCE.getCurrentInfo();
      if (currentInfo != null && serviceType != null && currentInfo.matches(videoInfo, serviceType)) {
        runtimeIntent.putExtra(EnterTypeListener.ENTER_TYPE_KEY, EnterTypeListener.ENTER_TYPE_DLNA_RESUME);
        enterType = EnterTypeListener.ENTER_TYPE_DLNA_RESUME;
      }
    }
    // Resume is recorded as DLNA, so a later DLNA restart only refreshes the intent, and
    // restartPlayback writes 3 back and re-enters through enterDlnaPlay.
    if (enterType == EnterTypeListener.ENTER_TYPE_DLNA_RESUME) {
      // 恢复播放
      lastEnterType = EnterTypeListener.ENTER_TYPE_DLNA;
    }
    if (enterType == EnterTypeListener.ENTER_TYPE_NONE) {
      // 直接播放
      exitFloatPlay();
    } else {
      // Every mode other than inline needs model, so a missing one throws here.
      if (model == null) {
        throw new IllegalStateException("音频播放，但未安装Model");
      }
      switch (enterType) {
        case EnterTypeListener.ENTER_TYPE_FLOAT:
          // Float is reached only through onEnterType, which finishes the host; restartPlayback
          // maps it to NONE before it can arrive here.
          throw new IllegalArgumentException("浮窗视频不允许作为启动activity时的播放器选择");
        case EnterTypeListener.ENTER_TYPE_FLOAT_CHECK:
          enterAudioPlay(model, videoInfo);
          break;
        case EnterTypeListener.ENTER_TYPE_DLNA:
        case EnterTypeListener.ENTER_TYPE_DLNA_RESTART:
          enterDlnaPlay(model, videoInfo);
          break;
        case EnterTypeListener.ENTER_TYPE_DLNA_RESUME:
          // 恢复播放
          resumeDlnaPlay(model, videoInfo);
          break;
        // Any other value, for example 6, throws.
        default:
          throw new IllegalArgumentException("不允许的媒体播放器初始化类型：" + enterType);
      }
    }
  }

  /**
   * 恢复Dlna播放
   */
  public final void resumeDlnaPlay(AccountBindContract<VideoInfo> model, VideoInfo videoInfo) {
    final AbsMediaViewFragment<VideoInfo> mediaFragment = model.createDlnaPlayFragment();
    // Unlike enterDlnaPlay, no service intent is built or started; the model is told to resume
    // instead.
    if (mediaFragment == null) {
      LogDispatcher.error(TAG, "resumeDlnaPlay: 恢复Dlna播放服务，但未提供音频播放fragment: " + videoInfo, new IllegalArgumentException());
      return;
    }
    // 恢复播放
    MediaServiceManager.stopOtherServices(provider.getContext(), model.getDlnaServiceClass(videoInfo));
    model.onResumeDlnaPlay(provider);
    showFragment(mediaFragment);
  }
}
