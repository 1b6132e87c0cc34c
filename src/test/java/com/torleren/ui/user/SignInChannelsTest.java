package com.torleren.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.user.regLogin.LoginActivity;
import com.torleren.util.flavors.general.OneKeyVerifyChannelFlavorFeatures;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import app.share.ShareTarget;
import kotlin.Unit;

/**
 * The login gateway's other ways in: one-key login (the U-Verify stand-in gives no token), WeChat (not installed
 * here) and the channel's own login (Huawei sign-in, which only the Huawei flavour offers).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInChannelsTest {
    private Application app;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        AppServiceLocator.INSTANCE.getUserManager().logout(app, ok -> Unit.INSTANCE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        OneKeyVerifyChannelFlavorFeatures.INSTANCE.setChannelDevice(false);
        Backend.resetGlideTag();
    }

    private static void step(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** Builds the login gateway that the intent opens and returns the intent of the screen it starts. */
    private Intent throughGateway(Intent toGateway) throws InterruptedException {
        LoginGatewayActivity gateway = Robolectric.buildActivity(LoginGatewayActivity.class, toGateway).setup().get();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; step(1)) {
            next = shadowOf(gateway).getNextStartedActivity();
        }
        assertNotNull("the gateway opens the login page", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the gateway hands its caller the login page's result",
                (next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        assertTrue("the gateway steps aside", gateway.isFinishing());
        return next;
    }

    @Test
    public void oneKeyLoginWithoutATokenFallsBackToThePhoneForm() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        // Agreeing to the policy set up U-Verify and asked it whether one-key login can work here.
        Field manager = OneKeyVerifyChannelFlavorFeatures.class.getDeclaredField("umengVerify");
        manager.setAccessible(true);
        for (long end = System.currentTimeMillis() + 5000; manager.get(null) == null && System.currentTimeMillis() < end; ) {
            step(1);
        }
        assertNotNull("one-key login is set up once the policy is agreed", manager.get(null));
        step(6);
        assertFalse("the stand-in's check answers that carrier login can't work here",
                OneKeyVerifyChannelFlavorFeatures.INSTANCE.isChannelDevice());

        // A device whose check passed: the gateway asks U-Verify for a token, gets none, and shows the phone form.
        OneKeyVerifyChannelFlavorFeatures.INSTANCE.setChannelDevice(true);
        ARouter.getInstance().build("/user/loginGateway").navigation(main, 9);
        Intent toGateway = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).clearNextStartedActivities();
        throughGateway(toGateway);
        assertNull("nobody is logged in", AppServiceLocator.INSTANCE.getUserHolder().getCurrentUser());
    }

    @Test
    public void weChatSaysItIsNotInstalledAndThisFlavourOffersNoHuaweiSignIn() throws Exception {
        ARouter.getInstance().build("/user/loginGateway").navigation(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, throughGateway(shadowOf(app).getNextStartedActivity())).setup().get();
        // Huawei sign-in is the Huawei flavour's channel login; this build's channel has none, so its button stays
        // hidden while the other third-party logins show.
        assertEquals(View.GONE, login.viewBinding.tvChannelLogin.getVisibility());
        assertEquals(View.VISIBLE, login.viewBinding.ivWechat.getVisibility());
        // each third-party button has its own placeholder colour
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (android.widget.ImageView v : new android.widget.ImageView[]{login.viewBinding.ivWechat, login.viewBinding.ivWeibo, login.viewBinding.ivQq}) {
            colours.add(((android.graphics.drawable.GradientDrawable) v.getDrawable()).getColor().getDefaultColor());
        }
        assertEquals(3, colours.size());

        login.viewBinding.cbEula.setChecked(true);
        login.viewBinding.ivWechat.performClick();
        step(2);
        assertEquals(app.getString(com.torleren.component_list.R.string.regLogin_thirdLogin_noInstall, ShareTarget.WEIXIN.getLabel()),
                ShadowToast.getTextOfLatestToast());
        assertFalse("no login is running", login.isFinishing());
        assertNull(AppServiceLocator.INSTANCE.getUserHolder().getCurrentUser());
    }
}
