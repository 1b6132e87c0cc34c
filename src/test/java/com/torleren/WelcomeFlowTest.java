/*
 * Drives the app's start under Robolectric. Each test launches WelcomeActivity from the package's
 * launcher intent, waits for the intent it starts, builds that next activity by hand from the
 * captured intent, and hands its result back to the welcome screen. Robolectric never starts
 * activities on its own, so every hop in the flow is a captured intent passed to buildActivity or
 * receiveResult. The crash-log test seeds a log file before launch, polls the latest dialog's
 * message with awaitTrue, and then reads the upload event recorded by the BackendServer store.
 */
package com.torleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;


import com.torleren.testing.Screens;
import com.torleren.testing.Backend;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.welcome.WelcomeActivity;
import com.torleren.ui.welcome.guide.PolicyDeclareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The app's start: launcher intent -> welcome -> policy declaration -> (accepted) -> the main screen's intent; crash logs
 * left from the last run are offered for upload and, when the user agrees, uploaded with the server's token.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest {
    /**
     * Runs after each test so that the next test starts with the Glide tag reset by Backend.
     */
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }


    /**
     * Checks that the launcher intent targets WelcomeActivity, then runs that activity through
     * setup() with the same intent. Backend.pointAppAt comes first so it is in effect before the
     * activity is created.
     */
    private WelcomeActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(context);
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
    }

    @Test
    public void launcherReachesThePolicyScreen() throws Exception {
        WelcomeActivity welcome = launch();
        // awaitStarted gets a 5000 ms limit; the assertNotNull below treats a null result as no
        // start within that time.
        Intent policy = Screens.awaitStarted(welcome, 5000);
        assertNotNull("the welcome flow opens the policy declaration", policy);
        assertEquals(PolicyDeclareActivity.class.getName(), policy.getComponent().getClassName());

        // The policy screen is built from the captured intent, since Robolectric only records
        // started intents and does not launch them.
        Activity screen = Robolectric.buildActivity(PolicyDeclareActivity.class, policy).setup().get();
        assertTrue(String.join("\n", Screens.texts(screen)).contains("《隐私政策》"));
    }

    @Test
    public void acceptingThePolicyGoesOnToTheMainScreen() throws Exception {
        WelcomeActivity welcome = launch();
        Intent policy = Screens.awaitStarted(welcome, 5000);
        PolicyDeclareActivity screen = Robolectric.buildActivity(PolicyDeclareActivity.class, policy).setup().get();
        // Agreeing should finish the policy screen with RESULT_OK, which the next two asserts
        // check.
        screen.findViewById(com.torleren.component_list.R.id.btn_agree).performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        // Feeds the policy screen's result code and data back to the welcome screen, as if it
        // returned from startActivityForResult. The main-screen intent is awaited only after this
        // step.
        shadowOf(welcome).receiveResult(policy, shadow.getResultCode(), shadow.getResultIntent());
        // The wait here is 10000 ms, twice the limit used for the policy screen.
        Intent main = Screens.awaitStarted(welcome, 10000);
        assertNotNull("skipToMain() starts the main screen", main);
        assertEquals(MainBottomActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void crashLogsLeftFromTheLastRunAreUploadedWhenTheUserAgrees() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The log is written before launch, so the welcome flow finds it as a leftover from an
        // earlier run.
        java.io.File logs = com.torleren.util.ErrorReporter.crashLogDir(context);
        logs.mkdirs();
        java.nio.file.Files.writeString(new java.io.File(logs, "crash1.log").toPath(), "java.lang.IllegalStateException: boom\n");
        WelcomeActivity welcome = launch();
        Intent policy = Screens.awaitStarted(welcome, 5000);
        PolicyDeclareActivity screen = Robolectric.buildActivity(PolicyDeclareActivity.class, policy).setup().get();
        screen.findViewById(com.torleren.component_list.R.id.btn_agree).performClick();
        shadowOf(welcome).receiveResult(policy, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        // Returns an empty string when there is no dialog or no message view, so the polls below
        // keep waiting instead of throwing.
        java.util.function.Supplier<String> message = () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            android.widget.TextView text = d == null ? null : d.findViewById(android.R.id.message);
            return text == null ? "" : text.getText().toString();
        };
        assertTrue(awaitTrue(() -> message.get().equals("有尚未提交的Crash日志，是否提交？")));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The current message is passed as the failure text, so a timeout shows which dialog text
        // was actually seen.
        assertTrue(message.get(), awaitTrue(() -> message.get().equals("上传成功，感谢您的反馈")));
        // Only the first recorded uploaded_log event is checked: its key must start with debugLog/
        // and its size must be positive.
        com.google.gson.JsonObject uploaded = stubserver.BackendServer.shared().store().events("uploaded_log").get(0);
        assertTrue(uploaded.toString(), uploaded.get("key").getAsString().startsWith("debugLog/") && uploaded.get("size").getAsInt() > 0);
        assertEquals("the sent logs are removed", 0, logs.list().length);
    }

    /**
     * Polls for up to 10 s of wall-clock time. Each round advances the main looper by 50 ms so
     * posted and delayed work runs, checks the condition, then sleeps 20 ms so background threads
     * can make progress. It returns false on timeout instead of throwing, so callers assert on the
     * result.
     */
    private static boolean awaitTrue(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
