package com.valsaro.api;

import android.os.Handler;
import android.os.Message;

import com.valsaro.player.library.LibDownloadCallback;
import com.valsaro.player.library.PlayerLibManager;
import com.valsaro.player.tools.Logger;

/**
 * Class that manages player library downloading and loading.
 */
public class SohuPlayerLibManager {
    public static final String TAG = "SohuPlayerLibManager";
    /**
     * Non-null only from initSohuPlayer until the download is cancelled or declined.
     */
    public static PlayerLibManager mSohuPlayerlibManager;

    /**
     * Cancels the library download and releases the manager.
     */
    public static void cancelDownloadLib() {
        Logger.debug(TAG, "cancelDownloadLib");
        // Does nothing if init was never called or the manager was already released.
        if (mSohuPlayerlibManager != null) {
            mSohuPlayerlibManager.cancelDownload();
            mSohuPlayerlibManager = null;
        }
    }

    /**
     * Initializes the player library and reports the download and loading status to the callback.
     *
     * @param callback Implements SohuPlayerLibLoadListener to get initialization status.
     * <ul>
     * <li>onAskForDownload : Asks the user to confirm the library download.
     * <li>onDownloadComplete : Called after downloading completes.
     * <li>onProgressUpdate : Returns the download progress.
     * <li>onFailed : Called when downloading fails.
     * <li>onDownloadCancel : Called when downloading is canceled.
     * <li>onLoadResult : Reports whether the library was loaded successfully.
     * </ul>
     */
    public static void initSohuPlayer(final SohuPlayerLibLoadListener callback) {
        Logger.debug(TAG, "initSohuPlayer()");
        // The no-argument Handler binds to the calling thread's Looper. initSohuPlayer must
        // therefore run on a thread that has one, and every callback runs on that thread.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                Logger.debug(TAG, "initSohuPlayer handleMessage msg=" + msg.what);
                // Codes map as follows: 1 ask, 2 downloaded, 3 progress, 4 failed, 5 load result,
                // 6 cancelled. Any other code falls through to the default Handler handling.
                switch (msg.what) {
                    case 1:
                        if (callback != null) {
                            callback.onAskForDownload();
                        }
                        break;
                    case 5:
                        if (callback != null) { // load success or failed
                            // Only arg1 == 1 counts as loaded. Any other value is reported as a
                            // failure.
                            callback.onLoadResult(msg.arg1 == 1);
                        }
                        break;
                    case 3:
                        // msg.obj is cast before the null checks. A null obj skips the progress
                        // callback.
                        LibDownloadCallback.DownloadProgress obj = (LibDownloadCallback.DownloadProgress) msg.obj;
                        if (callback != null && obj != null) {
                            callback.onProgressUpdate(obj.completeSize, obj.totalSize);
                        }
                        break;
                    case 4:
                        if (callback != null) {
                            callback.onFailed();
                        }
                        break;
                    case 2:
                        if (callback != null) { // download success
                            callback.onDownloadComplete();
                        }
                        break;
                    case 6:
                        if (callback != null) {
                            callback.onDownloadCancel();
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                        break;
                }
            }
        };
        // The singleton is kept here so cancelDownloadLib and onDownloadLibComfirm can reach it
        // later.
        mSohuPlayerlibManager = PlayerLibManager.getInstance();
        mSohuPlayerlibManager.init(new LibDownloadCallback(handler));
    }

    /**
     * Returns whether the so library needs to be downloaded.
     *
     * @return true : need download so; return false : do not need download so.
     */
    public static boolean isNeedDownLoadSo() {
        Logger.debug(TAG, "isNeedDownLoadSo");
        return !PlayerLibManager.getInstance().isLibReady();
    }

    /**
     * Returns whether the player is supported.
     *
     * @return true : the player is supported.
     * false : the player is not supported.
     */
    public static boolean isSupportSohuPlayer() {
        Logger.debug(TAG, "isSupportSohuPlayer");
        return PlayerLibManager.getInstance().isSupported();
    }

    /**
     * If the library is not downloaded, user will receive a download request. Choose yes to allow downloading of library file,
     * otherwise choose no.
     *
     * @param needDownload User chooses yes, needDownload is true ;
     *                     user chooses no, needDownload is false.
     */
    public static void onDownloadLibComfirm(boolean needDownload) {
        Logger.debug(TAG, "onDownloadLibComfirm");
        // On acceptance the reference is kept, so cancelDownloadLib can still stop the download.
        if (mSohuPlayerlibManager != null) {
            mSohuPlayerlibManager.confirmDownload(needDownload);
        }
        // On refusal the reference is cleared even if it was already null.
        if (!needDownload) {
            mSohuPlayerlibManager = null;
        }
    }

    /**
     * Sets the dec directory of the player library.
     *
     * @param path Directory path.
     */
    public static void setMyDecdir(String path) {
        // The path setters go straight to the singleton and do not need initSohuPlayer first.
        Logger.debug(TAG, "setMyDecdir, path=" + path);
        PlayerLibManager.getInstance().setDecDir(path);
    }

    /**
     * Sets the sec directory path and file name of the player library.
     *
     * @param path     Directory path.
     * @param fileName File name.
     */
    public static void setMySecdir(String path, String fileName) {
        Logger.debug(TAG, "setMySecdir, path=" + path + "; fileName=" + fileName);
        PlayerLibManager.getInstance().setSecDir(path, fileName);
    }

    /**
     * Sets the path and file name of the player library.
     *
     * @param path     Library path.
     * @param fileName Library file name.
     */
    public static void setMylibPath(String path, String fileName) {
        Logger.debug(TAG, "setMylibPath, path = " + path + "; fileName=" + fileName);
        PlayerLibManager.getInstance().setLibPath(path, fileName);
    }

    /**
     * Sets the directory of the P2P library.
     *
     * @param path Directory path of the library.
     */
    public static void setP2PlibDir(String path) {
        Logger.debug(TAG, "setP2PlibDir, path=" + path);
        PlayerLibManager.getInstance().setP2PLibDir(path);
    }
}
