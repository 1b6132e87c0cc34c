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

/** The app's start: launcher intent -> welcome -> policy declaration -> (accepted) -> the main screen's intent. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest {
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }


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
        Intent policy = Screens.awaitStarted(welcome, 5000);
        assertNotNull("the welcome flow opens the policy declaration", policy);
        assertEquals(PolicyDeclareActivity.class.getName(), policy.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(PolicyDeclareActivity.class, policy).setup().get();
        assertTrue(String.join("\n", Screens.texts(screen)).contains("《隐私政策》"));
    }

    @Test
    public void acceptingThePolicyGoesOnToTheMainScreen() throws Exception {
        WelcomeActivity welcome = launch();
        Intent policy = Screens.awaitStarted(welcome, 5000);
        PolicyDeclareActivity screen = Robolectric.buildActivity(PolicyDeclareActivity.class, policy).setup().get();
        screen.findViewById(com.torleren.component_list.R.id.btn_agree).performClick();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());

        shadowOf(welcome).receiveResult(policy, shadow.getResultCode(), shadow.getResultIntent());
        Intent main = Screens.awaitStarted(welcome, 10000);
        assertNotNull("skipToMain() starts the main screen", main);
        assertEquals(MainBottomActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
