/*
 * Base application that publishes itself through a static instance set in onCreate, sets up shared
 * helpers at startup, and forwards memory trim signals to Glide and MemoryHelper. getInstance
 * returns null until onCreate has run.
 */
package com.torleren.base.app;

import androidx.appcompat.app.AppCompatDelegate;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.torleren.lib_libraryhelper.R;

import lib.common.util.AppHooks;
import lib.common.util.MemoryHelper;
import lib.common.util.ToastHelper;

public abstract class LibraryHelperApplication extends MultiDexApplication {

    public static LibraryHelperApplication instance;

    public static LibraryHelperApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppHooks.Companion.setAttachHook(() -> {
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // 初始化Toast
        ToastHelper.init(this);
        // Glide's ViewTarget keeps its request under this tag id, leaving the view's default tag
        // free for other code.
        ViewTarget.setTagId(R.id.glide_id);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).onTrimMemory(level);
        MemoryHelper.trimMemory(this, level);
    }
}
