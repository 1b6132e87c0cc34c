package com.valsaro.api;

import android.content.Context;

import com.valsaro.player.config.AppContext;
import com.valsaro.player.config.Constants;
import com.valsaro.player.util.FileUtils;
import com.valsaro.player.tools.ConfigException;
import com.valsaro.player.tools.Logger;

/**
 * SohuPlayerSDK class to manage the initialization and release of the player.
 */
public class SohuPlayerSDK {
    public static final String TAG = "SohuPlayerSDK";

    /**
     * Releases the player.
     */
    public static final void close() {
        Logger.debug(TAG, "SohuPlayerSDK close()");
        AppContext.release();
    }

    /**
     * Initializes the SDK, should be called before playing a media.
     * If partner or appKey is empty, the application meta-data must be set.
     *
     * @param : context a context; its application context is used.
     */
    public static final void init(Context context) {
        Logger.debug(TAG, "SohuPlayerSDK init()");
        // A null context is rejected before any configuration is checked or stored.
        if (context == null) {
            // context can not be null.
            throw new ConfigException(
                    "U cannot give us a null context for initSDK, are u kidding me ?");
        }
        // Meta-data is required only when partner or appKey is empty. When both are set, the
        // manifest is not consulted.
        if (FileUtils.isEmpty(Constants.partner)
                || FileUtils.isEmpty(Constants.appKey)) {
            Logger.debug(TAG, "SohuPlayerSDK is open");
            if (!Constants.hasMetaData(context)) {
                throw new ConfigException(
                        "Application Meta-Data VALSARO  don't Set Please Set");
            }
        }
        // Only the application context is handed on, never the context passed in.
        AppContext.init(context.getApplicationContext());
    }

    /**
     * Sets whether the advertisement count down is shown.
     */
    public static void showAdCountDown(boolean shouldShow) {
        // This only stores the flag in Constants.autoStartEnabled.
        Constants.autoStartEnabled = shouldShow;
    }
}
