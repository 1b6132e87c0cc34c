/*
 * Gives every process other than the main one its own WebView data directory on Android 9 and
 * later, using the process name as the suffix, because WebView does not let several processes
 * share one data directory.
 */
package com.torleren.util;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.annotation.NonNull;

public class WebViewIsolation {

    /**
     * app log tag.
     */
    public static final String TAG = "KW_WebViewIsolate";

    /**
     * 核查当前进程是不是默认的，不是的话就隔离WebView数据。
     *
     * @param context context.
     */
    public static void isolate(@NonNull Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            long start = System.currentTimeMillis();
            final String processName = BuildUtils.getProcessName(context);
            // The main process, whose name equals the package name, keeps the default directory;
            // the suffix must be set before any WebView is created in the process.
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
                // Logs the elapsed milliseconds only when a suffix was set.
                LogDispatcher.info(TAG, "checkWebViewDir: " + (System.currentTimeMillis() - start));
            }
        }
    }
}
