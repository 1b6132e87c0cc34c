package com.valsaro.player.config;

import android.content.Context;
import android.os.Build;

import com.sohu.player.SohuOfflineDownload;
import com.valsaro.player.download.DownloadController;
import com.valsaro.player.util.FileUtils;
import com.valsaro.player.util.NetworkUtils;
import com.valsaro.player.tools.DeviceConstants;
import com.valsaro.player.tools.Logger;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lazily created singleton that initializes the offline download engine and, as an Observer of
 * NetworkMonitor, passes network changes on to it. initInApplicationCreate makes a limited number
 * of attempts to initialize the engine under the app's external cache directory and records
 * success in an AtomicBoolean. update ignores notifications until useP2p is on and initialization
 * has succeeded. It then turns connectivity into a type code (0 for no network, 2 for available, 3
 * for fast), pauses all downloads when offline, and passes the code and an allow flag to the
 * engine.
 */
public class P2PManager implements Observer {
    public static final String TAG = "P2PManager";

    /**
     * Decreased before each attempt, and attempts stop once it goes below zero. Starting at 10,
     * the values 10 down to 0 each allow one attempt, so there are 11 attempts in all.
     */
    public int initRetryCount = 10;
    public static P2PManager mInstance;
    public AtomicBoolean isInitSuccess = new AtomicBoolean(false);

    public static P2PManager getInstance() {
        if (mInstance == null) {
            synchronized (P2PManager.class) {
                if (mInstance == null) {
                    mInstance = new P2PManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns 0 for a null context or no network, 2 when a network is available, and 3 when it is
     * also fast; the elapsed time is only logged.
     */
    private int getP2PNetworkType(Context context) {
        Logger.info(TAG, "getP2PNetworkType()");

        long currentMs = System.currentTimeMillis();
        int type = 0;
        if (context == null) {
            return type;
        }
        if (NetworkUtils.isNetworkAvailable(context)) {
            type = 2;
            if (NetworkUtils.isFastNetwork(context)) {
                type = 3;
            }
        }
        long time = System.currentTimeMillis() - currentMs;
        Logger.info(TAG, "getP2PNetworkType() type : " + type + ", time : " + time);
        return type;
    }

    public void initInApplicationCreate(Context context) {
        if (isInitSuccess()) {
            Logger.warn(TAG, "initInApplicationCreate(), has init success, return");
            return;
        }
        if (initRetryCount < 0) {
            Logger.error(TAG, "initInApplicationCreate(), retry count under 0, return");
            return;
        }
        initRetryCount--;
        Logger.info(TAG, "initInApplicationCreate(), init, retry count : " + initRetryCount);
        String path;
        // The counter has already been decreased, so a missing cache directory or a failed
        // directory creation still uses up an attempt.
        if (context.getExternalCacheDir() != null) {
            path = context.getExternalCacheDir().getAbsolutePath();
            Logger.info(TAG, "initInApplicationCreate(), file path:" + path);
            if (FileUtils.ensureDirectory(path)) {
                long code = SohuOfflineDownload.getInstance().init(path,
                        "5.6.0",
                        DeviceConstants.getInstance().getDeviceId()       /* device Id */,
                        Build.VERSION.RELEASE /* android system version*/,
                        4,
                        FileUtils.parsePartner(Constants.partner),
                        getP2PNetworkType(context));
                // A non-negative return code counts as success. A negative one leaves the flag
                // false, so a later call can retry.
                isInitSuccess.set(code >= 0);
            }
        } else {
            path = null;
            Logger.error(TAG, "initInApplicationCreate(), file path:" + path);
        }
    }

    public boolean isInitSuccess() {
        return isInitSuccess.get();
    }

    @Override
    public void update(Observable observable, Object data) {

        Logger.info(TAG, "update() P2PManager");
        if (!Constants.useP2p) {
            return;
        }
        if (!isInitSuccess()) {
            Logger.error(TAG, "update() isInitSuccess = " + isInitSuccess());
            return;
        }
        if (observable instanceof NetworkMonitor) {
            int netType = 0;
            // Reads the shared context from AppContext, so AppContext.init must have run before
            // NetworkMonitor notifies this observer.
            boolean isAllowed = NetworkUtils.isNetworkAvailable(AppContext.getContext());
            if (!isAllowed) {
                DownloadController.getInstance().pauseAll();
            } else {
                if (NetworkUtils.isFastNetwork(AppContext.getContext())) {
                    netType = 3;
                } else {
                    netType = 2;
                }
            }
            Logger.info(TAG, "update(), netType = " + netType + ", allowConnect = " + (isAllowed ? 1 : 0));
            // When offline, netType stays 0 and the allow flag is 0; when online, the flag is 1
            // and netType is 2 or 3.
            SohuOfflineDownload.getInstance().p2pSetNetworkType(
                    netType,
                    isAllowed ? 1 : 0,
                    "");
        }
    }
}
