// Stand-in for the carrier gateway auth part of the U-Verify SDK, which no registry serves: the members the app calls only.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public final class ExceptionProcessor {
    private ExceptionProcessor() {
    }

    /** Records an error raised inside the SDK's pages. */
    public static void processException(Throwable t) {
        Log.w("ExceptionProcessor", "auth sdk error", t);
    }
}
