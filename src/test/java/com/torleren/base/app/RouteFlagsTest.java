/*
 * Drives ARouter navigation from the main screen and checks two flows. A route flagged for login
 * first opens ARouterFlagsProcessingActivity. That activity sends a signed-out user to
 * LoginGatewayActivity, and once a login result comes back it goes on to the requested screen with
 * the original extras. An old-form router link given to WebSettingUtil.jumpToPage lands on the
 * current following screen. Both tests sign in and store the user in the app-wide user holder, so
 * the teardown clears that user and the Glide tag.
 */
package com.torleren.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.ARouterFlagsProcessingActivity;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.pay.VideoPlayPayHintActivity;
import com.torleren.ui.talker.following.TalkerFollowingActivity;
import com.torleren.ui.user.LoginGatewayActivity;
import com.torleren.util.WebSettingUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** On every navigation: route flags (login, bound phone, VIP) enforced by the pretreatment service; old paths replaced by the path-replace service. */
@RunWith(RobolectricTestRunner.class)
public class RouteFlagsTest {
    @After
    public void signOut() throws ReflectiveOperationException {
        // The user holder is shared across tests; a user left here would make the next test's
        // login-flagged route open directly instead of through the processor.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    @Test
    public void aLoginFlaggedRouteAsksSignedOutUsersToLoginFirst() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        ARouter.getInstance().build("/video/payHint").withInt("id", 5).navigation(main);
        // Waits up to 5000 ms for the next activity started from main; while signed out, the flags
        // processor is started in place of the target screen.
        Intent gate = Screens.awaitStarted(main, 5000);
        assertEquals(ARouterFlagsProcessingActivity.class.getName(), gate.getComponent().getClassName());
        // Robolectric records started intents without running them, so the processor is built from
        // the captured intent to continue the flow.
        ARouterFlagsProcessingActivity processor = Robolectric.buildActivity(ARouterFlagsProcessingActivity.class, gate).setup().get();
        Intent login = Screens.awaitStarted(processor, 5000);
        assertEquals(LoginGatewayActivity.class.getName(), login.getComponent().getClassName());

        // Signed in by the login screen: the processor goes on to the route with its extras, and closes.
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword("13800000001", "pass1234").blockingGet().getContent());
        // The user is stored before the result is delivered, so the processor sees a signed-in
        // holder when RESULT_OK arrives; a null data intent is enough here.
        shadowOf(processor).receiveResult(login, Activity.RESULT_OK, null);
        Intent hint = Screens.awaitStarted(processor, 5000);
        assertEquals(VideoPlayPayHintActivity.class.getName(), hint.getComponent().getClassName());
        // The id of 5 set on the first build() must survive the detour through processor and
        // login; 0 is only the default returned when the extra is missing.
        assertEquals(5, hint.getIntExtra("id", 0));
        assertTrue(processor.isFinishing());

        // Signed in, the same route opens its screen directly.
        ARouter.getInstance().build("/video/payHint").withInt("id", 5).navigation(main);
        // Same route and extras as before, but the signed-in holder now lets navigation skip the
        // processor and start the target screen from main.
        assertEquals(VideoPlayPayHintActivity.class.getName(), Screens.awaitStarted(main, 5000).getComponent().getClassName());
    }

    /** A server link in an old path form goes through the path-replace service to the current route's screen. */
    @Test
    public void anOldFormServerLinkOpensTheCurrentScreen() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        // Signs in first so that a login flag on the target route does not divert the link to the
        // processor.
        AppServiceLocator.getUserHolder().updateUser(
                AppServiceLocator.getUserAccountApi().loginWithPassword("13800000001", "pass1234").blockingGet().getContent());
        // The link uses an old path form; the test expects it to be rewritten to the route of
        // TalkerFollowingActivity before navigation.
        WebSettingUtil.jumpToPage(main, null, null, "torleren://router/taker/follow");
        Intent next = Screens.awaitStarted(main, 5000);
        assertNotNull("the old-form link opens a screen", next);
        assertEquals(TalkerFollowingActivity.class.getName(), next.getComponent().getClassName());
    }
}
