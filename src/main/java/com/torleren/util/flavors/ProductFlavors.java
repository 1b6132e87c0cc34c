/*
 * Supplies the app's network settings and third-party SDK keys. installApplicationImpl has to run
 * first: it stores the Application, and getAppSdkKeySet throws until then. Each getAppSdkKeySet
 * call reads the package meta-data again and builds a new AppSdkKeySet, with the small static
 * helpers turning each entry into a string, an empty string or null. loadChannelName reads the
 * CHANNEL entry the same way, but through whatever Context it is given.
 */
package com.torleren.util.flavors;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.util.AppSdkKeySet;
import com.torleren.util.GrowingIoConfig;
import com.torleren.util.KeyAndSecret;
import com.torleren.util.PolyvConfig;
import com.torleren.util.SinaAppKey;

/**
 * Base of the product flavors: the network settings are the app's own ({@link AppNetworkFlavors}), and the
 * SDK keys come from the manifest's application meta-data, which the build writes; every other hook keeps
 * the defaults of {@link BaseProductFlavors}. A channel flavor overrides what it changes.
 */
public class ProductFlavors extends BaseProductFlavors {

    /** Keys whose meta-data is absent are empty; the optional platforms are then left out (null). */
    static final String META_UMENG_KEY = "UMENG_APPKEY";
    static final String META_UMENG_SECRET = "UMENG_MESSAGE_SECRET";
    static final String META_UMENG_ONE_KEY_VERIFY = "sdk.umeng.oneKeyVerify";
    static final String META_BAIDU = "sdk.baidu";
    static final String META_GROWING_IO_PROJECT = "sdk.growingio.projectId";
    static final String META_GROWING_IO_SCHEME = "sdk.growingio.urlScheme";
    static final String META_IRE = "sdk.ire";
    static final String META_QQ_KEY = "sdk.qq.appId";
    static final String META_QQ_SECRET = "sdk.qq.appKey";
    static final String META_WEIXIN_KEY = "sdk.weixin.appId";
    static final String META_WEIXIN_SECRET = "sdk.weixin.secret";
    static final String META_SINA_KEY = "sdk.sina.appKey";
    static final String META_SINA_SECRET = "sdk.sina.secret";
    static final String META_SINA_CALLBACK = "sdk.sina.callbackUrl";
    /**
     * This flag and the other enabled flag are read with getBoolean, so they must be written as
     * booleans; a missing entry, or a value of another type, reads as false.
     */
    static final String META_HUAWEI = "sdk.huawei.enabled";
    static final String META_XIAOMI_KEY = "sdk.xiaomi.appId";
    static final String META_XIAOMI_SECRET = "sdk.xiaomi.appKey";
    static final String META_OPPO_KEY = "sdk.oppo.appKey";
    static final String META_OPPO_SECRET = "sdk.oppo.secret";
    static final String META_VIVO = "sdk.vivo.enabled";
    static final String META_PANGLE = "sdk.pangle.appId";
    static final String META_LECAST_KEY = "sdk.lecast.appId";
    static final String META_LECAST_SECRET = "sdk.lecast.secret";
    static final String META_POLYV_APP_ID = "sdk.polyv.appId";
    static final String META_POLYV_SECRET = "sdk.polyv.secret";
    static final String META_POLYV_USER_ID = "sdk.polyv.userId";

    /**
     * Null until installApplicationImpl sets it.
     */
    @Nullable
    private Application application;

    public ProductFlavors() {
    }

    @NonNull
    @Override
    public NetworkFlavors loadNetwork() {
        // Every call returns the same shared AppNetworkFlavors object.
        return AppNetworkFlavors.INSTANCE;
    }

    @Override
    public void installApplicationImpl(@NonNull Application applicationInstance) {
        this.application = applicationInstance;
    }

    /**
     * Read from the manifest meta-data; needs {@link #installApplicationImpl} to have run.
     */
    @NonNull
    @Override
    public AppSdkKeySet getAppSdkKeySet() {
        if (application == null) {
            throw new IllegalStateException("ProductFlavors.installApplicationImpl has not been called");
        }
        Bundle meta;
        try {
            meta = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            meta = null;
        }
        // A missing package and a missing meta-data block both become Bundle.EMPTY. Every lookup
        // below then sees absent keys: plain strings become "", optional entries become null, and
        // booleans become false.
        if (meta == null) {
            meta = Bundle.EMPTY;
        }
        // The argument order must match the AppSdkKeySet constructor. Pairs built with
        // keyAndSecret always produce an object, even if it holds only empty strings. The three
        // optionalKeyAndSecret pairs are null when their key entry is absent, and the optional
        // single entry is null when it is unset.
        return new AppSdkKeySet(
                keyAndSecret(meta, META_UMENG_KEY, META_UMENG_SECRET),
                string(meta, META_UMENG_ONE_KEY_VERIFY),
                string(meta, META_BAIDU),
                new GrowingIoConfig(string(meta, META_GROWING_IO_PROJECT), string(meta, META_GROWING_IO_SCHEME)),
                optional(meta, META_IRE),
                keyAndSecret(meta, META_QQ_KEY, META_QQ_SECRET),
                keyAndSecret(meta, META_WEIXIN_KEY, META_WEIXIN_SECRET),
                new SinaAppKey(string(meta, META_SINA_KEY), string(meta, META_SINA_SECRET), string(meta, META_SINA_CALLBACK)),
                meta.getBoolean(META_HUAWEI, false),
                optionalKeyAndSecret(meta, META_XIAOMI_KEY, META_XIAOMI_SECRET),
                optionalKeyAndSecret(meta, META_OPPO_KEY, META_OPPO_SECRET),
                meta.getBoolean(META_VIVO, false),
                string(meta, META_PANGLE),
                optionalKeyAndSecret(meta, META_LECAST_KEY, META_LECAST_SECRET),
                new PolyvConfig(string(meta, META_POLYV_APP_ID), string(meta, META_POLYV_SECRET), string(meta, META_POLYV_USER_ID))
        );
    }

    @Nullable
    @Override
    public String loadChannelName(Context context) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A build with no meta-data gives null, the same as a missing or empty CHANNEL entry.
            return meta == null ? null : optional(meta, "CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Numbers in meta-data come back as numbers: every value is read as its text. */
    @Nullable
    private static String optional(@NonNull Bundle meta, @NonNull String name) {
        // meta.get is used instead of getString because a value written as 12345 is stored as an
        // Integer, and getString would return null for it; toString turns it into "12345". Empty
        // text is treated like a missing entry.
        Object value = meta.get(name);
        if (value == null) {
            return null;
        }
        String text = value.toString();
        return text.isEmpty() ? null : text;
    }

    @NonNull
    private static String string(@NonNull Bundle meta, @NonNull String name) {
        // Turns an absent or empty entry into "", so callers always get a non-null String.
        String value = optional(meta, name);
        return value == null ? "" : value;
    }

    @NonNull
    private static KeyAndSecret keyAndSecret(@NonNull Bundle meta, @NonNull String key, @NonNull String secret) {
        return new KeyAndSecret(string(meta, key), string(meta, secret));
    }

    /** null unless the key is given */
    @Nullable
    private static KeyAndSecret optionalKeyAndSecret(@NonNull Bundle meta, @NonNull String key, @NonNull String secret) {
        // Only the key decides: key "k" with no secret gives KeyAndSecret("k", ""), while a secret
        // with no key gives null.
        String keyValue = optional(meta, key);
        return keyValue == null ? null : new KeyAndSecret(keyValue, string(meta, secret));
    }
}
