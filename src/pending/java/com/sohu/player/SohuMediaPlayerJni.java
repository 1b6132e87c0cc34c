/*
 * Holds a fixed, null-terminated table of the app package name and slash-separated class paths,
 * returned whole by get_class and sized by get_class_num.
 */
package com.sohu.player;

public class SohuMediaPlayerJni {

    /**
     * The trailing null counts toward length, so get_class_num returns 9 and a reader must stop at
     * null.
     */
    public static String[] stringNames = {
	    "com.sohu.valsaro",                            //本程序包名
	    "com/sohu/player/SohuMediaPlayer",               //视频调用类
	    "com/sohu/player/SplendidPlayer",                //播放类
	    "com/sohu/player/SohuMediaPlayerItem",           //媒体信息类
	    "com/sohu/player/SohuOfflineDownload",           //离线下载实现类
	    "com/sohu/player/SohuDrm",                       //DRM许可请求类
	    "com/sohu/player/SohuMediaPlayerUtil",           //播放器SDK扩展接口类
	    "com/sohu/player/ValsaRoRender",               //播放类SURFACE渲染实现类
	    null,
    };
    
    public static String[] get_class() {
    	return stringNames;
    }
    
    public static int get_class_num() {
    	return stringNames.length;
    }
}
