/*
 * Caches whether the device is in power-save mode and keeps that flag current through a broadcast
 * receiver registered on first query. The first isPowerSaveMode call reads PowerManager once,
 * stores the result and registers the receiver on the application context; later calls return the
 * cached flag. The receiver overwrites the flag through setPowerSaveMode on each change broadcast.
 * releaseReceiver unregisters it and clears the field, so the next query reads the state again and
 * registers again.
 */
package com.torleren.util;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

import androidx.annotation.RequiresApi;

public class PowerSaveModeUtil {

    /**
     * Non-null exactly while a receiver is registered; volatile so the unlocked check in
     * isPowerSaveMode sees another thread's registration.
     */
    public volatile static PowerSaveReceiver receiver;
    /**
     * Last known state, written on the first query and by every change broadcast.
     */
    public static boolean POWER_SAVE_MODE;

    public static boolean setPowerSaveMode(boolean powerSaveMode) {
        PowerSaveModeUtil.POWER_SAVE_MODE = powerSaveMode;
        return powerSaveMode;
    }

    /**
     * 是否是省电模式
     *
     * @param context 推荐使用application.
     */
    public static boolean isPowerSaveMode(Context context) {
        // Double-checked locking: once registered, callers skip the lock, and the inner check
        // stops two racing threads from registering two receivers.
        if (receiver == null) {
            synchronized (PowerSaveModeUtil.class) {
                if (receiver == null) {
                    PowerManager powerManager = ((PowerManager) context.getSystemService(Context.POWER_SERVICE));
                    // A missing PowerManager counts as not in power-save mode.
                    POWER_SAVE_MODE = powerManager != null && powerManager.isPowerSaveMode();
                    receiver = new PowerSaveReceiver();
                    context.getApplicationContext().registerReceiver(receiver, new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
                }
            }
        }
        return POWER_SAVE_MODE;
    }

    public static void releaseReceiver(Application application, int level) {
        // Only TRIM_MEMORY_UI_HIDDEN releases the receiver; any other trim level keeps it
        // registered.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && receiver != null) {
            application.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static class PowerSaveReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            PowerManager powerManager = ((PowerManager) context.getSystemService(Context.POWER_SERVICE));
            // Re-reads the state from PowerManager rather than the intent.
            setPowerSaveMode(powerManager != null && powerManager.isPowerSaveMode());
        }
    }
}
