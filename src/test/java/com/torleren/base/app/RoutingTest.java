package com.torleren.base.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.torleren.testing.Backend;
import com.torleren.ui.main.live.LiveIndexListActivity;
import com.torleren.ui.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Navigation by path through ARouter and the app's route tables. */
@RunWith(RobolectricTestRunner.class)
public class RoutingTest {

    private static FragmentActivity screen() {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void aPathOpensItsScreenWithTheExtras() {
        FragmentActivity from = screen();
        SdkProvider.router().build("/view/webView").withString("url", "about:blank").withString("title", "关于").navigation(from);
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("about:blank", web.getStringExtra("url"));
        assertEquals("关于", web.getStringExtra("title"));

        SdkProvider.router().build("/live1/index").navigation(from);
        assertEquals(LiveIndexListActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownPathIsReportedLostAndOpensNothing() {
        FragmentActivity from = screen();
        final Postcard[] lost = new Postcard[1];
        SdkProvider.router().build("/nowhere/screen").navigation(from, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
            }

            @Override
            public void onLost(Postcard postcard) {
                lost[0] = postcard;
            }
        });
        assertNotNull(lost[0]);
        assertEquals("/nowhere/screen", lost[0].getPath());
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
