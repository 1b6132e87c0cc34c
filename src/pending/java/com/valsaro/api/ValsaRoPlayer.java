/*
 * Public player facade that forwards commands to a shared download controller and turns its
 * numeric events into calls on a user-supplied monitor. The constructor checks that the SDK
 * context exists, obtains the controller and registers the play and display listeners on the event
 * center. Data-source methods lazily build a data provider, attach the loading and item listeners
 * to it and hand it to the controller before loading items. Playback calls delegate to the
 * controller. A static seek flag, set by seekTo and cleared by most other commands and events,
 * swallows one "prepared" state notice after a seek. release unregisters the listeners and
 * detaches everything from the controller.
 */
package com.valsaro.api;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import com.valsaro.player.b.ItemConverter;
import com.valsaro.player.b.PlayStatItem;
import com.valsaro.player.config.AppContext;
import com.valsaro.player.config.AppPreferences;
import com.valsaro.player.config.ProgressMonitor;
import com.valsaro.player.config.SdkConfig;
import com.valsaro.player.config.SettingsManager;
import com.valsaro.player.f.StatCollector;
import com.valsaro.player.g.DisplayEventSource;
import com.valsaro.player.g.DownloadController;
import com.valsaro.player.g.EventCenter;
import com.valsaro.player.g.LoadingStateListener;
import com.valsaro.player.g.PlayItemListener;
import com.valsaro.player.g.PlayerDataProvider;
import com.valsaro.player.g.PlayerEventSource;
import com.valsaro.player.h.VideoPlayer;
import com.valsaro.player.sohuvideoapp.AppSwitch;
import com.valsaro.player.sohuvideoapp.PlaybackReporter;
import com.valsaro.player.statistic.StatisticHelper;
import com.valsaro.player.tools.ConfigException;
import com.valsaro.player.tools.Logger;
import com.valsaro.player.tools.ServiceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频播放控制类。 <br>
 * <p>
 * 播放用法例子：
 * <pre>
 * <code>
 * ArrayList<SohuPlayerItemBuilder> data = ...;
 * ValsaRoPlayer player = new ValsaRoPlayer();
 * player.setDataSource(data, 0);
 * ... ...
 * player.changeDefinition(SohuPlayerItemDefinition.DEFINITION_HIGH); //切换清晰度
 * player.next(); //按顺序播放下一个
 * player.previous(); //按顺序播放前一个
 * player.seekTo(...); //跳转到某个位置
 * player.pause(); //暂停
 * ... ...
 * player.setSohuPlayerMonitor(monitor); //设置播放器状态监听器
 * player.setSohuPlayerStatCallback(statCallback) //设置统计监听器
 * </code>
 * </pre>
 * </p>
 */
public class ValsaRoPlayer {

	public static final String TAG = "ValsaRoPlayer";

	/**
	 * 播放器状态监听器
	 */
	public SohuPlayerMonitor mPlayerMonitor;

	/**
	 * 数据源处理类
	 */
	public PlayerDataProvider mPlayerDataProvider;

	/**
	 * 播放控制层
	 */
	public DownloadController mPlayerManager;

	/**
	 * 播放统计回调
	 */
	public SohuPlayerStatCallback mPlayStatCallback;

	/**
	 * Stored by setSohuScreenView only after a null check; the same view is also pushed into the
	 * controller, which is what actually renders it.
	 */
	public SohuScreenView mSohuScreenView;

	/**
	 * 上下文，通用
	 */
	public Context mContext;
	
	// 发起seek后置为true，用于忽略随后到来的准备完毕通知
	public static boolean isSeekToprepared = false;

	/**
	 * 新建播放器对象
	 */
	public ValsaRoPlayer() {

		Logger.debug(TAG, "ValsaRoPlayer new instance()");

		// The SDK init must have set the app context before any player is built; otherwise
		// ConfigException is thrown and init() never runs, so no listener is registered.
		if (AppContext.getContext() == null) {
			throw new ConfigException("U should init SDK using ValsaRoSDK.init(context) first!");
		}
		// Captured once here; ensureDatasource later uses it to construct the data provider.
		mContext = AppContext.getContext();

		// Logs a statistic action with empty extras each time an instance is created.
		StatisticHelper.logAction(19060, "", "", "");

		// init() runs after the context check.
		init();
	}

	/**
	 * Synchronized on this player, so two threads cannot both see a null provider and build two of
	 * them. The provider is built once per player (until release nulls it), but it is handed to
	 * the controller on every call, so a controller that was given null by release gets the
	 * current provider back.
	 */
	private synchronized void ensureDatasource() {
		if (mPlayerDataProvider == null) {
			Logger.debug(TAG, "ensureDatasource(), datasource == null");
			mPlayerDataProvider = new PlayerDataProvider(mContext);
			// The listeners must be attached before the provider is handed to the controller so
			// the first load reports start, success or failure to the monitor.
			mPlayerDataProvider.setLoadingListener(mLoadingStateListener);
			mPlayerDataProvider.setPlayItemListener(mPlayItemListener);
		} else {
			Logger.debug(TAG, "ensureDatasource(), datasource != null");
		}
		mPlayerManager.setDataProvider(mPlayerDataProvider);
	}

	private void init() {

		// Obtained through getInstance rather than constructed, so the controller is not owned by
		// this player alone.
		mPlayerManager = DownloadController.getInstance();

		// Instance field initializers run before the constructor body, so these listener fields
		// below are already built when registered here; release must unregister both.
		EventCenter.getInstance().register(mOnPlayEventListener);
		EventCenter.getInstance().register(mOnDisplayEventListener);

		// 初始化本地数据缓存
		SettingsManager.getInstance().load();

		SdkConfig sdkinfo = SdkConfig.getInstance();
		// Records the SDK version string on the config object during every player init.
		sdkinfo.setVersion("1.1.0");
		// 开始进度条的监控
		ProgressMonitor.getInstance().start();

		// Schedules the background app-presence statistic; it runs on another thread and does not
		// delay construction.
		checkSohuAppExit();

		StatisticHelper.logAction(35002, "", "", "");
	}

	/**
	 * 请求PAD 拉起播放PAD返回true，普通播放返回false
	 * 
	 * @param p
	 *            播放器所在的视图
	 * @return 是否按PAD方式播放
	 */
	public boolean PlayPAD(ViewGroup p) {

		// A null view means normal playback.
		if (null == p) {
			return false;
		}
		int oldWidth = p.getWidth();
		int oldHeight = p.getHeight();

		// Portrait layout (width smaller than height) is never PAD; equal width and height falls
		// through to the screen comparison.
		if (oldWidth < oldHeight) {
			// 高度大于宽度，竖屏，返回false
			return false;
		} else {
			try {
				// 宽度大于高度，全屏，需要判断视频宽度和屏幕是否一样
				Activity activity = (Activity) p.getContext();
				DisplayMetrics dm = new DisplayMetrics();
				activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
				int width = dm.widthPixels;
				int height = dm.heightPixels;
				// 确保宽大于高
				if (width < height) {
					int temp = width;
					width = height;
					height = temp;
				}
				Logger.debug(TAG, "请求pad, videoWidth=" + oldWidth + ", videoHight=" + oldHeight + ", windowWidth=" + width
						+ ", windowHight=" + height);
				// Each axis may differ by at most 50 pixels. Example: a 1920x1080 view on a
				// 1920x1080 display gives true; a 1280x720 view on that display differs by 640 in
				// width and gives false.
				if (Math.abs(oldWidth - width) > 50 || Math.abs(oldHeight - height) > 50) {
					// 视频尺寸与屏幕尺寸相差超过50，属于普通播放
					return false;
				}
				return true;
			} catch (Exception e) {
				// 转型异常
				return false;
			}
		}
	}

	/**
	 * 数据源设置，包括如下方法：
	 * <ul>
	 * <li>appendDataSource(SohuPlayerItemBuilder builder)
	 * <li>appendDataSource(ArrayList<SohuPlayerItemBuilder> lst)
	 * <li>setDataSource(ArrayList<SohuPlayerItemBuilder> lst,int index)
	 * </ul>
	 * @see #appendDataSource(com.valsaro.api.SohuPlayerItemBuilder)
	 * @see #appendDataSource(java.util.ArrayList)
	 * @see #setDataSource(com.valsaro.api.SohuPlayerItemBuilder)
	 * @see #setDataSource(java.util.ArrayList, int)
	 */
	// **********=======data source setting=====************************//

	/**
	 * 播放某个指定的视频片段。
	 *
	 * @param builder
	 *            片段构造器
	 * @see SohuPlayerItemBuilder
	 */
	public void setDataSource(SohuPlayerItemBuilder builder) {

		Logger.debug(TAG, "setDataSource()");

		// Ensures the controller holds a provider before playback is stopped and the new item is
		// loaded.
		ensureDatasource();

		// Playback of the old source is stopped before the provider's content is replaced.
		this.mPlayerManager.stopPlayback(false, true);

		mPlayerDataProvider.setDataSource(builder);
	}

	/**
	 * 播放某一个集合的视频，从指定位置开始
	 *
	 * @param list
	 *            视频集合
	 * @param startLayout
	 *            起始播放位置
	 */
	public void setDataSource(ArrayList<SohuPlayerItemBuilder> list, int startLayout) {
		Logger.debug(TAG, "setDataSource() list, index=" + startLayout);

		ensureDatasource();

		mPlayerManager.stopPlayback(false, true);

		// startLayout is the index of the first item to play; any range check happens inside the
		// provider.
		mPlayerDataProvider.setDataSource(list, startLayout);
	}

	/**
	 * 添加一个视频片段到列表末尾。
	 *
	 * @param builder
	 *            视频片段
	 */
	public void appendDataSource(SohuPlayerItemBuilder builder) {

		Logger.debug(TAG, "appendDataSource()");

		ensureDatasource();

		// Unlike setDataSource, nothing is stopped, so current playback continues while the item
		// is queued.
		mPlayerDataProvider.appendDataSource(builder);
	}

	/**
	 * 添加一个集合的视频到列表末尾
	 *
	 * @param lst
	 *            视频集合
	 */
	public void appendDataSource(ArrayList<SohuPlayerItemBuilder> lst) {

		Logger.debug(TAG, "appendDataSource");

		ensureDatasource();

		mPlayerDataProvider.appendDataSource(lst);
	}

	/**
	 * 获取当前正在播放列表中的视频列表
	 *
	 * @return 视频列表，没有数据源时为null
	 */
	public ArrayList<SohuPlayerItemBuilder> getVideoList() {

		Logger.debug(TAG, "getVideoList");

		if (mPlayerDataProvider != null) {
			// A new list is built from the provider's items on each call.
			return ItemConverter.convert(mPlayerDataProvider.getVideoItems());
		}

		// Reached before any data source is set and after release.
		return null;
	}

	// **********=========playback action=========************************//

	/**
	 * 开始播放视频
	 */
	public void play() {
		// The new Exception only captures a call stack for the trace log; nothing is thrown.
		Logger.trace(TAG, "ValsaRoPlayerplay", new Exception());
		// Clearing the flag lets the next prepared notice reach the monitor.
		isSeekToprepared = false;
		mPlayerManager.play();
	}

	/**
	 * 按下标播放某项视频
	 *
	 * @param index
	 *            视频位置
	 */
	public void playIndex(int index) {

		Logger.debug(TAG, "playIndex index = " + index);
		isSeekToprepared = false;
		mPlayerManager.playIndex(index);
	}

	/**
	 * 按顺序播放视频中的下一个（如果还有）
	 */
	public void next() {

		Logger.debug(TAG, "next");
		isSeekToprepared = false;
		mPlayerManager.playNext(false);
	}

	/**
	 * 按顺序播放上一个视频（如果还有）
	 */
	public void previous() {

		Logger.debug(TAG, "previous");
		isSeekToprepared = false;
		mPlayerManager.previous();
	}

	/**
	 * 暂停当前播放
	 */
	public void pause() {
		
		Logger.debug(TAG, "pause");
		isSeekToprepared = false;
		mPlayerManager.pause();
		// The provider is null until a data source is set; pause() is also called from the
		// listeners on load failures.
		if(mPlayerDataProvider != null)
		mPlayerDataProvider.pause();
	}

	/**
	 * 停止当前播放
	 * @param resumable
	 *            是否可继续播放
	 */
	public void stop(boolean resumable) {
		
		Logger.debug(TAG, "stop resumable = " + resumable);
		isSeekToprepared = false;
		// Passes false as the second argument, whereas setDataSource passes true.
		mPlayerManager.stopPlayback(resumable, false);
	}

	/**
	 * 跳转到指定播放进度
	 *
	 * @param whereto
	 *            指定播放进度
	 */
	public boolean seekTo(int whereto) {

		Logger.debug(TAG, "seekTo whereto = " + whereto);
		// Set before the seek so the next prepared state notice is swallowed once in the listener;
		// the flag stays set even when seekTo returns false, until another command or event clears
		// it. The flag is static, so all instances share it.
		isSeekToprepared = true;
		return mPlayerManager.seekTo(whereto);
	}

	/**
	 * 快进若干秒
	 * 
	 * @param sec
	 *            需要快进的时间，长度：秒
	 * @return 快进操作是否成功
	 */
	public boolean fastForward(int sec) {

		Logger.debug(TAG, "fastForward sec = " + sec);

		// Unlike seekTo, the seek flag is left untouched.
		return mPlayerManager.fastForward(sec);
	}

	/**
	 * 快退若干秒
	 * 
	 * @param sec
	 *            需要快退的时间，长度：秒
	 * @return 快退操作是否成功
	 */
	public boolean fastBackward(int sec) {

		Logger.debug(TAG, "fastBackward sec = " + sec);

		return mPlayerManager.fastBackward(sec);
	}

	/**
	 * 判断是否处于播放状态。
	 *
	 * @return boolean值，##TRUE:是，##FALSE:否
	 */
	public boolean isPlaybackState() {

		Logger.debug(TAG, "isPlaybackState");

		// && binds before ||, so this reads: state 880003 (labelled playing in the listener), or
		// state 880001 (labelled preparing) with auto-play on. Example: preparing with auto-play
		// true gives true; preparing with auto-play false gives false. getState is called up to
		// twice, so the two reads can differ.
		return mPlayerManager.getState() == 880003
				|| mPlayerManager.getState() == 880001
				&& mPlayerManager.isAutoPlay();
	}

	/**
	 * 判断是否处于暂停状态。
	 *
	 * @return boolean值，##TRUE:是，##FALSE:否
	 */
	public boolean isPauseState() {

		Logger.debug(TAG, "isPauseState");

		// 880004 is the state the listener labels paused.
		return 880004 == mPlayerManager.getState();
	}

	/**
	 * 判断当前是否在播放广告
	 *
	 * @return 广告播放状态
	 */
	public boolean isAdvertInPlayback() {

		Logger.debug(TAG, "isAdvertInPlayback");

		return mPlayerManager.isAdvertInPlayback();
	}

	/**
	 * 设置播放器的自动播放模式。
	 *
	 * @param autoPlay
	 *            自动播放模式，##TRUE:自动播放，##FALSE:不自动播放
	 */
	public void setAutoPlay(boolean autoPlay) {

		Logger.debug(TAG, "setAutoPlay, autoPlay=" + autoPlay);

		mPlayerManager.setAutoPlay(autoPlay);
	}

	/**
	 * 查看播放器是否配置成自动播放。
	 *
	 * @return boolean值，##TRUE:自动，##FALSE:不自动。
	 */
	public boolean isAutoPlay() {

		Logger.debug(TAG, "isAutoPlay");

		return mPlayerManager.isAutoPlay();
	}

	// **********=========data&&state query=========************************//

	/**
	 * 获取音频编码的播放音轨id
	 *
	 * @return SessionId
	 */
	public int getAudioSessionId() {

		Logger.debug(TAG, "getAudioSessionId");

		return mPlayerManager.getAudioSessionId();
	}

	/**
	 * 获取当前视频的完整时长
	 *
	 * @return 当前视频时长
	 */
	public int getDuration() {

		Logger.debug(TAG, "getDuration");

		return mPlayerManager.getDuration();
	}

	/**
	 * 返回当前播放进度位置
	 *
	 * @return 当前播放进度
	 */
	public int getCurrentPosition() {

		Logger.debug(TAG, "getCurrentPosition");

		return mPlayerManager.getCurrentPosition();
	}

	/**
	 * 获取当前视频清晰度
	 * 
	 * @return int值，清晰度，参考：{@link SohuPlayerItemDefinition}
	 */
	public int getCurrentDefinition() {

		Logger.debug(TAG, "getCurrentDefinition");

		return mPlayerManager.getCurrentDefinition();
	}

	/**
	 * 得到播放器支持的清晰度
	 *
	 * @return 清晰度列表
	 */
	public List<Integer> getSupportDefinitions() {

		Logger.debug(TAG, "getSupportDefinitions");

		return mPlayerManager.getSupportDefinitions();
	}

	// ***********************************************//

	/**
	 * 播放器状态监听器。设置播放器提供的各个监听器变量以便在状态发生改变时得到消息通知。<br>
	 *
	 * @param monitor
	 *            各类监听器
	 * @see SohuPlayerMonitor
	 */
	public void setSohuPlayerMonitor(SohuPlayerMonitor monitor) {

		Logger.debug(TAG, "setPlayerMonitor");

		// Read on every event; null disables callbacks, since every listener checks it before
		// calling.
		mPlayerMonitor = monitor;
	}

	/**
	 * 播放统计回调
	 */
	public void setSohuPlayerStatCallback(SohuPlayerStatCallback statCallback) {

		Logger.debug(TAG, "setSohuPlayerStatCallback()");

		this.mPlayStatCallback = statCallback;

		// p stays null when statCallback is null, which clears the collector's callback below.
		StatCollector.StatCallback p = null;
		if (this.mPlayStatCallback != null) {
			// Adapter from collector items to builders; a null item is forwarded as a null
			// builder.
			p = new StatCollector.StatCallback() {
				private SohuPlayerItemBuilder toBuilder(PlayStatItem item) {
					if (null == item) {
						return null;
					}
					return item.getBuilder();
				}

				@Override
				public void onEnd(PlayStatItem item, int time, boolean isTimeout) {
					Logger.debug(TAG, "onEnd()");
					// Reads the field at call time rather than a captured copy.
					mPlayStatCallback.onEnd(toBuilder(item), time, isTimeout);
				}

				@Override
				public void onHeartBeat(PlayStatItem item, int time) {
					Logger.debug(TAG, "onHeartBeat()");
					mPlayStatCallback.onHeartBeat(toBuilder(item), time);
				}

				@Override
				public void onRealVV(PlayStatItem item, int time) {
					Logger.debug(TAG, "onRealVV()");
					mPlayStatCallback.onRealVV(toBuilder(item), time);
				}

				@Override
				public void onVV(PlayStatItem item) {
					Logger.debug(TAG, "onVV()");
					mPlayStatCallback.onVV(toBuilder(item));
				}
			};
		}

		// Replaces whatever callback the collector held before.
		StatCollector.getInstance().setCallback(p);
	}

	/**
	 * set screen view to player
	 */
	public void setSohuScreenView(SohuScreenView view) {
		Logger.debug(TAG, "setSohuScreenView()");
		// A null view is ignored, so this method cannot detach a view; release does that by giving
		// the controller null.
		if (view == null)
			return;
		this.mSohuScreenView = view;
		mPlayerManager.setScreenView(view);
	}

	/**
	 * 释放SohuVideoPlayer中所有引用<br>
	 * 在SohuVideoPlayer退出时调用。
	 */
	public void release() {
		
		Logger.debug(TAG, "release");
		isSeekToprepared = false;
		// Both listeners registered in init are removed before playback is stopped.
		EventCenter.getInstance().unregister(mOnPlayEventListener);
		EventCenter.getInstance().unregister(mOnDisplayEventListener);

		mPlayerManager.stopPlayback(false, false);
		// Detaches the view and both ad callbacks from the controller.
		mPlayerManager.setScreenView(null);
		mPlayerManager.setAdvertCallback(null);
		mPlayerManager.setServerAdvertCallback(null);

		if (mPlayerDataProvider != null) {
			mPlayerDataProvider.release();
			// Nulling the provider makes the next data-source call build a fresh one through
			// ensureDatasource.
			mPlayerDataProvider = null;
			mPlayerManager.setDataProvider(null);
		}

		if (mPlayStatCallback != null) {
			// Goes through the null path so the collector's callback is cleared as well.
			setSohuPlayerStatCallback(null);
		}
	}

	/**
	 * 距上次记录超过一天时，在后台上报应用存在情况的统计
	 */
	public void checkSohuAppExit() {

		// Runs on the service manager's executor instead of the calling thread.
		ServiceManager.getInstance().submit(new Runnable() {
			@Override
			public void run() {
				long lastTimestamp = AppPreferences.getInstance().getLastTimestamp();
				// A negative timestamp counts as never recorded; 86400000 ms is 24 hours, so the
				// action is logged when the last record is older than a day.
				if (lastTimestamp < 0
						|| (System.currentTimeMillis() - lastTimestamp) > 86400000L) {
					// The action code depends on whether the app switch is enabled.
					int statTag = (AppSwitch.isEnabled() ? 19007 : 19006);
					StatisticHelper.logAction(statTag, "", "", "");
				}
			}
		});
	}

	/**
	 * 播放事件监听器
	 */
	public final PlayerEventSource.OnPlayEventListener mOnPlayEventListener = new PlayerEventSource.OnPlayEventListener() {

		@Override
		public void onError(int type, int extra) {
			Logger.error(TAG, "onError(), type=" + type + ", extra=" + extra);
			// Cleared even when no monitor is set.
			isSeekToprepared = false;

			if (mPlayerMonitor == null) {
				return;
			}

			// Any type other than the three listed is reported as UNKNOWN.
			SohuPlayerError playerError = SohuPlayerError.UNKNOWN;
			switch (type) {
			case 810001:
				playerError = SohuPlayerError.INTERNAL;
				break;
			case 810002:
				playerError = SohuPlayerError.NETWORK;
				break;
			case 810004:
				playerError = SohuPlayerError.NOTSURPORT;
				break;
			}

			mPlayerMonitor.onError(playerError);
		}

		@Override
		public void onNotify(int typee, int extra) {
			int type = typee;
			// Most branches return early when no monitor is set, so the pause() that follows the
			// failure callbacks only runs when a monitor exists.
			Logger.debug(TAG, "mOnPlayEventListener type=" + typee + ", extra=" + extra);
			
			switch (type) {
			case 800001: {
				// 程序准备进行播放
				isSeekToprepared = false;
				if (mPlayerMonitor == null) {
					return;
				}
				mPlayerMonitor.onPreparing();
			}
				break;
			case 800003:
				isSeekToprepared = false;
				if (mPlayerMonitor == null) {
					return;
				}
				mPlayerMonitor.onComplete();
				break;
			case 800015:
				isSeekToprepared = false;
				if (mPlayerMonitor == null) {
					return;
				}
				mPlayerMonitor.onLoadFail(SohuPlayerLoadFailure.MOBILE_LIMIT);
				//暂停掉视频
				pause();
				break;
			case 800002: {
				// 播放已经准备完毕
				isSeekToprepared = false;
				if (mPlayerMonitor == null) {
					return;
				}
				// This notice reports prepared and play back to back and, unlike the 880002 state
				// branch, ignores the seek flag.
				mPlayerMonitor.onPrepared();
				
				mPlayerMonitor.onPlay();
			}
				break;
			case 800008:
				// 移动网络下载提示
				isSeekToprepared = false;
				if (mPlayerMonitor == null) {
					return;
				}
				mPlayerMonitor.onLoadFail(SohuPlayerLoadFailure.DOWNLOADAPK_BACKGROUND);
				//暂停掉视频
				pause();
				break;
			case 800005:
				// 安装应用失败
				isSeekToprepared = false;
				if (mPlayerMonitor == null) {
					return;
				}
				mPlayerMonitor.onLoadFail(SohuPlayerLoadFailure.INSTALL_FAILED);
				//暂停掉视频
				pause();
				break;
			case 800006:
				// 应用播放开始
				isSeekToprepared = false;
				if (mPlayerMonitor == null) {
					return;
				}
				mPlayerMonitor.onAppPlayStart();
				break;
			case 800007:
				// 应用播放结束
				isSeekToprepared = false;
				if (mPlayerMonitor == null) {
					return;
				}
				mPlayerMonitor.onAppPlayOver();
				break;

			case 880000:   {
				// 播放状态变化
			  int playBackState = mPlayerManager.getState();
			  Logger.debug(TAG, "mOnPlayEventListener state="+playBackState);
			  switch (playBackState) {
			  
			  case 880001:
				  // 准备中
				  if (mPlayerMonitor == null) {
					  return;
				  }
				  mPlayerMonitor.onPreparing();
				  break;
			  case 880002:
				  // 准备完毕
				  if (mPlayerMonitor == null) {
					  return;
				  }
				  
				  // Example: seekTo sets the flag, the controller then reports state 880002, this
				  // branch clears the flag and returns without onPrepared; a second 880002 would
				  // reach the monitor. The preparing branch above does not clear the flag.
				  if (isSeekToprepared) {
					  	//避免在快进快退的时候还会有prepare消息过来。
					  	isSeekToprepared = false;
						return;
					}
				  mPlayerMonitor.onPrepared();
				  break;
			  case 880003:
				  // 播放中
				  isSeekToprepared = false;
				  if (mPlayerMonitor != null) {
				  		mPlayerMonitor.onPlay();
				  }
				  break;
			  case 880004:
				  // 暂停
				  isSeekToprepared = false;
				  if (mPlayerMonitor != null) {
				  		mPlayerMonitor.onPause();
				  }
				  break;
				case 880005:
					// 停止
					isSeekToprepared = false;
					if (mPlayerMonitor != null) {
						mPlayerMonitor.onStop();
					}
					break;
			  default:
				  break;
			  }
			  }
			  break;
			case 800012:
				int duration = mPlayerManager.getDuration();
				
				// A duration of zero or less returns before the reporter runs.
				if (duration <= 0) {
					return;
				}
				int position =mPlayerManager.getCurrentPosition();
				// 开始上报播放器相关信息
				PlaybackReporter.getInstance().report();
				if (mPlayerMonitor == null) {
					return;
				}
				// Position 0 is not forwarded, but cache progress still is.
				if(position!=0){
					mPlayerMonitor.onProgressUpdated(position, duration);
				}
				mPlayerMonitor.onCacheProgressUpdated(mPlayerManager.getCacheProgress());
				break;
			case 800010:
				if(null != mPlayerMonitor){
					mPlayerMonitor.onSkipHeader();
				}
				break;
			case 800011:
				if(null != mPlayerMonitor){
					mPlayerMonitor.onSkipTail();
				}
				break;
			case 800013:
				// Reported only when extra is 0.
				if(null != mPlayerMonitor && extra==0) {
					mPlayerMonitor.onDefinitionChanged();
				}
				break;
			case 800004:
				isSeekToprepared = false;
				if (mPlayerMonitor != null) {
					mPlayerMonitor.onPlayOver(ItemConverter.convert(
							mPlayerDataProvider == null ? null : mPlayerDataProvider.getCurrentItem()));
				}
				break;
			case 800014:
				if(null != mPlayerMonitor){
					// extra is forwarded unchanged as the buffering value.
					mPlayerMonitor.onBuffering(extra);
				}
				break;
			case 800017:
				isSeekToprepared = false;
				if (mPlayerMonitor != null) {
					mPlayerMonitor.onPausedAdvertClosed();
				}
				break;
			case 800016:
				isSeekToprepared = false;
				// Only clears the seek flag; the monitor is not told.
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Attached to the provider in ensureDatasource, so it only fires once a data source has been
	 * set.
	 */
	public final LoadingStateListener mLoadingStateListener = new LoadingStateListener() {

		@Override
		public void onStartLoading(LoadingStateListener.LoadingRequest request) {
			Logger.debug(TAG, "onStartLoading");
			if (mPlayerMonitor != null) {
				Logger.debug(TAG, "mPlayerMonitor.onStartLoading()");
				mPlayerMonitor.onStartLoading();
				
			}
		}

		@Override
		public void onLoadingComplete(LoadingStateListener.LoadingRequest request, Object data) {
			Logger.debug(TAG, "onLoadingComplete");
			if (mPlayerMonitor != null) {
				Logger.debug(TAG, "mPlayerMonitor.onLoadSuccess()");
				mPlayerMonitor.onLoadSuccess();
			}
		}

		@Override
		public void onLoadingFailed(LoadingStateListener.LoadingRequest request, int errorCode, String errorMsg, Object extra) {
			Logger.debug(TAG, "onLoadingFailed, errorCode:" + errorCode + ", errorMessage:" + errorMsg);
			if (mPlayerMonitor != null) {

				SohuPlayerLoadFailure failure = SohuPlayerLoadFailure.OTHER;
				// Maps load error codes to failure categories; several codes share one category,
				// and any unlisted code stays OTHER.
				switch (errorCode) {
				case 4003:
				case 4005:
				case 4006:
					failure = SohuPlayerLoadFailure.UNREACHED;
					break;

				case 4002:
				case 4009:
					failure = SohuPlayerLoadFailure.MOBILE_LIMIT;
					break;

				case 4004:
					failure = SohuPlayerLoadFailure.IP_LIMIT;
					break;

				case 4011:
					failure = SohuPlayerLoadFailure.PREVIOUS_NOT_EXIST;
					break;

				case 4010:
					failure = SohuPlayerLoadFailure.NEXT_NOT_EXIST;
					break;

				case 4007:
					failure = SohuPlayerLoadFailure.NOTSUPPORT_M3U8VIDEO;
					break;

				default:
					break;
				}

				Logger.debug(TAG, "mPlayerMonitor.onLoadingFailed()");
				// As with the play events, pause() runs only when a monitor is set.
				mPlayerMonitor.onLoadFail(failure);
				//暂停掉视频
				pause();
			}
		}

		@Override
		public void notifyNextPreviousState(boolean hasPrevious, boolean hasNext) {
			Logger.debug(TAG, "notifyNextPreviousState, hasPrevious = " + hasPrevious + ", hasNext = " + hasNext);
			if (mPlayerMonitor != null) {
				// Lets the UI enable or disable previous and next controls.
				mPlayerMonitor.onPreviousNextStateChange(hasPrevious, hasNext);
			}
		}
	};

	public final DisplayEventSource.OnDisplayEventListener mOnDisplayEventListener = new DisplayEventSource.OnDisplayEventListener() {

		@Override
		public void onVideoSizeChanged(VideoPlayer vp, int width, int height) {

			Logger.debug(TAG, "onVideoSizeChanged, width = " + width + ", height = " + height);

			if (mPlayerMonitor != null) {
				// Width and height are forwarded unchanged.
				mPlayerMonitor.onVideoSizeChanged(width, height);
			}
		}
	};

	public final PlayItemListener mPlayItemListener = new PlayItemListener() {

		@Override
		public void onPlayItemChanged(SohuPlayerItemBuilder builder, int index) {
			Logger.debug(TAG, "onPlayItemChanged, index = " + index + " , builder = " + builder.toString());
			// A new item starts without the seek suppression from the old one.
			isSeekToprepared = false;
			if (mPlayerMonitor != null) {
				mPlayerMonitor.onPlayItemChanged(builder, index);
			}
		}
	};

	/**
	 * 切换播放清晰度
	 * 
	 * @param definition
	 *            清晰度类型，详情参考：{@link SohuPlayerItemDefinition}
	 */
	public void changeDefinition(int definition) {

		Logger.debug(TAG, "changeDefinition definition = " + definition);
		// A definition change clears the seek flag like the other playback commands; the value is
		// passed as given and the controller decides what it accepts.
		isSeekToprepared = false;
		mPlayerManager.setDefinition(definition);
	}

}
