package com.torleren.util.flavors;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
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
 * The build's product flavor. Channel name, enabled features and SDK keys are build settings: they
 * are read from the manifest's meta-data (CHANNEL, ENABLED_FEATURES, sdk.*), absent entries give an
 * empty value.
 */
public class ProductFlavors extends BaseProductFlavors {

    @Nullable
    private Bundle metaData;

    @Nullable
    private AppSdkKeySet appSdkKeySet;

    public ProductFlavors() {
    }

    @Override
    public void installApplicationImpl(@NonNull Application applicationInstance) {
        metaData = readMetaData(applicationInstance);
    }

    @Override
    public int getEnabledFeatures() {
        return super.getEnabledFeatures() | (metaData == null ? 0 : metaData.getInt("ENABLED_FEATURES", 0));
    }

    @NonNull
    @Override
    public NetworkFlavors loadNetwork() {
        return AppNetworkFlavors.INSTANCE;
    }

    @Nullable
    @Override
    public String loadChannelName(Context context) {
        Bundle data = metaData != null ? metaData : readMetaData(context);
        Object channel = data == null ? null : data.get("CHANNEL");
        return channel == null ? null : String.valueOf(channel);
    }

    @NonNull
    @Override
    public synchronized AppSdkKeySet getAppSdkKeySet() {
        if (appSdkKeySet == null) {
            appSdkKeySet = new AppSdkKeySet(
                    keys("sdk.umeng"),
                    text("sdk.umeng.oneKeyVerify"),
                    text("sdk.baidu"),
                    new GrowingIoConfig(text("sdk.growingio.projectId"), text("sdk.growingio.urlScheme")),
                    optional("sdk.ire"),
                    keys("sdk.qq"),
                    keys("sdk.weixin"),
                    new SinaAppKey(text("sdk.sina.key"), text("sdk.sina.secret"), text("sdk.sina.callbackUrl")),
                    metaData != null && metaData.getBoolean("sdk.huawei", false),
                    optionalKeys("sdk.xiaomi"),
                    optionalKeys("sdk.oppo"),
                    metaData != null && metaData.getBoolean("sdk.vivo", false),
                    text("sdk.pangle"),
                    optionalKeys("sdk.leCast"),
                    new PolyvConfig(text("sdk.polyv.appId"), text("sdk.polyv.secret"), text("sdk.polyv.userId"))
            );
        }
        return appSdkKeySet;
    }

    @NonNull
    private String text(String name) {
        String value = optional(name);
        return value == null ? "" : value;
    }

    @Nullable
    private String optional(String name) {
        Object value = metaData == null ? null : metaData.get(name);
        return value == null ? null : String.valueOf(value);
    }

    @NonNull
    private KeyAndSecret keys(String name) {
        return new KeyAndSecret(text(name + ".key"), text(name + ".secret"));
    }

    @Nullable
    private KeyAndSecret optionalKeys(String name) {
        String key = optional(name + ".key");
        return key == null ? null : new KeyAndSecret(key, text(name + ".secret"));
    }

    @Nullable
    private static Bundle readMetaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
