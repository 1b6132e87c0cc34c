/*
 * Walks from the main screen to the user centre and checks its content and layout under native
 * graphics. After the app reaches its main screen, user 1001 is signed in against the stub backend
 * and the avatar is tapped. The recorded start intent then builds the centre. Checks cover the
 * growth texts, the growth figures' positions, pixels of the growth chart in the course colour,
 * the rank row's width, the recommended videos, the toolbar's message item and the absence of
 * toasts. Views are looked up by resource name at run time, and the user is signed out and the
 * Glide tag reset after the test.
 */
package com.torleren.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.messages.MessageCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** The user centre (/mine/center), opened by the avatar on the main screen: the signed-in user and their growth from the server. */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {

    @After
    public void signOut() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Returns whether done held, so callers wrap it in assertTrue. The timeout is fixed at ten
     * seconds, and the looper is idled 50 ms before each check.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /**
     * Depth-first search for the first view with the given id whose isShown is true. Hidden
     * matches are skipped, and null means no visible view carries the id.
     */
    private static View shown(View v, int id) {
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Drains the shadow's queue of started activities until one targets screen, discarding earlier
     * starts and those with no explicit component. Returns null if none matches.
     */
    private static Intent nextStarted(Application app, Class<?> screen) {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    /**
     * Resolves an id resource by name in the app's package. getIdentifier gives 0 for an unknown
     * name.
     */
    private static int id(Application app, String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /** Native graphics: text is measured as on a device, so the first screen holds what it holds there. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarOpensTheUserCentreWithTheUsersGrowth() throws Exception {
        // AppStart brings the app to its main screen before sign-in, so the avatar is then awaited
        // rather than assumed.
        MainBottomActivity main = AppStart.toMainScreen();
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));

        int avatar = app.getResources().getIdentifier("iv_headerImg", "id", app.getPackageName());
        // The avatar must be shown, not merely present in the tree, before it is clicked.
        assertTrue(await(() -> shown(main.getWindow().getDecorView(), avatar) != null));
        shown(main.getWindow().getDecorView(), avatar).performClick();
        // The click only records a start, so the centre is built from that intent.
        Intent intent = nextStarted(app, UserCenterActivity.class);
        assertNotNull("the avatar opens the user centre", intent);
        Activity centre = Robolectric.buildActivity(UserCenterActivity.class, intent).setup().visible().get();

        // 7 + 6.5 hours over 1001's days; ranked above 1002 (6 hours); the identities and recommended videos
        assertTrue(await(() -> Screens.texts(centre).contains("总成长时长 13.5小时")));
        List<String> texts = Screens.texts(centre);
        assertTrue(texts.contains("小满"));
        // Each figure's text holds the value and its label on two lines, so the match includes the
        // newline.
        assertTrue(texts.contains("7.0小时\n时长"));
        assertTrue(texts.contains("1\n学习的课程"));
        assertTrue(texts.contains("终身学习者"));
        // the growth figures stand side by side, and the menu's first row shows in the first screen
        View first = centre.findViewById(id(app, "tv_videoNumber")), last = centre.findViewById(id(app, "tv_courseTime"));
        // getLocationInWindow fills x then y. The second figure must begin at or right of the
        // first's right edge and lie within one view height vertically.
        int[] a = new int[2], b = new int[2];
        first.getLocationInWindow(a);
        last.getLocationInWindow(b);
        assertTrue(Screens.onScreen(first) && Screens.onScreen(last) && b[0] >= a[0] + first.getWidth() && Math.abs(a[1] - b[1]) < first.getHeight());
        assertTrue(Screens.onScreen(centre.findViewById(id(app, "item_editProfile"))));
        // the growth chart draws the course curve of 1001's days
        View chart = ((ViewGroup) centre.findViewById(id(app, "growth_layout"))).getChildAt(2);
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        // Counts pixels exactly equal to ChartModule.COURSE_COLOR. Blended edge pixels do not
        // match, so more than 100 exact matches stands for a drawn curve.
        assertTrue(java.util.Arrays.stream(pixels).filter(p -> p == ChartModule.COURSE_COLOR).count() > 100);
        // each rank row spans the list's width: name, then the time at the right end on the same line
        ViewGroup row = (ViewGroup) ((ViewGroup) centre.findViewById(id(app, "growth_rank_list"))).getChildAt(0);
        View name = row.findViewById(id(app, "tv_userName")), time = row.findViewById(id(app, "tv_duration"));
        assertEquals(centre.findViewById(id(app, "growth_rank_layout")).getWidth(), row.getWidth());
        // The time must start at or after the name's right edge, overlap it vertically, and end
        // past the row's middle.
        assertTrue(time.getLeft() >= name.getRight() && time.getTop() < name.getBottom() && time.getRight() > row.getWidth() / 2);
        // The recommended videos are awaited on their own after the growth checks.
        assertTrue(await(() -> Screens.texts(centre).contains("如何在三分钟内讲清一件事")));
        assertEquals("为你推荐", ((android.widget.TextView) centre.findViewById(
                app.getResources().getIdentifier("tv_videosTitle", "id", app.getPackageName()))).getText().toString());

        // the standalone centre hides the notice block with its button; messages open from the toolbar's item
        assertEquals(null, shown(centre.getWindow().getDecorView(), id(app, "btn_notice")));
        // shown requires the item to be visible, and a width above zero shows it was laid out.
        View message = shown(centre.getWindow().getDecorView(), id(app, "action_message"));
        assertTrue("the message item shows in the toolbar", message != null && message.getWidth() > 0);
        message.performClick();
        // nextStarted skips other starts, so only a start of the message centre passes this
        // assertion.
        assertNotNull("the message item opens the message centre", nextStarted(app, MessageCenterActivity.class));
        // ShadowToast counts the toasts shown during this test.
        assertEquals("the ad ids' empty answers show no toast", 0, ShadowToast.shownToastCount());
    }
}
