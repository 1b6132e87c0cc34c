/*
 * Checks what the application's onCreate leaves behind when Robolectric builds the manifest's
 * Application: ARouter routes and providers, push start-up gated on the policy flag, and the error
 * reporter's description. Each test gets the application and calls Backend.pointAppAt first. The
 * push test clears MiPushActivity.pendingTask before each initPushSdk call and uses a non-null
 * value as the sign that push started.
 */
package com.torleren.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.lib_solnevel.MiPushActivity;
import com.torleren.module.UserHolder;
import com.torleren.retrofitUtil.CommonNetApiProvider;
import com.torleren.testing.Backend;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.welcome.guide.PolicyDeclareActivity;
import com.torleren.util.ActivityUtils;
import com.torleren.util.ErrorReporter;
import com.torleren.util.flavors.ProductFlavorsProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start as Robolectric runs it from the manifest: the application chain's onCreate and what it sets up. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }


    @Test
    public void startRegistersTheRouteTablesAndTheProviders() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        assertTrue(app instanceof EsAppApplication);
        // The running Application must be the same instance that EsApplication's static accessor
        // returns.
        assertSame(app, EsApplication.getEsInstance());

        ARouter router = SdkProvider.getSdk();
        Postcard main = router.build("/main/tabIndex");
        // completion resolves the path against the loaded route table, so the destination can be
        // compared without navigating.
        LogisticsCenter.completion(main);
        assertEquals(MainBottomActivity.class, main.getDestination());
        // Looking up UserHolder by interface must return the same instance the service locator
        // holds.
        assertSame(AppServiceLocator.INSTANCE.getUserHolder(), router.navigation(UserHolder.class));
        assertTrue(router.build("/iProvider/commonNetApi").navigation() instanceof CommonNetApiProvider);
    }

    @Test
    public void pushStartsOnlyOnceThePolicyIsAccepted() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        String channel = ProductFlavorsProxy.INSTANCE.getChannelName();
        // Cleared so that any non-null value afterwards can only come from the call below.
        MiPushActivity.pendingTask = null;
        PushManager.initPushSdk(app, channel);
        // The norEvent_PolicyDeclare flag stays set until the policy is accepted, and while it is
        // set no push task is recorded.
        assertTrue(ActivityUtils.isFlagSet(app, "norEvent_PolicyDeclare"));
        assertNull("no push before the policy is accepted", MiPushActivity.pendingTask);

        PolicyDeclareActivity policy = Robolectric.buildActivity(PolicyDeclareActivity.class).setup().get();
        // Agreeing clears the flag and, as the next assert shows, starts push.
        policy.findViewById(com.torleren.component_list.R.id.btn_agree).performClick();
        assertFalse(ActivityUtils.isFlagSet(app, "norEvent_PolicyDeclare"));
        assertNotNull("accepting starts push", MiPushActivity.pendingTask);

        // After acceptance, a fresh init call records a task with no further click.
        MiPushActivity.pendingTask = null;
        PushManager.initPushSdk(app, channel);
        assertNotNull("later starts init push at once", MiPushActivity.pendingTask);
    }

    @Test
    public void theErrorReporterDescribesTheBuildAndTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        // Clears the user and idles the looper so the reporter sees no signed-in user, which the
        // Uid: -1 check depends on.
        AppServiceLocator.INSTANCE.getUserHolder().updateUser(null);
        shadowOf(Looper.getMainLooper()).idle();
        String info = ErrorReporter.messageProvider(app);
        assertTrue(info, info.contains("渠道号: official"));
        assertTrue(info, info.contains("Uid: -1"));
    }
}
