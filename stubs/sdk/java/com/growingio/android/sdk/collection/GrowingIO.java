// Stand-in for the GrowingIO SDK (not served by any registry): starting replaces the instance with
// one made from the configuration.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO extends AbstractGrowingIO {
    GrowingIO(Configuration configuration) {
        super(configuration);
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        GrowingIO growingIO = new GrowingIO(configuration);
        instance = growingIO;
        return growingIO;
    }
}
