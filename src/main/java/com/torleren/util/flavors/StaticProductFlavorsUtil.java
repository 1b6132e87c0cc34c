/*
 * Static startup checks plus a channel-name lookup. checkGIO and checkDebugBoolean throw
 * IllegalStateException when a build setting differs from the expected value. loadJiaguChannelName
 * asks JiaguHelper first. If that gives null, it compares the manifest's Application class name
 * with two known wrapper class names.
 */
package com.torleren.util.flavors;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

import jiagu.JiaguHelper;

class StaticProductFlavorsUtil {

    public StaticProductFlavorsUtil() {
    }

    public static void checkGIO(@NonNull Context context, boolean logEnable) {
        final int resId = context.getResources().getIdentifier("growingio_enable", "string", context.getPackageName());
        // An identifier of 0 means the string resource does not exist, so there is nothing to
        // compare and the check passes.
        if (resId == 0) {
            return;
        }
        // parseBoolean is true only for "true" in any case. A resource of "true" with logEnable
        // false throws, while "no" or "false" with logEnable false passes.
        if (logEnable != Boolean.parseBoolean(context.getString(resId))) {
            throw new IllegalStateException("GioEnable settings is " + context.getString(resId));
        }
    }

    public static void checkDebugBoolean(boolean debug) {
        final boolean[] apiConstsDebug = new boolean[]{
                false,
                false,
                false,
                false
        };
        // Every entry must equal debug. All four are false, so debug true throws on the first
        // entry and debug false returns normally.
        for (boolean flag : apiConstsDebug) {
            if (debug != flag) {
                throw new IllegalStateException(
                        "debug is : " + Arrays.toString(apiConstsDebug)
                );
            }
        }
    }

    @Nullable
    public static String loadJiaguChannelName(@NonNull Context context) {
        String jiaguChannelName = JiaguHelper.getChannelName(context.getApplicationContext());
        if (jiaguChannelName != null) {
            return jiaguChannelName;
        }
        // Reached only when JiaguHelper returns null, and the result may still be null.
        return getJiaguTypeByApplicationName(context, getApplicationClassName(context));
    }

    @Nullable
    private static String getJiaguTypeByApplicationName(Context context, String applicationName) {
        // A fixed class name gives "360"; an exact, case-sensitive match is required.
        if ("com.stub.StubApp".equals(applicationName)) {
            return "360";
        }

        // The name depends on the package, for example package a.b must report
        // a.b.MyWrapperProxyApplication to get "qq".
        if ((context.getPackageName() + ".MyWrapperProxyApplication").equals(applicationName)) {
            return "qq";
        }
        // Any other or null class name yields null, because equals on a literal never matches
        // null.
        return null;
    }

    @Nullable
    private static String getApplicationClassName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // ApplicationInfo.name is null when the manifest declares no Application class, and
            // that null flows back as the channel result.
            return applicationInfo.name;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, null is returned, and the caller then maps it to a
            // null channel.
            return null;
        }
    }
}
