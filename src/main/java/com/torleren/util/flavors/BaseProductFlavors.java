/*
 * Default flavor hooks. Each method either does nothing or returns a fixed value: zero features,
 * the shared NetworkFlavors and EmptyChannelFlavorFeatures instances, and a null channel name. The
 * one exception is getAppSdkKeySet, which always throws. Callers therefore get harmless defaults
 * for every hook except the key set.
 */
package com.torleren.util.flavors;

import android.app.Application;
import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;

import com.torleren.util.AppSdkKeySet;

import exception.FlavorNotSupportedException;

class BaseProductFlavors {

    public BaseProductFlavors() {
    }

    public void flavorsVersionPreference(@NonNull Preference preference){}

    public int getEnabledFeatures() {
        return 0;
    }

    @NonNull
    public NetworkFlavors loadNetwork(){
        // Returns the single shared instance, so every caller works with the same network object.
        return NetworkFlavors.INSTANCE;
    }

    @MainThread
    public void installApplicationImpl(@NonNull Application applicationInstance){

    }

    @NonNull
    public ChannelFlavorFeatures<?> loadChannelFeature(){
        return EmptyChannelFlavorFeatures.INSTANCE;
    }

    public void checkConfig(@NonNull Application application){

    }

    @Nullable
    public String loadChannelName(Context context){
        // Null means no channel name is known, so callers must handle a missing value.
        return null;
    }

    @NonNull
    public AppSdkKeySet getAppSdkKeySet(){
        // No key set exists in this default, so any caller must expect FlavorNotSupportedException
        // here.
        throw new FlavorNotSupportedException();
    }
}
