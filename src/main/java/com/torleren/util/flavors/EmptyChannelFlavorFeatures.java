/*
 * Fallback channel features with an empty internal name and "Android" as the display name. Its
 * init does nothing and it never reports a channel device.
 */
package com.torleren.util.flavors;

import android.app.Application;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

class EmptyChannelFlavorFeatures extends ChannelFlavorFeatures<Object> {

    /**
     * The shared instance returned by BaseProductFlavors.loadChannelFeature, so it is built only
     * once.
     */
    static final ChannelFlavorFeatures<Object> INSTANCE = new EmptyChannelFlavorFeatures();

    public EmptyChannelFlavorFeatures() {
    }

    @NotNull
    @Override
    public String getName() {
        return "";
    }

    @NonNull
    @Override
    public String getNameForView() {
        return "Android";
    }

    @Override
    public void init(@NotNull Application applicationInstance) {

    }

    @Override
    public boolean isChannelDevice() {
        return false;
    }
}
