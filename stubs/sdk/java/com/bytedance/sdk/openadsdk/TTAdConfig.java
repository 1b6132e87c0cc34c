// Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: the members the app calls only. It loads no ad.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private final String appId;
    private final boolean debug;
    private final TTCustomController customController;

    TTAdConfig(Builder b) {
        appId = b.appId;
        debug = b.debug;
        customController = b.customController;
    }

    public String getAppId() { return appId; }

    public boolean isDebug() { return debug; }

    public TTCustomController getCustomController() { return customController; }

    public static class Builder {
        private String appId;
        private boolean debug;
        private TTCustomController customController;

        public Builder appId(String appId) { this.appId = appId; return this; }

        /**
         * useTextureView, allowShowNotify, directDownloadNetworkType, supportMultiProcess and
         * needClearTaskReset drop their arguments here, while the SDK's TTAdConfig keeps them.
         */
        public Builder useTextureView(boolean use) { return this; }

        public Builder allowShowNotify(boolean allow) { return this; }

        public Builder debug(boolean debug) { this.debug = debug; return this; }

        public Builder customController(TTCustomController controller) { this.customController = controller; return this; }

        public Builder directDownloadNetworkType(int... types) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder needClearTaskReset(String... activities) { return this; }

        public TTAdConfig build() { return new TTAdConfig(this); }
    }
}
