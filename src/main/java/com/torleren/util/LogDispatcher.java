/*
 * Fans each log call out to every Logger in the static targets array, in array order, starting
 * with AndroidLogger.INSTANCE. Each level has a two-argument form and a form that also passes a
 * Throwable that may be null. The tag size annotation is a lint hint and is not checked at
 * runtime.
 */
package com.torleren.util;

import androidx.annotation.Nullable;
import androidx.annotation.Size;

public class LogDispatcher {

    public static Logger[] targets = {AndroidLogger.INSTANCE};

    /**
     * Builds an array one slot longer, copies the old targets into it and puts the new logger
     * last, while a loop already iterating the old array keeps using it. Adding the same logger
     * twice makes it receive each message twice. A null logger makes every later dispatch throw
     * NullPointerException.
     */
    public static void addTarget(Logger logger) {
        Logger[] oldSet = targets;
        Logger[] newSet = new Logger[oldSet.length + 1];
        System.arraycopy(oldSet, 0, newSet, 0, oldSet.length);
        targets = newSet;
        newSet[newSet.length - 1] = logger;
    }

    public static void verbose(@Size(max = 23) String tag, String content) {
        // A target that throws ends the call before the targets after it are reached.
        for (Logger target : targets) {
            target.v(tag, content);
        }
    }

    public static void debug(@Size(max = 23) String tag, String content) {
        for (Logger target : targets) {
            target.d(tag, content);
        }
    }

    public static void info(@Size(max = 23) String tag, String content) {
        for (Logger target : targets) {
            target.i(tag, content);
        }
    }

    public static void warn(@Size(max = 23) String tag, String content) {
        for (Logger target : targets) {
            target.w(tag, content);
        }
    }

    public static void error(@Size(max = 23) String tag, String content) {
        for (Logger target : targets) {
            target.e(tag, content);
        }
    }

    /** Same as {@link #error(String, String)}. */
    public static void e(@Size(max = 23) String tag, String content) {
        error(tag, content);
    }

    public static void verbose(@Size(max = 23) String tag, String content, @Nullable Throwable e) {
        for (Logger target : targets) {
            target.v(tag, content, e);
        }
    }

    public static void debug(@Size(max = 23) String tag, String content, @Nullable Throwable e) {
        for (Logger target : targets) {
            target.d(tag, content, e);
        }
    }

    public static void info(@Size(max = 23) String tag, String content, @Nullable Throwable e) {
        for (Logger target : targets) {
            target.i(tag, content, e);
        }
    }

    public static void warn(@Size(max = 23) String tag, String content, @Nullable Throwable e) {
        for (Logger target : targets) {
            target.w(tag, content, e);
        }
    }

    public static void warn(@Size(max = 23) String tag, @Nullable Throwable e) {
        for (Logger target : targets) {
            // Passes an empty string as content, so the record holds only the tag and the
            // Throwable.
            target.w(tag, "", e);
        }
    }

    public static void error(@Size(max = 23) String tag, String content, @Nullable Throwable e) {
        for (Logger target : targets) {
            target.e(tag, content, e);
        }
    }
}
