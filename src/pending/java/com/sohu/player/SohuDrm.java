package com.sohu.player;

/**
 * 处理 player DRM 相关的类
 */

public class SohuDrm {
	public static final String TAG = "SohuDrm";
	public static boolean supportSohuDrm = false;
	
	public static class SingletonContainer{
		public static SohuDrm instance = new SohuDrm();
	}
	
	/**
	 * Loading the player library and probing support happen once, on the first getInstance.
	 */
	private SohuDrm(){
		DLog.v(TAG, "call SohuDrm SingletonContainer");
		SohuMediaPlayer.loadSo();		
		supportSohuDrm = SohuMediaPlayer.isSupportSohuPlayer();
	}
	
	/**
	 * 
	 * @return DRM 单例类实例
	 */
	public static SohuDrm getInstance(){
		DLog.v(TAG, "call SohuDrm getInstance");
		return SingletonContainer.instance;
	}
	
	/**
	 * DRM 初始化函数
	 * 
	 * @param path 请求的path
	 * @param server_url 服务器地址
	 * @return 如果返回 0 ，说明Drm初始化成功
	 */	
	public long init(String path, String server_url){
		DLog.v(TAG, "call SohuDrm init1supportSohuDrm=" + supportSohuDrm);
		if (!supportSohuDrm) {
			return -1;
		}
		
		// Only a zero handle from DRMInit counts as success. Every other handle, and missing
		// support, yields -1.
		long drmHandle = DRMInit(path, server_url);
		if (drmHandle == 0)  {
			return 0;
		}
		else {
			return -1;
		}
	}	
	
    /*
     * 初始化DRM SERVER 得到句柄.
     * 返回值: 句柄
     */
    public static native long DRMInit(String path, String server_url);
	
}
