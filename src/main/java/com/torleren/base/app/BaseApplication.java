/*
 * Base application that keeps a process-wide instance, set in attachBaseContext (the earliest
 * point at which the application has a context) so that it is available before onCreate. onCreate
 * turns on vector drawables from resources, initializes toasts, and gives Glide a dedicated view
 * tag id. onTrimMemory passes the trim level to Glide and to the power-save receiver release.
 */
package com.torleren.base.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDexApplication;

import com.torleren.lib_base.R;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.PowerSaveModeUtil;
import com.torleren.util.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;

public abstract class BaseApplication extends MultiDexApplication {

    public static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        instance = this;
        // onAppAttached is empty here, so this only queues a no-op task on the executor.
        AppTaskExecutor.INSTANCE.execute(BaseApplication::onAppAttached);
    }

    public static void onAppAttached() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ToastUtil.init(this);
        // Glide stores its request under this id, so other uses of View.setTag on the same views
        // do not collide with it.
        ViewTarget.setTagId(R.id.glide_id);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
        PowerSaveModeUtil.releaseReceiver(this, level);
    }
}
