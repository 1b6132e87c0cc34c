/*
 * Loads the SHMoblieUgcodeJni native library once at class load. The decrypt, key, init and uninit
 * wrappers return a fallback ("" or -1) when that load failed. dispatchToMainThread packs a task
 * id into a Message, and the main-looper handler passes it back to
 * SH_MoblieUgcode_ExecuteTask_Native. As a network Observer, the instance retries key
 * initialisation until isInitSuccess is true, but only while Constants.sendUgcode is set.
 */
package com.sohu.valsaro.control.jni;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valsaro.player.config.AppContext;
import com.valsaro.player.config.Constants;
import com.valsaro.player.config.NetworkMonitor;
import com.valsaro.player.utils.NetworkUtils;
import com.valsaro.player.tools.Logger;

import java.util.Observable;
import java.util.Observer;

/**
 * 实现对接口的调用
 */
public class MoblieUgcode implements Observer {
	public static final String TAG_TASKID = "SHMoblieUgcode_TaskID";

	public static final String TAG = "MoblieUgcode";
	public static final int PGC_VIDEO_INIT_KEY_SUCCESS = 0;
	public static final int PGC_VIDEO_INIT_KEY_FAILED = 1;

	public static MoblieUgcode mInstance = null;


	/**
	 * Double-checked locking: the outer null test skips the lock once the instance exists, and the
	 * inner test stops two threads that both saw null from each creating one.
	 */
	public static MoblieUgcode getInstance() {
		if (mInstance == null) {
			synchronized (MoblieUgcode.class) {
				if (mInstance == null) {
					mInstance = new MoblieUgcode();
				}
			}
		}
		return mInstance;
	}


	/**
	 * 将任务发送到主线程执行
	 * 
	 * @param taskID
	 */
	public static void dispatchToMainThread(final int taskID) {
		// The task id travels in the Bundle under TAG_TASKID, and the handler reads it back with
		// the same key; a missing key would read as 0.
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt(TAG_TASKID, taskID);
		msg.setData(bundle);
		SHMoblieUgcodeHandler.getInstance().getDispatcher().sendMessage(msg);
	}

	/**
	 * 持有main_thread的handler
	 */
	public static class SHMoblieUgcodeHandler {
		public static final SHMoblieUgcodeHandler getInstance() {
			return SingletonHolder.instance;
		}

		/**
		 * This handler is bound to the main looper, so every native task runs on the main thread,
		 * whichever thread sent the message.
		 */
		public Handler dispatchHandler = new Handler(Looper.getMainLooper()) {

			@Override
			public void handleMessage(Message msg) {
				SH_MoblieUgcode_ExecuteTask_Native(msg.getData().getInt(
						TAG_TASKID));
			};
		};

		private SHMoblieUgcodeHandler() {

		}

		public Handler getDispatcher() {
			return dispatchHandler;
		}

		public static class SingletonHolder {
			public final static SHMoblieUgcodeHandler instance = new SHMoblieUgcodeHandler();
		}
	}

	/**
	 * Set by the static block and checked by the wrappers before they call native code, because
	 * calling a native method whose library failed to load throws UnsatisfiedLinkError.
	 */
	public static boolean isLoadSuccess = false;
	public static boolean isInitSuccess = false;

	static {
		// Runs once, when the class is first used. Every failure, UnsatisfiedLinkError included,
		// is caught, so the class still loads and the wrappers fall back instead of throwing.
		try {
			Logger.debug(TAG,
					"load ugcode so " + "current-thread"
							+ Thread.currentThread().getName());
			System.loadLibrary("SHMoblieUgcodeJni");
			isLoadSuccess = true;
			Logger.debug(TAG, "load ugcode isLoadSuccess");
		} catch (Exception e) {
			e.printStackTrace();
			isLoadSuccess = false;
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
			isLoadSuccess = false;
		} catch (Error e) {
			e.printStackTrace();
			isLoadSuccess = false;
		}
	}

	public native static void SH_MoblieUgcode_ExecuteTask_Native(int taskID);
	
	/**
	 * When the library did not load this returns an empty string without calling native code, so
	 * callers cannot tell that case from an empty native result.
	 */
	public static String SH_MoblieUgcode_Decrypt(String decrypt) {
		if (isLoadSuccess) {
			return SH_MoblieUgcode_Decrypt_Native(decrypt);
		}
		return "";
	}
	
	public native static String SH_MoblieUgcode_Decrypt_Native(String decrypt);

	public native static String SH_MoblieUgcode_GetKey_Native(String runId,
			String ugCode);

	public static String SH_MoblieUgcode_GetKey(String runId, String ugCode) {
		Logger.debug(TAG, "SH_MoblieUgcode_GetKey, isLoadSuccess=" + isLoadSuccess
				+ ", videoId=" + runId + ", uuid=" + ugCode);
		if (isLoadSuccess) {
			String result = SH_MoblieUgcode_GetKey_Native(runId, ugCode);
			Logger.debug(TAG, "result=" + (result == null ? "null" : "<hidden>"));
			return result;
		}
		return "";
	}

	public native static int SH_MoblieUgcode_Init_Native();

	public native static int SH_MoblieUgcode_Uninit_Native();

	public static int SH_MoblieUgcode_Init() {
		if (isLoadSuccess) {
			return SH_MoblieUgcode_Init_Native();
		}
		return -1;
	}

	public static int SH_MoblieUgcode_Uninit() {
		if (isLoadSuccess) {
			return SH_MoblieUgcode_Uninit_Native();
		}
		return -1;
	}
	

	public void initPgcKey(){
		Logger.debug(TAG, "initPgcKey " + "current-thread"
				+ Thread.currentThread().getName());
		Logger.debug(TAG, "initPgcKey isLoadSuccess = " +isLoadSuccess);
		// Starts at 1 (PGC_VIDEO_INIT_KEY_FAILED) so that isInitSuccess ends false when the
		// library is not loaded; only a native return of exactly 0 counts as success.
		int retInitVideoKey = 1;
		if(isLoadSuccess){
			retInitVideoKey = SH_MoblieUgcode_Init_Native();
		}
		isInitSuccess = (retInitVideoKey == PGC_VIDEO_INIT_KEY_SUCCESS ? true : false);
		Logger.debug(TAG, "initPgcKey isInitSuccess = " +isInitSuccess);
	}

	@Override
	public void update(Observable observable, Object data) {
		// A network change retries init only while sendUgcode is on and init has not yet
		// succeeded; a netType of 0 or -1 from NetworkUtils is skipped.
		if(!Constants.sendUgcode){
			return;
		}		
		if(observable instanceof NetworkMonitor){
			if(!isInitSuccess){
				int netType = NetworkUtils.getNetworkType(AppContext.getContext());
				if(netType != 0 && netType != -1){
					initPgcKey();
				}
				
			}			
		}
	}
}
