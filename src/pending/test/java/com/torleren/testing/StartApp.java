package com.torleren.testing;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The README's start command: runs {@link StartScreens} under Robolectric against the backend replacement. */
public final class StartApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(StartScreens.class);
        for (Failure f : result.getFailures()) {
            System.out.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
