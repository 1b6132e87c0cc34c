/*
 * Wraps the native P2P download service in a singleton. Its constructor loads the player libraries
 * and decides once whether P2P is supported. While support is off, every public call returns -1 or
 * does nothing. is_init records a successful init, so repeat calls skip native code until uninit
 * clears it.
 */
package com.sohu.player;

/**
 * 处理 P2P Download 相关的类
 */

public class SohuOfflineDownload {
	public static final String TAG = "SohuOfflineDownload";
	public static SohuOfflineDownload mInstance = null;
	public static boolean supportP2PDownload = false;

	public boolean is_init = false; // 是否正确初始化

	public static class SingletonContainer{
		public static SohuOfflineDownload instance = new SohuOfflineDownload();
	}

	private SohuOfflineDownload(){
		SohuMediaPlayer.loadSo();
		// Support needs both the player library and the isLoadP2PSo config flag. The result is
		// static, so it applies to every caller.
		supportP2PDownload = SohuMediaPlayer.isSupportSohuPlayer() && SohuMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo;
	}

	/**
	 *
	 * @return P2P下载单例类实例
	 */
	public static SohuOfflineDownload getInstance(){
		return SingletonContainer.instance;
	}

    /*
     * 初始化P2P的服务进程，让后台服务跑起来
	 * cid			媒资 ID，下载是对应 album ID
	 * vid			具体视频 ID
	 * url			视频 url
	 * gbcode		国标码
	 * finishVal	完成比例 0~100
	 * priority		任务优先级
	 * dur_time		视频时长
	 *
     * 返回值: 0 - 成功  其他- 失败
     */
	public long init(String cid, String vid, String url, String gbcode, int finishVal, int priority, int dur_time) {
		if(!supportP2PDownload) {
			return -1;
		}

		long retVal = 0;
		// When already initialized, init returns 0 without calling native code again. A nonzero
		// native result leaves is_init false, so the next call retries.
		if(!is_init) {
			try {
				retVal = SohuOfflineDownload.initServer(cid, vid, url, gbcode, finishVal, priority, dur_time);
				DLog.v(TAG, "P2PDownload:init ret = " + retVal);

				if(retVal == 0) {
					is_init = true;
				}
			} catch (UnsatisfiedLinkError e) {
				DLog.i(TAG, "UnsatisfiedLinkError e.toString():" + e.toString());
				DLog.i(TAG, "UnsatisfiedLinkError e.getMessage():" + e.getMessage());
				// A missing native method turns off P2P for the rest of the process, so later
				// init, uninit and port calls return early.
				supportP2PDownload = false;
				retVal = -1;
			} catch (Exception e) {
				DLog.i(TAG, "Exception:" + e.toString());
				supportP2PDownload = false;
				retVal = -1;
			}
		}

		return retVal;
	}

    /*
     * 退出 P2P 的服务进程，设为空闲
     */
	public void uninit() {
		if(!supportP2PDownload) {
			return;
		}

		uninitServer();
		is_init = false;
	}


    /*
     * 监听下载服务的端口号。
	 *
     * 返回值: -1—不支持  0—失败  其他-  下载服务的端口号
     */
	public short getDownloadServerPort(){
		if(!supportP2PDownload)
			return -1;

		// Per the native contract, 0 means failure and any other value is the listening port. The
		// -1 above only marks lack of support.
		short retP = getServerPort();
		return retP;
	}


	/**
	 * Network type codes from 0 to 4, passed as netType to p2pSetNetworkType.
	 */
	public static class SHNetType {
		public static final int SHNET_NONE 		= 0;
		/*unknow */
		public static final int SHNET_WIRELINE 	= 1;
		/*cable-- LAN */
		public static final int SHNET_WIFI 		= 2;
		/*wifi */
		public static final int SHNET_3G 		= 3;
		/*3g */
		public static final int SHNET_2G 		= 4;
		/*2g */
	}

	/**
	 * Platform codes 4 to 6, for Android phone, pad and TV.
	 */
	public static class SohuPlatformType {
	/******************************************************************
	android platform type
	******************************************************************/
		public static final int PLATFORM_ANDROID_PHONE 	= 4;
		public static final int PLATFORM_ANDROID_PAD	= 5;
		public static final int PLATFORM_ANDROID_TV		= 6;
	}
	// 通知底层，设备网络类型, 和是否允许上传
	public void p2pSetNetworkType(int netType, int allowConnect, String ips) {
		if(!supportP2PDownload)
			return;

		DLog.i(TAG, "p2pSetNetworkType:allowConnect = " + allowConnect);
		onSetNetworkType(netType, allowConnect, ips);
	}

	/*
	 * 初始化P2P下载服务
	 * 返回值: 0 - 成功  其他- 失败
	 */
	public static native long initServer(String cid, String vid, String url, String gbcode,
	                                      int finishVal, int priority, int dur_time);

	public static native void uninitServer();

    /*
     * 监听下载服务的端口号。
	 *
     * 返回值: 0—失败  其他-  下载服务的端口号
     */
	public static native short getServerPort();

    /*
     * 设置网络环境，和是否允许上传
     */
	public static native void onSetNetworkType(int net_type, int allow, String ips);

}
