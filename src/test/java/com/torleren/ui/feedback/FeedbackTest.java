/*
 * Opens the user centre through its ARouter path, taps the feedback entry, and checks that the
 * started screen loads the feedback page under UrlConstants.WEB_BASE_URL in a WebView. Robolectric
 * only records started activities, so each screen is built from the captured intent. The main
 * looper is idled before any views are read.
 */
package com.torleren.ui.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.testing.Backend;
import com.torleren.ui.my.UserCenterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Feedback: the user centre's 反馈与帮助 entry opens the feedback page in the app's web view. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    /**
     * Depth-first search of the view tree that returns the first WebView it meets, or null if
     * there is none, so the test needn't know the view's id.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void userCentreFeedbackEntryOpensTheFeedbackPage() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        // Navigating with the application as context records the start on the application's
        // shadow, where the next line reads it.
        ARouter.getInstance().build("/mine/center").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), intent.getComponent().getClassName());
        Activity centre = Robolectric.buildActivity(UserCenterActivity.class, intent).setup().visible().get();
        // Runs tasks the screen posted during setup so its entries are in place before the click.
        shadowOf(Looper.getMainLooper()).idle();

        // The entry's id is looked up by its name at run time rather than through an R class.
        centre.findViewById(app.getResources().getIdentifier("item_feedback", "id", app.getPackageName())).performClick();
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertNotNull("the entry opens a screen", next);
        assertEquals(FeedbackWebViewActivity.class.getName(), next.getComponent().getClassName());

        Activity feedback = Robolectric.buildActivity(FeedbackWebViewActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = findWebView(feedback.getWindow().getDecorView());
        assertNotNull("the screen holds a web view", webView);
        // getLastLoadedUrl gives the URL most recently passed to loadUrl, so this also fails if
        // the screen loads another page afterwards.
        assertEquals(UrlConstants.WEB_BASE_URL + "html/feedback.html", shadowOf(webView).getLastLoadedUrl());
    }
}
