package com.torleren.util.flavors;

import androidx.annotation.NonNull;

/**
 * Base of the product flavors: the network settings are the app's own ({@link AppNetworkFlavors}); every
 * other hook keeps the defaults of {@link BaseProductFlavors}. A channel flavor overrides what it changes.
 */
public class ProductFlavors extends BaseProductFlavors {

    public ProductFlavors() {
    }

    @NonNull
    @Override
    public NetworkFlavors loadNetwork() {
        return AppNetworkFlavors.INSTANCE;
    }
}
