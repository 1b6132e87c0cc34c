/*
 * Checks that the settings screen's about entry opens the web view screen on the about page under
 * its title. The test reaches settings through the /preference/main route and clicks the
 * preference keyed about_us. It then builds the WebViewActivity that click started and searches
 * its view tree for the WebView, whose shadow reports the last loaded URL.
 */
package com.torleren.ui.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.preference.Preference;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torleren.testing.Backend;
import com.torleren.testing.Screens;
import com.torleren.ui.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About: the settings entry 关于我们 opens the about page in the web view under its title. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        // Runs after every test so the Glide state that Backend.resetGlideTag clears does not leak
        // into later tests.
        Backend.resetGlideTag();
    }

    /**
     * Depth-first search in child order that returns the first WebView found. A tree without one
     * yields null, which the assertNotNull below reports.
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
    public void aboutEntryOpensTheAboutPage() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.pointAppAt(app);
        ARouter.getInstance().build("/preference/main").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        PreferenceActivity screen = Robolectric.buildActivity(PreferenceActivity.class, intent).setup().visible().get();
        // Runs posted main-thread work so the fragment's preferences exist before findPreference;
        // a missing key would return null.
        shadowOf(Looper.getMainLooper()).idle();

        Preference about = screen.mFragment.findPreference("about_us");
        assertNotNull(about);
        about.performClick();
        // The shadow application records activities started through it; null means the click
        // started nothing.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the entry opens a screen", next);
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        // Runs the main looper so the load started during setup is recorded before
        // getLastLoadedUrl is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView webView = findWebView(page.getWindow().getDecorView());
        assertNotNull("the screen holds a web view", webView);
        assertEquals("https://m.app.example/v3/static-page/app/about/", shadowOf(webView).getLastLoadedUrl());
        // The expected title is looked up in the base component's resources, so the check follows
        // the string resource rather than fixed text.
        assertTrue(Screens.texts(page).contains(app.getString(com.torleren.component_base.R.string.title_activity_about)));
    }
}
