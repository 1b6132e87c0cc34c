// Stand-in for the GrowingIO SDK (not served by any registry): keeps the collection switch and the
// user id in memory; nothing is sent anywhere.
package com.growingio.android.sdk.collection;

public class AbstractGrowingIO {
    static volatile AbstractGrowingIO instance = new AbstractGrowingIO(new Configuration());

    private final Configuration configuration;
    private volatile boolean dataCollectEnabled;
    private volatile String userId;

    AbstractGrowingIO(Configuration configuration) {
        this.configuration = configuration;
        this.dataCollectEnabled = configuration.dataCollectEnabled && !configuration.disabled;
    }

    public static AbstractGrowingIO getInstance() {
        return instance;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public AbstractGrowingIO enableDataCollect() {
        // A disabled SDK stays off.
        dataCollectEnabled = !configuration.disabled;
        return this;
    }

    public boolean isDataCollectEnabled() {
        return dataCollectEnabled;
    }

    public AbstractGrowingIO setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public AbstractGrowingIO clearUserId() {
        this.userId = null;
        return this;
    }

    public String getUserId() {
        return userId;
    }
}
