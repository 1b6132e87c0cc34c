/*
 * Exercises the my-assets and free-course screens under Robolectric against a stub backend,
 * checking that each tab shows the server's data for the signed-in user and reads well on screen.
 * Tests sign in through signIn, open screens by route with open, then poll with await until
 * asynchronous loads land; assetsTab combines these to land on one pager page. The find and shown
 * helpers search the whole window for visible views with a given id, because list rows and pager
 * pages reuse ids. Server-side effects are read from the store's event log, and one test edits the
 * store's data by reflection before opening a screen.
 */
package com.torleren.ui.vip.newVip.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.vip.newVip.vipLimitedFree.LimitedFreeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.BackendServer;

/** My assets (/vip/myAssets): the signed-in user's tickets from the server, exchanged for live tickets; VIP free courses (/vip/freeCourse). */
@RunWith(RobolectricTestRunner.class)
public class MyAssetsTest {
    private Application app;
    private BackendServer server;

    @Before
    public void pointAtBackend() {
        app = RuntimeEnvironment.getApplication();
        // A fresh server per test means events logged by one test are not seen by the next.
        server = Backend.pointAppAt(app);
    }

    @After
    public void signOut() throws ReflectiveOperationException {
        // Signing out clears the shared user holder that signIn fills, so tests stay independent.
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

    /**
     * Opens a server session for the given user id and installs the parsed User in the app-wide
     * holder, so later requests carry that user's session.
     */
    private void signIn(int uid) {
        String session = server.store().openSession(server.store().userById(uid)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
    }

    /**
     * Advances the main looper in 50 ms steps, checking the condition after each, for at most ten
     * seconds; false means it never held.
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
     * Routes to the path, asserts the recorded intent targets the expected class, then builds that
     * activity from the intent through setup and visible so views have sizes for the on-screen
     * checks.
     */
    private <T extends Activity> T open(String path, Class<T> screen) {
        ARouter.getInstance().build(path).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route starts a screen", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    private int id(String name) {
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /**
     * Depth-first walk collecting every view whose id matches and that isShown, meaning it and all
     * its ancestors are visible, so views on hidden pages or gone rows are skipped. The order is
     * pre-order, so get(0) is the first match in layout order.
     */
    private static void find(View v, int id, List<View> out) {
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private List<View> shown(Activity screen, String name) {
        List<View> out = new ArrayList<>();
        // Starting from the decor view makes the walk cover the whole window, not only the content
        // area.
        find(screen.getWindow().getDecorView(), id(name), out);
        return out;
    }

    @Test
    public void ticketsAreTheUsersOwnAndSelectedOnesAreExchangedForLiveTickets() throws Exception {
        signIn(1001);
        Activity screen = open("/vip/myAssets", MyAssetsActivity.class);
        // Waiting on one ticket name marks the list as loaded before the other names are checked
        // directly.
        assertTrue(await(() -> Screens.texts(screen).contains("2026 春季讲者大会门票")));
        assertTrue(Screens.texts(screen).contains("城市沙龙·上海站门票"));
        // The assertion message marks this ticket as another user's, so its absence checks the
        // list is limited to the signed-in user.
        assertFalse("another user's ticket", Screens.texts(screen).contains("城市沙龙·北京站门票"));
        // get(0) takes the first visible row's header, which must be laid out inside the window
        // and carry a background drawable.
        View header = shown(screen, "iv_ticketHeader").get(0);
        assertTrue("each row's header shows its art, not an empty gap", Screens.onScreen(header) && header.getBackground() != null);

        // the server's switch shows the live-exchange toggle; checking it lets the rows be chosen
        assertTrue(await(() -> !shown(screen, "tv_liveExchange").isEmpty()));
        // Clicking the toggle puts the rows into choose mode, after which their checkboxes become
        // shown.
        shown(screen, "tv_liveExchange").get(0).performClick();
        assertTrue(await(() -> !shown(screen, "cb_delete").isEmpty()));
        ((CheckBox) shown(screen, "cb_delete").get(0)).setChecked(true);
        // Checking one row's box brings up the exchange button, which is waited for before use.
        assertTrue(await(() -> !shown(screen, "tv_change").isEmpty()));
        TextView change = (TextView) shown(screen, "tv_change").get(0);
        assertTrue("the exchange button is inside the window", Screens.onScreen(change));
        // Both casts need the background to be a ColorDrawable; text luminance above 0.5 over a
        // bar below 0.3 gives light words on a dark bar.
        assertTrue("its word is light on its dark bar", Color.luminance(change.getCurrentTextColor()) > 0.5f && Color.luminance(((ColorDrawable) change.getBackground()).getColor()) < 0.3f);
        assertTrue("the chosen row is inside the window", Screens.onScreen(shown(screen, "include_content").get(0)));
        // Clicking exchange sends the checked rows to the server.
        shown(screen, "tv_change").get(0).performClick();

        // Exactly one logged exchange with uid 1001 and the checked ticket's id confirms the
        // request carries the chosen row for the right user.
        assertTrue(await(() -> server.store().events("vip_ticket_exchange").size() == 1));
        assertEquals(1001, server.store().events("vip_ticket_exchange").get(0).get("uid").getAsInt());
        assertEquals("T9001", server.store().events("vip_ticket_exchange").get(0).get("id").getAsString());
        // The toast is read after the server event, and the wait covers the response reaching the
        // main looper.
        assertTrue("the user is told", await(() -> "Exchanged for live tickets".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** The signed-in user's my assets on one of its four tabs. */
    private Activity assetsTab(int uid, int tab) throws InterruptedException {
        signIn(uid);
        Activity screen = open("/vip/myAssets", MyAssetsActivity.class);
        androidx.viewpager.widget.ViewPager pager = screen.findViewById(id("vp_content"));
        // The pager adapter must report four pages first; tab is a zero-based page index, with 1
        // used for give-away and 2 and 3 for the other tabs tested here.
        assertTrue(await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4));
        pager.setCurrentItem(tab, false);
        return screen;
    }

    @Test
    public void couponTabShowsItsStatusRowOnceAndTheUsersCouponsReadable() throws Exception {
        Activity screen = assetsTab(1001, 2);
        assertTrue(await(() -> Screens.texts(screen).contains("会员会员立减券")));
        // Finds the visible title showing the coupon name and takes its parent as the row;
        // findFirst().get() throws if no title matches, failing the test.
        View row = (View) shown(screen, "tv_title").stream().filter(v -> "会员会员立减券".contentEquals(((TextView) v).getText())).findFirst().get().getParent();
        View page = row;
        while (page.findViewById(id("rg_tabs")) == null) page = (View) page.getParent();
        // The loop above climbs from the row until an ancestor contains rg_tabs, giving the page
        // that holds both the list and its status tabs.
        ViewGroup tabs = page.findViewById(id("rg_tabs"));
        // Exactly three status tabs; a status row added twice would raise the count.
        assertEquals("unused, used, expired", 3, tabs.getChildCount());
        for (int i = 0; i < 3; i++) assertTrue("status tab " + i + " is inside the window", Screens.onScreen(tabs.getChildAt(i)));
        // A row background luminance above 0.5 with title luminance below 0.5 means dark words on
        // a light row; the cast requires a ColorDrawable background.
        assertTrue("the coupon's row is light with dark words", Color.luminance(((ColorDrawable) row.getBackground()).getColor()) > 0.5f
                && Color.luminance(Screens.textColor(row, "会员会员立减券")) < 0.5f);
    }

    @Test
    public void anEmptyTabSaysSoInLightWordsInTheMiddle() throws Exception {
        // User 1002 has nothing on page 3, so the empty hint is what should appear.
        Activity screen = assetsTab(1002, 3);
        assertTrue(await(() -> !shown(screen, "emptyHint").isEmpty()));
        TextView hint = (TextView) shown(screen, "emptyHint").get(0);
        int[] at = new int[2];
        // getLocationInWindow fills at[0] with the hint's left edge in window pixels.
        hint.getLocationInWindow(at);
        assertTrue(Screens.onScreen(hint) && hint.getText().length() > 0 && Color.luminance(hint.getCurrentTextColor()) > 0.5f);
        // The hint's centre, its left edge plus half its width, must be within 2 px of the decor
        // view's centre; for example a 200 px hint at x 440 in a 1080 px window has centre 540,
        // exactly the middle.
        assertTrue("centred", Math.abs(at[0] + hint.getWidth() / 2 - screen.getWindow().getDecorView().getWidth() / 2) <= 2);
    }

    @Test
    public void theGiveAwayTabOfAUserWithNothingToGiveShowsItsWordsAndNoSpinner() throws Exception {
        Activity screen = assetsTab(1002, 1);
        // A non-empty introduction text is the sign that the give-away data for user 1002 has
        // loaded.
        assertTrue(await(() -> !shown(screen, "tv_introduce").isEmpty() && ((TextView) shown(screen, "tv_introduce").get(0)).getText().length() > 0));
        View refresh = shown(screen, "tv_introduce").get(0);
        while (!(refresh instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) refresh = (View) refresh.getParent();
        // The loop above climbs to the enclosing SwipeRefreshLayout; once loading is done its
        // spinner must be off.
        assertFalse("no spinner", ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) refresh).isRefreshing());
        // With nothing to give, the remaining count reads zero and the send button must be
        // disabled.
        assertTrue("nothing left to give", Screens.texts(screen).contains("× 0 left to give") && !shown(screen, "tv_giveAway").get(0).isEnabled());
    }

    @Test
    public void freeCoursesAreTheServersLimitedFreeCourses() throws Exception {
        // This route is opened without signing in; the list is the server's limited-free courses.
        Activity screen = open("/vip/freeCourse", LimitedFreeActivity.class);
        assertTrue(await(() -> Screens.texts(screen).contains("会员限免：高效表达 21 讲")));
        assertTrue(Screens.texts(screen).contains("21 lessons"));
        assertTrue(Screens.twoRowsOnScreen(screen.findViewById(id("baseList_recyclerView"))));
    }

    @Test
    public void noLimitedFreeCoursesShowsTheEmptyState() throws Exception {
        // The store keeps its data in a private JsonObject field named data, and reflection
        // reaches it to replace limited_free_courses with an empty array.
        java.lang.reflect.Field data = server.store().getClass().getDeclaredField("data");
        data.setAccessible(true);
        ((com.google.gson.JsonObject) data.get(server.store())).getAsJsonObject("vip_assets").add("limited_free_courses", new com.google.gson.JsonArray());
        // The edit comes before opening so the screen's first load already sees the empty list.
        Activity screen = open("/vip/freeCourse", LimitedFreeActivity.class);
        assertTrue("the list says it has no courses", await(() -> Screens.texts(screen).contains("No courses yet")));
    }
}
