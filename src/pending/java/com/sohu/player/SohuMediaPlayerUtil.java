/*
 * Static helpers for the player: one clears cached files through a native call, one stores
 * offline-cache settings in static fields that getters read back, one reports free disk space and
 * one picks a storage directory. The cache settings are shared process-wide and stay null or 0
 * until setMaxCacheSpace runs. Failures in the native and disk helpers are swallowed rather than
 * thrown.
 */
package com.sohu.player;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.math.BigInteger;

public class SohuMediaPlayerUtil {
	 final static public String TAG = "SohuMediaPlayerUtil";
	
	 /**
	  * Process-wide values, written only by setMaxCacheSpace.
	  */
	 public static String utilRootPath = null;
	 public static int	   utilCacheSize = 0;
	 public static int    utilCacheTime = 0;
	    
	 	/**
	 	 * Implemented in native code; if it is not linked, calling it raises UnsatisfiedLinkError,
	 	 * which clearCachedFiles catches.
	 	 */
	 	public native static void clearCachedAllFiles(String path);
	    
	    /**
	     * 清理缓存文件
	     * @param filePath 需要清理的路径
	     */
	    public static void clearCachedFiles(String filePath){
	    	// Skips the native call entirely when the player is unsupported, and logs and swallows
	    	// errors, so callers never see a failure.
	    	if (SohuMediaPlayer.isSupportSohuPlayer())
	    	{
		    	try
	            {
	    	        clearCachedAllFiles(filePath);
	            }
	            catch (UnsatisfiedLinkError e) 
	            {
	                DLog.i(TAG, "UnsatisfiedLinkError e.toString():"+ e.toString());
	                DLog.i(TAG, "UnsatisfiedLinkError e.getMessage():"+ e.getMessage());
	            } 
	            catch (Exception e) 
	            {
	                DLog.i(TAG, "Exception:"+ e.toString());
	            }
	    	}
	    }
	    
	    /**
	     * @brief 设置离线下载目录最大空间
	     */
	    public static void setMaxCacheSpace(int OfflineCacheSize,int OfflineCacheTime,String OfflineRootPath)
	    {
	    	utilCacheSize 		= OfflineCacheSize;
	    	utilCacheTime 		= OfflineCacheTime;
	    	utilRootPath   		= OfflineRootPath;
	    }
	    
	    public static int getCacheSize()
	    {
	    	return utilCacheSize;
	    }
	    
	    public static int getCacheTime()
	    {
	    	return utilCacheTime;
	    }
	    
	    public static String getRootPath()
	    {
	    	return utilRootPath;
	    }
	    
	    /**
	     * @brief 读取path所代表磁盘的剩余空间
	     * @param path 可以为磁盘中任意一个文件或目录
	     * @return 剩余空间字节数，出错时为0
	     */
	    public static BigInteger getFreeSpaceSize(String path)
	    { 
	    	try 
	    	  { 
	    		// A null or empty path, or any exception from StatFs, yields 0. BigInteger avoids
	    		// int overflow: 4096-byte blocks times 1,000,000 free blocks is 4,096,000,000,
	    		// above Integer.MAX_VALUE.
	    		if((null != path) &&(path.length() > 0))
	    		{
		    	    StatFs stat = new StatFs(path); 
		    	    BigInteger blockSize = BigInteger.valueOf(stat.getBlockSize()); 
		    	    BigInteger availableBlocks =BigInteger.valueOf(stat.getAvailableBlocks()) ; 
		    	    return availableBlocks.multiply(blockSize); 
	    		}
	    	  }
	    	catch (Exception e) 
	    	  { 
	    	  } 
	    	  return BigInteger.valueOf(0);
	    }
	    
	    public static String getSdcardPath() 
	    {
	        // Falls back to the system root directory when external storage is not mounted or its
	        // path is empty.
	        boolean exist = Environment.getExternalStorageState().equals(
	                Environment.MEDIA_MOUNTED);
	        if (exist) 
	        {
	            String mSdCardPath = Environment.getExternalStorageDirectory().getPath();

	            if ((null != mSdCardPath) && (mSdCardPath.length() > 0)) 
	            {
	                File path = null;
	                if (mSdCardPath.endsWith(File.separator)) 
	                {
	                    path = new File(mSdCardPath);
	                } 
	                else 
	                {
	                    path = new File(mSdCardPath + File.separator);
	                }

	                // Creates the directory when absent, and ignores the result of mkdirs.
	                if ( !path.exists() )
	                {
	                    path.mkdirs();
	                }
	                return path.getPath();
	            }
	        }
	        return Environment.getRootDirectory().getPath();
	    } 
	    
}
