/*
 * Checks the network layer end to end against the test backend. theLocatorBuildsEveryApi reflects
 * over AppServiceLocator and invokes every public no-argument getter whose return type is an
 * interface in this package. login signs in through UserAccountApi alone and then stores the user
 * in UserHolder; the other two tests build on that stored user. One checks that the account info
 * request is answered for the stored session. The other swaps in an expired session and checks
 * that the result transformer throws, logs the user out, and that /user/loginGateway resolves to
 * LoginGatewayActivity.
 */
package com.torleren.retrofitUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.result.NetResult;
import com.torleren.bean.user.User;
import com.torleren.module.UserHolder;
import com.torleren.testing.Backend;
import com.torleren.ui.user.LoginGatewayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import adapter.ErrorThrowable;
import io.reactivex.Single;
import stubserver.BackendServer;

/** The network stack: every API the service locator hands out, the session interceptors, and the login-needed answer. */
@RunWith(RobolectricTestRunner.class)
public class ApiServicesTest {
    @org.junit.After
    public void resetGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }

    /**
     * Differs from the number used by LoginStateTest.
     */
    private static final String PHONE = "13800000002";

    /**
     * The plain API call returns the user but does not store it, so updateUser makes it current.
     * The looper is drained after that so main-thread work from the update finishes before the
     * caller continues.
     */
    private static User login(BackendServer server) {
        UserAccountApi api = AppServiceLocator.INSTANCE.getUserAccountApi();
        api.sendPhoneCode(PHONE).blockingGet();
        User user = api.loginWithPhoneCode(PHONE, server.captchaFor(PHONE)).blockingGet().getContent();
        AppServiceLocator.INSTANCE.getUserHolder().updateUser(user);
        shadowOf(Looper.getMainLooper()).idle();
        return user;
    }

    @Test
    public void theLocatorBuildsEveryApi() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        int apis = 0;
        // getMethods lists public methods, inherited ones included. The filter keeps getters with
        // no parameters that return an interface from com.torleren.retrofitUtil, and each one must
        // return a non-null instance, with the method name as the failure message.
        for (Method m : AppServiceLocator.class.getMethods()) {
            Class<?> type = m.getReturnType();
            if (m.getParameterCount() == 0 && type.isInterface() && type.getName().startsWith("com.torleren.retrofitUtil.")) {
                assertNotNull(m.getName(), m.invoke(AppServiceLocator.INSTANCE));
                apis++;
            }
        }
        // 18 is a floor, so adding services keeps the test passing while a filter that matches too
        // few fails; the message shows the count found.
        assertTrue("found " + apis, apis >= 18);
    }

    @Test
    public void signedInRequestsCarryTheSession() throws Exception {
        User user = login(Backend.pointAppAt(RuntimeEnvironment.getApplication()));
        // execute runs the Retrofit call synchronously, and body is the decoded envelope.
        NetResult<User> info = AppServiceLocator.INSTANCE.getUserAccountApi().getAccountInfo().execute().body();
        assertTrue(NetApiUtil.checkResult(info));
        // Matching uid, ssid and oldssid show that the server answered for the session stored by
        // login.
        assertEquals(user.getUid(), info.getContent().getUid());
        assertEquals(user.getSsid(), info.getContent().getSsid());
        assertEquals(user.getOldssid(), info.getContent().getOldssid());
    }

    @Test
    public void anExpiredSessionLogsOut() throws Exception {
        User user = login(Backend.pointAppAt(RuntimeEnvironment.getApplication()));
        UserHolder holder = AppServiceLocator.INSTANCE.getUserHolder();
        // copy takes every field in order and changes only the two session values to expired, so
        // the account itself stays the same.
        holder.updateUser(user.copy(user.getUid(), user.getUsername(), user.getHeadimgurl(), user.getSignature(),
                "expired", "expired", user.getSex(), user.getProvince(), user.getCity(), user.getMobile(),
                user.getVipstatus(), user.getMid(), user.getInfo()));
        // A started and resumed FragmentActivity is in place while the error is handled, and it is
        // finished at the end.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        Single<NetResult<User>> call = Single.fromCallable(() -> AppServiceLocator.INSTANCE.getUserAccountApi().getAccountInfo().execute().body());
        // The call runs inside Single.fromCallable so that the app's transformer can see the
        // envelope. The transformer turns the server's login-needed answer into ErrorThrowable,
        // and blockingGet rethrows it.
        assertThrows(ErrorThrowable.class, () -> call.compose(NetResultRxUtil.<NetResult<User>>netResultTransformer()).blockingGet());

        // Idling lets work the error handler posted to the main thread run before the holder is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the expired session is logged out", holder.getCurrentUser());
        // the handler then opens /user/loginGateway (ARouter starts it from the application it was set up with)
        Postcard gateway = ARouter.getInstance().build("/user/loginGateway");
        // completion looks the path up in ARouter's route table without starting anything, so the
        // destination class can be compared directly.
        LogisticsCenter.completion(gateway);
        assertEquals(LoginGatewayActivity.class, gateway.getDestination());
        screen.finish();
    }
}
