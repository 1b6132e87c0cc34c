// Stand-in for the Sohu player SDK's Logger (com.valsaro.player.tools): writes to android.util.Log.
package com.valsaro.player.tools;

import android.util.Log;

public class Logger {
    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
