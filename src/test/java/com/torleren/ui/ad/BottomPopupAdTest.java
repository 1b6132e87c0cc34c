/*
 * Opens the talker detail screen for id 2 by route on the stub backend and shows a popup ad on it,
 * built in the test from a PopupAd. It then checks the bottom popup dialog that results. Its close
 * image must be visible with a drawable, and its cover must span more than half the window's
 * width. A click on close must dismiss it.
 */
package com.torleren.ui.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.bean.launcher.PopupAd;
import com.torleren.component_base.R;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.talker.detail.TalkerDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ad.popup.PopupAdView;

/**
 * The bottom popup ad of a talker (also video, live and course) page: its cover fills the popup, its close button
 * shows its image on the cover and closes it. The seed names no popup ad, so the page gets one as launch/popupAd's answer would give it.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomPopupAdTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    @Test
    public void popupShowsItsCoverAndItsCloseButtonClosesIt() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        // The id extra 2 is carried on the route; the loop below idles the main looper 50 ms at a
        // time for up to 5 s until the started Intent is recorded.
        ARouter.getInstance().build("/talker/detail").withInt("id", 2).navigation(RuntimeEnvironment.getApplication());
        Intent intent = null;
        for (long end = System.currentTimeMillis() + 5000; intent == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        FragmentActivity talker = Robolectric.buildActivity(TalkerDetailActivity.class, intent).setup().visible().get();
        // The ad is built directly rather than fetched, and the callback passed to show returns
        // Unit without doing anything.
        new PopupAdView(new PopupAd(7, null, null, 0, 1)).show(talker, ad -> kotlin.Unit.INSTANCE);
        // Gives the dialog 200 ms of looper time to show and lay out before its views are looked
        // up and measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof BottomPopupAdDialog && popup.isShowing());
        ImageView close = popup.findViewById(R.id.iv_closed);
        View cover = popup.findViewById(R.id.iv_cover);
        assertTrue("the close button shows its image", Screens.onScreen(close) && close.getDrawable() != null);
        // Integer half of the root view's width, e.g. a 1080 px root gives 540, so the cover must
        // be at least 541 px wide.
        assertTrue("the cover fills the popup's width", Screens.onScreen(cover) && cover.getWidth() > cover.getRootView().getWidth() / 2);
        close.performClick();
        // The click on close alone must leave the dialog no longer showing.
        assertFalse(popup.isShowing());
    }
}
