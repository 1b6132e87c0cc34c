// Stand-in for the Chivox speech-evaluation SDK (not served by any registry): no engine is available, so creating one fails (handle 0) and every other call reports an error.
package com.chivox;

import android.content.Context;

public final class AIEngine {

    /** Error code for every call on a missing engine. */
    public static final int ERROR_NO_ENGINE = -1;

    private AIEngine() {
    }

    public interface aiengine_callback {
        int run(byte[] id, int type, byte[] data, int size);
    }

    /** No engine here: always 0. */
    public static long aiengine_new(String cfg, Context context) {
        return 0L;
    }

    public static int aiengine_start(long engine, String param, byte[] id, aiengine_callback callback, Context context) {
        return ERROR_NO_ENGINE;
    }

    public static int aiengine_feed(long engine, byte[] data, int size) {
        return ERROR_NO_ENGINE;
    }

    public static int aiengine_stop(long engine) {
        return ERROR_NO_ENGINE;
    }

    public static int aiengine_delete(long engine) {
        return ERROR_NO_ENGINE;
    }
}
