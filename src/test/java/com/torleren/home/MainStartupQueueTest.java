/*
 * Checks the order in which the main screen's start-up queue shows its items on a second start in
 * one process. A first start through AppStart lets the app fetch the stub server's configs and
 * store the update flag. A second MainBottomActivity is then built from the first one's Intent.
 * Each queued screen is read from the starts-for-result, built and closed, and its cancel result
 * is handed back to the main screen by hand. The server's store records the popup's show and click
 * events for the last checks.
 */
package com.torleren.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonParser;
import com.torleren.module.UpdateInfoPreferences;
import com.torleren.testing.AppStart;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.ad.GiftAdDialog;
import com.torleren.ui.main.MainBottomActivity;
import com.torleren.ui.preference.update.UpdateNotifyActivity;
import com.torleren.ui.welcome.guide.GuideActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.BackendServer;

/** The main screen's start-up queue at the next start: the server's update notice, then the guide, then the server's popup, one after another. */
@RunWith(RobolectricTestRunner.class)
public class MainStartupQueueTest {
    @After
    public void releaseGlideTag() {
        HomeTesting.releaseGlideTag();
    }

    @Test
    public void updateNoticeThenGuideThenThePopupTheServerNames() throws Exception {
        BackendServer server = Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // The changelog config feeds step 1. Its version and both lines of msg are asserted on the
        // notice, with the JSON escape placing a line break between the two notes.
        server.store().setConfig("changelog", JsonParser.parseString(
                "{\"version\": \"9.6.0\", \"msg\": \"修复播放卡顿\\n新增活动频道\", \"popup_type\": 1, \"is_force\": 0,"
                        + " \"format\": \"" + server.apiUrl() + "apk/app-${channel}.apk\"}"));
        // One launch_activity entry with aid 501. Both reported events must carry that aid, and
        // its page URL is what the tap must open.
        server.store().setConfig("launch_activity", JsonParser.parseString(
                "{\"1\": {\"aid\": \"501\", \"img\": \"" + server.apiUrl() + "img/gift501.png\", \"page\": \""
                        + server.apiUrl() + "page/gift/501\", \"countdown\": 0, \"show_mode\": 1, \"ad_type\": 1}}"));

        // the app learns of the update from launch/get during a start; the main screen of the next start queues it
        MainBottomActivity first = AppStart.toMainScreen();
        long wait = System.currentTimeMillis() + 5000;
        // Polls up to 5 s for the update flag set from the launch/get answer. On timeout it goes
        // on, and the notice assertion below reports the failure.
        while (!new UpdateInfoPreferences(first).isUpdateNeeded() && System.currentTimeMillis() < wait) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Each call pops one recorded start-for-result of the first main screen. The loop empties
        // them, so none is taken for the second start's queue.
        while (shadowOf(first).getNextStartedActivityForResult() != null) {
            // what the first start's screens opened
        }
        // A second main screen in the same process, built from the first one's Intent, stands for
        // the next start. The stored preferences are still in place.
        MainBottomActivity main = Robolectric.buildActivity(MainBottomActivity.class, first.getIntent()).setup().get();

        // 1. the update notice with the server's version and notes; closing it ignores that version
        Intent update = awaitStartedForResult(main, UpdateNotifyActivity.class, 5000);
        assertNotNull("the update notice", update);
        UpdateNotifyActivity notice = Robolectric.buildActivity(UpdateNotifyActivity.class, update).setup().get();
        String texts = HomeTesting.awaitTexts(notice, 3000, "9.6.0", "新增活动频道");
        assertTrue(texts, texts.contains("9.6.0") && texts.contains("修复播放卡顿") && texts.contains("新增活动频道"));
        // its update button shows its word and its close button its image, both inside the window
        android.widget.TextView updateButton = notice.findViewById(com.torleren.component_list.R.id.tv_update);
        assertTrue(Screens.onScreen(updateButton) && updateButton.getText().length() > 0);
        android.widget.ImageView closeNotice = notice.findViewById(com.torleren.component_list.R.id.iv_close);
        assertTrue(Screens.onScreen(closeNotice) && closeNotice.getDrawable() != null);
        notice.findViewById(com.torleren.component_list.R.id.iv_close).performClick();
        assertTrue(notice.isFinishing());
        assertEquals("9.6.0", new UpdateInfoPreferences(main).getIgnoreVersion());
        // Robolectric does not pass a finished activity's result to its caller, so the cancel is
        // handed to the main screen here as the system would.
        shadowOf(main).receiveResult(update, Activity.RESULT_CANCELED, null);

        // 2. the guide comes next; skipping it closes it
        Intent guide = awaitStartedForResult(main, GuideActivity.class, 5000);
        assertNotNull("the guide", guide);
        assertEquals("no dialog before the guide has closed", null, ShadowDialog.getLatestDialog());
        GuideActivity guideScreen = Robolectric.buildActivity(GuideActivity.class, guide).setup().visible().get();
        View skip = guideScreen.findViewById(com.torleren.component_list.R.id.cancel_text);
        View start = guideScreen.findViewById(com.torleren.component_list.R.id.finish_button);
        long laid = System.currentTimeMillis() + 3000;
        // Views report height 0 until laid out. visible() above attached the window, and the
        // looper runs up to 3 s until the start button has a height.
        while (start.getHeight() == 0 && System.currentTimeMillis() < laid) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Rect skipBox = new Rect(), startBox = new Rect();
        assertTrue("Skip and Start show", skip.getGlobalVisibleRect(skipBox) && start.getGlobalVisibleRect(startBox));
        // Rect.intersects uses strict comparisons, so boxes that only share an edge count as apart
        // (say skip's bottom at 700 and start's top at 700).
        assertTrue(skipBox + " over " + startBox, !Rect.intersects(skipBox, startBox));
        skip.performClick();
        long closing = System.currentTimeMillis() + 5000;
        // Runs the looper in 100 ms steps for up to 5 s, in case the guide finishes from posted
        // work rather than inside the click.
        while (!guideScreen.isFinishing() && System.currentTimeMillis() < closing) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("the skipped guide closes", guideScreen.isFinishing());
        shadowOf(main).receiveResult(guide, Activity.RESULT_CANCELED, null);

        // 3. then the server's popup; its show and a tap reach the server, the tap opens its page
        Dialog popup = null;
        long end = System.currentTimeMillis() + 5000;
        // The popup is a dialog, not an activity, so it is found as ShadowDialog's latest dialog,
        // polling up to 5 s.
        while (popup == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            popup = ShadowDialog.getLatestDialog();
        }
        assertNotNull("the popup", popup);
        assertTrue(popup.getClass().getName(), popup instanceof GiftAdDialog && popup.isShowing());
        android.widget.ImageView closePopup = popup.findViewById(com.torleren.component_base.R.id.iv_closed);
        assertTrue("the popup's close button shows its image inside the window", Screens.onScreen(closePopup) && closePopup.getDrawable() != null);
        assertTrue(Screens.onScreen(popup.findViewById(com.torleren.component_base.R.id.iv_cover)));
        // Cleared so the Intent read after the cover tap is the popup's page and not an earlier
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        popup.findViewById(com.torleren.component_base.R.id.iv_cover).performClick();
        assertTrue(!popup.isShowing());
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the popup's page", page);
        // The config's page URL is looked for in the extras' string form, so any extra that holds
        // it passes.
        assertTrue(String.valueOf(page.getExtras()), String.valueOf(page.getExtras()).contains("page/gift/501"));
        end = System.currentTimeMillis() + 10000;
        // Both event lists are polled up to 10 s before their first entries are read. If a list is
        // still empty after that, get(0) below fails the test.
        while ((server.store().events("launchShow").isEmpty() || server.store().events("launchClick").isEmpty())
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertEquals("501", server.store().events("launchShow").get(0).get("aid").getAsString());
        assertEquals("501", server.store().events("launchClick").get(0).get("aid").getAsString());

        // 4. a guide once closed stays away at the start after
        MainBottomActivity after = Robolectric.buildActivity(MainBottomActivity.class, first.getIntent()).setup().get();
        // A third main screen in the same process; 2 s without a guide start-for-result counts as
        // no guide.
        assertNull("no guide at the next start", awaitStartedForResult(after, GuideActivity.class, 2000));
    }

    /** The next activity the screen started for a result that is of this class (the start-up queue starts them so). */
    private static Intent awaitStartedForResult(Activity activity, Class<?> cls, long millis) throws InterruptedException {
        // Polls up to millis, running the looper 50 ms per round. Each round pops the recorded
        // starts-for-result and drops those of other classes, so later calls cannot see them.
        // Returns the first match's Intent, or null at the timeout.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            while (next != null && !cls.getName().equals(next.intent.getComponent().getClassName())) {
                next = shadowOf(activity).getNextStartedActivityForResult();
            }
            if (next != null) return next.intent;
            Thread.sleep(20);
        }
        return null;
    }
}
