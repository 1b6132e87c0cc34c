/*
 * Drives the edit-profile screen under Robolectric against a stub backend, with user 1002 signed
 * in before each test and signed out after. Each test starts the screen the way the app does,
 * through its route or by taps from the main screen, and then builds the recorded intent into a
 * live activity itself. A polling wait advances the main looper and sleeps, so network replies and
 * posted UI work land before the next step. Results are checked on the screen, in the user holder
 * and in the stub server's store.
 */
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

/**
 * Edit profile (/user/editProfile): a changed nickname is sent on "Done" (the toolbar's action item) and stored by the server;
 * a picked avatar is uploaded, served back by the server and shown on my page.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {
    private Application app;
    private BackendServer server;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        server = Backend.pointAppAt(app);
        // The session JSON that the store opens for user 1002 is parsed into a User and put in the
        // holder, so the app sees a signed-in user before any screen starts.
        String session = server.store().openSession(server.store().userById(1002)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
    }

    @After
    public void signOut() throws ReflectiveOperationException {
        // Clearing the holder keeps one test's user from leaking into the next test run in the
        // same process.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        // Gives up after ten seconds of wall time. Each round advances the main looper's clock by
        // 50 ms of virtual time so due posts and delays run, then sleeps 20 ms of real time so
        // background threads such as network calls can deliver. It returns false on timeout, so
        // callers assert on the result.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    private EditProfileActivity open() {
        // Robolectric records the start instead of launching it, so the recorded intent is checked
        // for the target class and then built into the activity by hand.
        ARouter.getInstance().build("/user/editProfile").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts a screen", intent);
        assertEquals(EditProfileActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EditProfileActivity.class, intent).setup().visible().get();
    }

    /** "Done" is the toolbar's action item: it must be on screen, with a size, and a tap saves. */
    private static void tapDone(EditProfileActivity screen) throws InterruptedException {
        // The action item exists only once the toolbar menu is inflated and laid out, so this
        // waits for it to be shown with a nonzero size before tapping.
        assertTrue("Done shows in the toolbar", await(() -> {
            View done = screen.findViewById(R.id.menu_finish);
            return done != null && done.isShown() && done.getWidth() > 0 && done.getHeight() > 0;
        }));
        screen.findViewById(R.id.menu_finish).performClick();
    }

    @Test
    public void changedNicknameIsStoredByServer() throws Exception {
        int[] posted = {0};
        // Counts every value posted to the user holder's live data from here on, including any
        // value delivered when the observer registers.
        AppServiceLocator.getUserHolder().getUserLiveData().observeForever(u -> posted[0]++);
        EditProfileActivity screen = open();
        // the screen refreshes the user from the server as it opens; a refresh landing after an edit would replace it
        await(() -> posted[0] > 1);
        // mFragment is read straight from the activity; before any edit, both the row's text and
        // its summary show the stored nickname.
        EditTextPreference nick = screen.mFragment.findPreference(ProfilePreferences.KEY_NICK_NAME);
        assertEquals("阿泽", nick.getText());
        assertEquals("the row shows the nickname", "阿泽", String.valueOf(nick.getSummary()));

        // The change listener is asked first, as a real edit would ask it, and it must accept the
        // value before the text is set.
        assertTrue(nick.callChangeListener("新昵称"));
        nick.setText("新昵称");
        // the region row lists the provinces (assets/city.json), then the chosen one's cities
        androidx.preference.Preference region = screen.mFragment.findPreference(ProfilePreferences.KEY_ADDRESS);
        // The region row gets its click listener only once the city data is loaded, so the test
        // waits for it.
        assertTrue(await(() -> region.getOnPreferenceClickListener() != null));
        for (String pick : new String[] {"浙江省", "杭州市"}) {
            // Only the province needs a tap on the row; picking a province brings up the city list
            // as the latest dialog, so the second pass reads that dialog directly.
            if (pick.equals("浙江省")) region.performClick();
            android.widget.ListView list = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView();
            // The scan stops at the first item equal to the wanted name; if nothing matches, at
            // ends equal to getCount and the next assertion fails.
            int at = 0;
            while (at < list.getCount() && !pick.equals(list.getItemAtPosition(at))) at++;
            assertTrue(pick + " is listed", at < list.getCount());
            list.performItemClick(null, at, at);
            // Runs the pick's posted work so the next dialog, or the summary, is in place before
            // the next pass.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("浙江省 杭州市", String.valueOf(region.getSummary()));
        tapDone(screen);

        // The screen finishing shows that the save went through. The store then holds the new
        // nickname and city, and the sex value, which the test never touched, is still the stored
        // one.
        assertTrue(await(screen::isFinishing));
        assertEquals("新昵称", server.store().userById(1002).get("username").getAsString());
        assertEquals("杭州市", server.store().userById(1002).get("city").getAsString());
        assertEquals("男", server.store().userById(1002).get("sex").getAsString());
    }

    @Test
    public void unchangedProfileSendsNothingAndStays() throws Exception {
        EditProfileActivity screen = open();
        tapDone(screen);

        // With nothing edited, Done shows a toast and the screen stays open, and the store keeps
        // the old nickname.
        assertTrue(await(() -> ShadowToast.getLatestToast() != null));
        assertFalse(screen.isFinishing());
        assertEquals("阿泽", server.store().userById(1002).get("username").getAsString());
    }

    /**
     * Depth-first search that checks a parent before its children and returns the first view that
     * both matches and is shown, or null.
     */
    private static View shown(View v, java.util.function.Predicate<View> wanted) {
        if (wanted.test(v) && v.isShown()) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = shown(((android.view.ViewGroup) v).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    private Intent tap(android.app.Activity screen, String idName, Class<?> next) throws InterruptedException {
        // The id is resolved by name at run time. An unknown name gives 0, which no view carries,
        // so the wait then fails with the name as its message.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        assertTrue(idName, await(() -> shown(screen.getWindow().getDecorView(), v -> v.getId() == id) != null));
        shown(screen.getWindow().getDecorView(), v -> v.getId() == id).performClick();
        Intent intent;
        // Drains recorded starts until one targets next, skipping any others; when none is left
        // the intent is null and the assertion fails.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null && !next.getName().equals(intent.getComponent().getClassName())) { }
        assertNotNull(idName + " opens " + next.getSimpleName(), intent);
        return intent;
    }

    /**
     * Native graphics mode makes bitmap drawing, compressing and decoding produce real pixels,
     * which the final pixel check needs.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aPickedAvatarIsUploadedAndShownOnMyPage() throws Exception {
        com.torleren.ui.main.MainBottomActivity main = com.torleren.testing.AppStart.toMainScreen();
        org.robolectric.android.controller.ActivityController<com.torleren.ui.my.UserCenterActivity> centre =
                Robolectric.buildActivity(com.torleren.ui.my.UserCenterActivity.class, tap(main, "iv_headerImg", com.torleren.ui.my.UserCenterActivity.class)).setup().visible();
        Intent edit = tap(centre.get(), "item_editProfile", EditProfileActivity.class);
        // The user centre is paused and stopped while the edit screen is in front, so restarting
        // and resuming it later shows the changed user.
        centre.pause().stop();
        EditProfileActivity screen = Robolectric.buildActivity(EditProfileActivity.class, edit).setup().visible().get();

        // Avatar -> the system's picker -> a picture of the device
        assertTrue(await(() -> shown(screen.getWindow().getDecorView(), v -> v instanceof android.widget.TextView && "Avatar".contentEquals(((android.widget.TextView) v).getText())) != null));
        View row = shown(screen.getWindow().getDecorView(), v -> v instanceof android.widget.TextView && "Avatar".contentEquals(((android.widget.TextView) v).getText()));
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        // The loop above climbs from the label to the ancestor whose parent is the RecyclerView,
        // which is the row itself and holds the click handling.
        row.performClick();
        // The picker is started for a result from the screen; Robolectric records it rather than
        // showing it.
        assertTrue(await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null));
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A 60 by 60 PNG of a single colour is written to the cache directory and handed back as
        // the picker's result, as a file Uri.
        java.io.File picture = new java.io.File(app.getCacheDir(), "picked.png");
        android.graphics.Bitmap red = android.graphics.Bitmap.createBitmap(60, 60, android.graphics.Bitmap.Config.ARGB_8888);
        red.eraseColor(android.graphics.Color.rgb(200, 30, 60));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            red.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        tapDone(screen);
        assertTrue(await(screen::isFinishing));

        // the server keeps the picture at an address it serves, the user's avatar there; my page shows it
        String avatar = server.store().userById(1002).get("headimgurl").getAsString();
        // The stored avatar address must be one the stub server serves, and the holder's current
        // user must carry that same address.
        assertTrue(avatar, avatar.startsWith(server.apiUrl()));
        assertEquals(avatar, AppServiceLocator.getUserHolder().getCurrentUser().getHeadimgurl());
        centre.restart().resume();
        android.widget.ImageView shown = centre.get().findViewById(app.getResources().getIdentifier("iv_avatar", "id", app.getPackageName()));
        assertTrue(await(() -> {
            // A width of 0 means the image view is not laid out yet. Once it is, the view is drawn
            // into a bitmap of its own size and its centre pixel is compared with the picked
            // colour; because the picture is one solid colour, scaling or cropping still leaves
            // that colour at the centre.
            if (shown.getWidth() == 0) return false;
            android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            shown.draw(new android.graphics.Canvas(drawn));
            return drawn.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == android.graphics.Color.rgb(200, 30, 60);
        }));
    }
}
