/*
 * Drives a fresh test application from its launcher intent to the main screen as a user would. It
 * points the app at the local backend, builds each activity that the one before it starts, and on
 * the policy screen clicks agree. Screens.awaitStarted idles the main looper between steps.
 */
package com.torleren.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.welcome.WelcomeActivity;
import com.torleren.ui.welcome.guide.PolicyDeclareActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The app's start as a user goes through it: launcher -> welcome -> policy (agreed) -> the main screen. */
public final class AppStart {
    private AppStart() {
    }

    public static MainBottomActivity toMainScreen() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(context);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        Intent policy = Screens.awaitStarted(welcome, 5000);
        PolicyDeclareActivity screen = Robolectric.buildActivity(PolicyDeclareActivity.class, policy).setup().get();
        screen.findViewById(com.torleren.component_list.R.id.btn_agree).performClick();
        ShadowActivity shadow = shadowOf(screen);
        // The policy screen was built on its own rather than started for a result, so its result
        // code and intent are handed to the welcome screen here; only then does the welcome screen
        // start the main screen.
        shadowOf(welcome).receiveResult(policy, shadow.getResultCode(), shadow.getResultIntent());
        Intent main = Screens.awaitStarted(welcome, 10000);
        MainBottomActivity activity = Robolectric.buildActivity(MainBottomActivity.class, main).setup().get();
        // Runs the main screen's first queued work for half a second; any screen it starts is
        // dropped.
        Screens.awaitStarted(activity, 500);
        return activity;
    }
}
