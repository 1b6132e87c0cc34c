package com.torleren.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.torleren.base.app.SdkProvider;
import com.torleren.testing.Screens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Helpers of the home screen tests: open a route as the app does, and wait for a screen's texts. */
final class HomeTesting {
    private HomeTesting() {
    }

    /**
     * Glide lets ViewTarget.setTagId (called by the Application's onCreate) run only before its first image request in
     * the process; Robolectric creates an Application per test in one JVM, so a test that showed images clears that mark.
     */
    static void releaseGlideTag() {
        try {
            com.torleren.testing.Backend.resetGlideTag();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Inits the router as the app's deferred start does, navigates the postcard, and starts the activity it opened. */
    static <A extends Activity> A open(Class<A> cls, java.util.function.Function<com.alibaba.android.arouter.launcher.ARouter, Postcard> route) {
        Application app = RuntimeEnvironment.getApplication();
        route.apply(SdkProvider.getSdk()).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null || !cls.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("the route opened " + intent);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs a suspending call of the app off the main thread (its continuations may need the main looper) until it ends. */
    static Object await(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) throws Exception {
        java.util.concurrent.FutureTask<Object> task = new java.util.concurrent.FutureTask<>(
                () -> kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, block));
        new Thread(task).start();
        long end = System.currentTimeMillis() + 10000;
        while (!task.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return task.get(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Runs the main looper (frames included) until the screen shows every wanted text, or the time is up. */
    static String awaitTexts(Activity activity, long millis, String... wanted) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        String screen = "";
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            List<String> texts = Screens.texts(activity);
            screen = String.join("\n", texts);
            boolean all = true;
            for (String w : wanted) all &= screen.contains(w);
            if (all) break;
            Thread.sleep(30);
        }
        return screen;
    }
}
