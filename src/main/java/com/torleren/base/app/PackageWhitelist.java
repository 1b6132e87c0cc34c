package com.torleren.base.app;

import com.torleren.util.kotlin.ContextExtensionsKt;

public interface PackageWhitelist {
    String SCHEME = "sampleapp";

    String ROUTER_URI = SCHEME + "://router";

    String MAIN_ROUTE = "main";

    int CACHE_SIZE = 640 * 1000;

    String[] PACKAGE_NAMES = {
            "com.sampleapp",
            "com.sampleapp.abtest",
            "com.sampleapp.debug"
    };

    String[] LITE_PACKAGE_NAMES = {
            "com.sampleapp.lite",
            "com.sampleapp.lite.abtest",
            "com.sampleapp.lite.debug"
    };

    /**
     * Interface fields are initialized on first access. Touching this interface before
     * EsApplication.attachBaseContext sets esInstance makes initialization fail.
     */
    String PACKAGE_NAME = EsApplication.getEsInstance().getPackageName();
    /**
     * For example, in the debug package this key is "com.sampleapp.debug.VcsCommitId".
     */
    String VCS_COMMIT_ID_KEY = PACKAGE_NAME + ".VcsCommitId";
    String BUILD_DATE_KEY = PACKAGE_NAME + ".BuildDate";

    /**
     * Despite the name, this value comes from versionNameOf on the application.
     */
    String CHANNEL_NAME = ContextExtensionsKt.versionNameOf(EsApplication.getEsInstance());
}
