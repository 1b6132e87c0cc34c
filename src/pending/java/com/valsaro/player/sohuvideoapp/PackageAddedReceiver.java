/*
 * Watches package installs and fires a callback once the package named in AppSwitch.packageName is
 * added. register subscribes to package-added broadcasts and arms a one-shot timer task. onReceive
 * compares the installed package name and, on a match, calls the callback and then unregisters the
 * receiver.
 */
package com.valsaro.player.sohuvideoapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.valsaro.player.tools.Logger;

import java.util.Timer;

public class PackageAddedReceiver extends BroadcastReceiver {

    public Context context;
    public interface PackageAddedCallback {
        void onPackageAdded();
    }

    public PackageAddedCallback callback;

    public PackageAddedReceiver(Context context, PackageAddedCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void register() {
        Logger.debug("PackageAddedReceiver", "register PackageAddedReceiver " + this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addDataScheme("package");
        try {
            // Unregistering first keeps a repeated register call from leaving this receiver
            // registered twice; the exception thrown when it was not yet registered is ignored.
            context.unregisterReceiver(this);
        } catch (Exception e) {

        }
        context.registerReceiver(this, filter);
        // Runs PackageCheckTask once, five minutes (300000 ms) after registering, on a new Timer
        // thread.
        new Timer().schedule(new PackageCheckTask(this), 5 * 60 * 1000);
    }

    public void unregister() {
        Logger.debug("PackageAddedReceiver", "unregister PackageAddedReceiver " + this);
        try {
            context.unregisterReceiver(this);
        } catch (Exception e) {
            Logger.debug("PackageAddedReceiver", "PackageAddedReceiver is not registered or is already unregistered");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        Uri data = intent.getData();
        // For a package URI the scheme-specific part is the package name.
        String packageName = data.getSchemeSpecificPart();
        Logger.debug("PackageAddedReceiver", "PackageAddedReceiver onReceive PN: " + (packageName == null ? " null " : packageName));
        if (AppSwitch.packageName.equals(packageName)) {
            callback.onPackageAdded();
            unregister();
        }
    }
}
