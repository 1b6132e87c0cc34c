package com.torleren.ui.user.editProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.preference.EditTextPreference;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.component_list.R;
import com.torleren.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** Edit profile (/user/editProfile): a changed nickname is sent on "Done" (the toolbar's action item) and stored by the server. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private Application app;
    private BackendServer server;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
        String session = server.store().openSession(server.store().userById(1002)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
    }

    @After
    public void signOut() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private EditProfileActivity open() {
        ARouter.getInstance().build("/user/editProfile").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts a screen", intent);
        assertEquals(EditProfileActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EditProfileActivity.class, intent).setup().visible().get();
    }

    /** "Done" is the toolbar's action item: it must be on screen, with a size, and a tap saves. */
    private static void tapDone(EditProfileActivity screen) throws InterruptedException {
        assertTrue("Done shows in the toolbar", await(() -> {
            View done = screen.findViewById(R.id.menu_finish);
            return done != null && done.isShown() && done.getWidth() > 0 && done.getHeight() > 0;
        }));
        screen.findViewById(R.id.menu_finish).performClick();
    }

    @Test
    public void changedNicknameIsStoredByServer() throws Exception {
        EditProfileActivity screen = open();
        EditTextPreference nick = screen.mFragment.findPreference(ProfilePreferences.KEY_NICK_NAME);
        assertEquals("阿泽", nick.getText());
        assertEquals("the row shows the nickname", "阿泽", String.valueOf(nick.getSummary()));

        assertTrue(nick.callChangeListener("新昵称"));
        nick.setText("新昵称");
        tapDone(screen);

        assertTrue(await(screen::isFinishing));
        assertEquals("新昵称", server.store().userById(1002).get("username").getAsString());
        assertEquals("男", server.store().userById(1002).get("sex").getAsString());
    }

    @Test
    public void unchangedProfileSendsNothingAndStays() throws Exception {
        EditProfileActivity screen = open();
        tapDone(screen);

        assertTrue(await(() -> ShadowToast.getLatestToast() != null));
        assertFalse(screen.isFinishing());
        assertEquals("阿泽", server.store().userById(1002).get("username").getAsString());
    }
}
