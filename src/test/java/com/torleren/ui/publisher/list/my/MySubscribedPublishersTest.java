/*
 * Signs user 1001 in against the stub backend, marks publisher 1 as followed for that user, opens
 * the /mine/subscribe route and checks that each tab lists only the publishers on its side of that
 * mark. Nothing is launched for real, so the test pumps the main looper while background calls
 * answer. The tab helper finds a tab's page by the list type in its fragment arguments, not by its
 * pager position. The two @After methods put the shared user holder and Glide tag back so that
 * later tests start signed out.
 */
package com.torleren.ui.publisher.list.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.testing.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** My publishers (route /mine/subscribe): one tab lists those not subscribed yet, the other those subscribed, as the server has them. */
@RunWith(RobolectricTestRunner.class)
public class MySubscribedPublishersTest {

    /**
     * The Glide tag is changed for each test by the backend helper, so it has to be reset after
     * each one.
     */
    @After
    public void resetGlideTag() throws Exception {
        Backend.resetGlideTag();
    }

    @After
    public void signOut() {
        // The user holder is app-wide state, so without this the next test would start signed in
        // as user 1001.
        AppServiceLocator.getUserHolder().updateUser(null);
    }

    /**
     * Runs the work already queued first, then loops until the condition holds or time runs out.
     * Each round sleeps in real time so the network threads can answer, then advances the looper
     * clock 50 ms to run the callbacks and delayed tasks they posted. A timeout returns quietly,
     * and the caller's assertion reports it.
     */
    private static void await(BooleanSupplier done, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        shadowOf(Looper.getMainLooper()).idle();
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Walks the tree depth first, adding a parent's text before its children's. It keeps empty and
     * hidden TextViews too, which is harmless here because the callers only test contains.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Texts of the tab whose list asks for `type` (1 not subscribed, 2 subscribed). */
    private static List<String> tab(MySubscribePublisherActivity screen, int type) {
        List<String> out = new ArrayList<>();
        // A page whose view has not been created yet is skipped, so the result stays empty until
        // the pager builds that page.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof PublisherListFragment && f.getView() != null && f.requireArguments().getInt(PublisherListFragment.TYPE_KEY) == type) collect(f.getView(), out);
        }
        return out;
    }

    @Test
    public void theTabsSplitThePublishersBySubscription() throws Exception {
        stubserver.BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // The session JSON the store opens for the user is turned into the app's User bean, which
        // makes the app send requests as 1001.
        String session = server.store().openSession(server.store().userById(1001)).toString();
        AppServiceLocator.getUserHolder().updateUser(new Gson().fromJson(session, User.class));
        // This one server-side mark is all that separates the two tabs' lists for user 1001.
        server.store().setMark("follow", 1001, "publishers", 1, true);

        ARouter.getInstance().build("/mine/subscribe").navigation(RuntimeEnvironment.getApplication());
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps it in a
        // one-slot array. A later call would give null, and a lambda cannot assign a plain local.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000);
        assertNotNull("the route opens a screen", next[0]);
        assertEquals(MySubscribePublisherActivity.class.getName(), next[0].getComponent().getClassName());
        // Robolectric only records started activities, so the screen is built from the recorded
        // intent.
        MySubscribePublisherActivity screen = Robolectric.buildActivity(MySubscribePublisherActivity.class, next[0]).setup().visible().get();

        await(() -> tab(screen, 1).contains("星火实验室"), 10000);
        // The list is the failure message, so a miss shows what the tab did show.
        assertTrue(tab(screen, 1).toString(), tab(screen, 1).contains("星火实验室"));
        assertFalse(tab(screen, 1).contains("青灯书院"));
        // Moving to the second page lets the pager attach that page's view, which tab() needs
        // before type 2 can match anything.
        screen.mContent.setCurrentItem(1);
        await(() -> tab(screen, 2).contains("青灯书院"), 10000);
        assertTrue(tab(screen, 2).toString(), tab(screen, 2).contains("青灯书院"));
        assertFalse(tab(screen, 2).contains("星火实验室"));
    }
}
