/*
 * Static pass-throughs to Glide: singleton access, cache directories, test-time setup and
 * teardown, and RequestManager lookup for each host type. Each method forwards its arguments
 * unchanged to the matching Glide call. Lifecycle binding and threading therefore behave exactly
 * as in Glide itself.
 */
package com.torleren.util.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public final class GlideUtils {

    //--<工具方法>--------------------------------

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Releases the Glide singleton, so the next Glide.get builds a fresh one.
        Glide.tearDown();
    }


    //--<Glide>--------------------------------

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }


    /**
     * 说明：默认磁盘缓存目录
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // Uses Glide's default cache name; the result may be null when no cache directory is
        // available.
        return Glide.getPhotoCacheDir(context);
    }


    @Nullable
    public static File getNamedPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // Like the method above, but the subdirectory name comes from cacheName.
        return Glide.getPhotoCacheDir(context, cacheName);
    }


    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Builds the singleton from the given builder instead of the default configuration.
        Glide.init(context, builder);
    }


    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlide(Glide glide) {
        // Installs an already built Glide instance as the singleton.
        Glide.init(glide);
    }


    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void resetForTests() {
        // The same call as tearDown, under a second name for tests.
        Glide.tearDown();
    }


    //--<RequestManager>--------------------------------

    @Deprecated
    @NonNull
    public static RequestManager with(@NonNull Activity activity) {
        // Platform Activity overload; FragmentActivity callers resolve to the overload further
        // down instead.
        return Glide.with(activity);
    }


    @Deprecated
    @NonNull
    public static RequestManager with(@NonNull Fragment fragment) {
        return Glide.with(fragment);
    }


    @NonNull
    public static RequestManager with(@NonNull Context context) {
        // An Application context gives a manager tied to the whole app rather than to one screen.
        return Glide.with(context);
    }

    @NonNull
    public static RequestManager with(@NonNull View view) {
        // Glide finds the fragment or activity that hosts the view and follows its lifecycle.
        return Glide.with(view);
    }


    @NonNull
    public static RequestManager with(@NonNull androidx.fragment.app.Fragment fragment) {
        // AndroidX fragment overload; requests follow that fragment's lifecycle.
        return Glide.with(fragment);
    }


    @NonNull
    public static RequestManager with(@NonNull FragmentActivity activity) {
        return Glide.with(activity);
    }
}
