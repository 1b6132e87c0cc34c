// Stand-in for the GrowingIO SDK (not served by any registry): the start settings, kept as given.
package com.growingio.android.sdk.collection;

/**
 * In this stub only disabled and dataCollectEnabled change anything, and they are read once when
 * AbstractGrowingIO is built; nothing shown reads the other settings, which the real SDK starts
 * with.
 */
public class Configuration {
    public boolean disabled;
    public boolean debugMode;
    public boolean testMode;
    public String projectId;
    public String urlScheme;
    public String channel;
    public boolean readClipBoardEnable = true;
    public boolean dataCollectEnabled = true;
    public boolean androidIdEnable = true;
    public boolean imeiEnable = true;

    public Configuration setDisabled(boolean disabled) {
        this.disabled = disabled;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public Configuration setProjectId(String projectId) {
        this.projectId = projectId;
        return this;
    }

    public Configuration setURLScheme(String urlScheme) {
        this.urlScheme = urlScheme;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration setReadClipBoardEnable(boolean enable) {
        this.readClipBoardEnable = enable;
        return this;
    }

    public Configuration disableDataCollect() {
        this.dataCollectEnabled = false;
        return this;
    }

    public Configuration setAndroidIdEnable(boolean enable) {
        this.androidIdEnable = enable;
        return this;
    }

    public Configuration setImeiEnable(boolean enable) {
        this.imeiEnable = enable;
        return this;
    }
}
