package com.torleren.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.socialSdk.ShareContent;
import com.torleren.testing.Backend;
import com.torleren.ui.search.SearchActivity;
import com.torleren.ui.user.LoginGatewayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubserver.BackendServer;

/**
 * What a page in the web screen (/view/webView) asks of the app: through the JS bridge (yy:// messages) it sets the
 * share card, hands over its signed-in user and asks to pay; through yikeWebHelp it hides the title bar; through page://action and torleren:// links it shares, asks for a
 * login, opens a route and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {
    /** A page of the app's own site (not fetched under Robolectric): the app signs it with the user's ssid. */
    private static final String PAGE = "https://m.speakhub.example/h5/activity.html";

    @After
    public void signOut() throws ReflectiveOperationException {
        AppServiceLocator.getUserHolder().updateUser(null);
        Backend.resetGlideTag();
    }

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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The page calls a handler as the bridge script does: it signals its queue, then hands the queue over. */
    private static void pageCalls(WebViewClient client, WebView view, String handler, String data) {
        client.shouldOverrideUrlLoading(view, "yy://__QUEUE_MESSAGE__/");
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handler);
        message.addProperty("data", data);
        message.addProperty("callbackId", "cb_1_1");
        JsonArray queue = new JsonArray();
        queue.add(message);
        client.shouldOverrideUrlLoading(view, "yy://return/_fetchQueue/" + Uri.encode(queue.toString()));
        idle();
    }

    private static ShareContent shownShare(WebViewActivity screen) {
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag("CommonShareFactory");
        assertNotNull("the share dialog shows", dialog);
        return dialog.requireArguments().getParcelable("detail");
    }

    @Test
    public void pageBridgeCallsReachTheApp() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        ARouter.getInstance().build("/view/webView").withString("title", "活动").withString("url", PAGE).navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opens a screen", intent);
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, intent).setup().visible().get();
        idle();
        WebView view = findWebView(screen.getWindow().getDecorView());
        assertNotNull(view);
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.onPageFinished(view, PAGE);

        // onShareConfig: the page's card replaces the page title and address in the share menu
        pageCalls(client, view, "onShareConfig", "{\"title\": \"春季读书会\", \"link\": \"https://m.speakhub.example/s/42\", \"desc\": \"一起读\"}");
        shadowOf(screen).clickMenuItem(com.torleren.component_base.R.id.action_share);
        idle();
        ShareContent card = shownShare(screen);
        assertEquals("春季读书会", card.getTitle());
        assertEquals("https://m.speakhub.example/s/42", card.getTargetUrl());
        assertEquals("一起读", card.getDescription());
        ((androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CommonShareFactory")).dismiss();
        screen.getSupportFragmentManager().executePendingTransactions();

        // yikeWebHelp.changeTitleBarVisible: the page hides the title bar (the web view calls in on its own thread)
        WebViewActivity.JsBridge help = (WebViewActivity.JsBridge) shadowOf(view).getJavascriptInterface(WebViewActivity.JsBridge.bridgeName);
        Throwable[] thrown = new Throwable[1];
        Thread pageThread = new Thread(() -> {
            try {
                help.changeTitleBarVisible(false);
            } catch (Throwable t) {
                thrown[0] = t;
            }
        });
        pageThread.start();
        pageThread.join();
        idle();
        assertEquals(null, thrown[0]);
        assertEquals(View.GONE, screen.toolbar.getVisibility());

        // onLogin: a page signed in on its own hands over its user; the app takes it and reloads the page under its ssid
        JsonObject session = server.store().openSession(server.store().userById(1001));
        pageCalls(client, view, "onLogin", session.toString());
        assertNotNull("the page's user is signed in", AppServiceLocator.getUserHolder().getCurrentUser());
        assertEquals(session.get("ssid").getAsString(), AppServiceLocator.getUserHolder().getSsid());
        assertEquals(session.get("ssid").getAsString(), shadowOf(view).getLastAdditionalHttpHeaders().get("ssid"));

        // payRequest: the payment screen for the page's order; its outcome goes back to the page's callback
        shadowOf(app).clearNextStartedActivities();
        pageCalls(client, view, "payRequest", "{\"id\": \"88\", \"other\": \"vip\"}");
        org.robolectric.shadows.ShadowActivity.IntentForResult pay = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("the payment screen opens", pay);
        assertEquals(com.torleren.ui.pay.JsPaymentActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals("88", pay.intent.getStringExtra("id"));
        assertNotNull("the manifest declares it", app.getPackageManager().resolveActivity(pay.intent, 0));
        com.torleren.ui.pay.JsPaymentActivity payScreen = Robolectric.buildActivity(com.torleren.ui.pay.JsPaymentActivity.class, pay.intent).setup().visible().get();
        android.widget.TextView weChat = payScreen.findViewById(com.torleren.component_base.R.id.tv_weChat);
        for (android.widget.TextView choice : new android.widget.TextView[] {weChat, payScreen.findViewById(com.torleren.component_base.R.id.tv_aliPay)}) {
            assertTrue("the choice has its word on screen", choice.getText().length() > 0 && com.torleren.testing.Screens.onScreen(choice));
        }
        assertNotNull(((android.widget.ImageView) payScreen.findViewById(com.torleren.component_base.R.id.iv_close)).getDrawable());
        // WeChat: an unpaid order for the page's id; billing answers unpaid, which goes back to the page
        weChat.performClick();
        for (long end = System.currentTimeMillis() + 5000; !payScreen.isFinishing() && System.currentTimeMillis() < end; ) idle();
        JsonObject order = server.store().events("play_order").get(0);
        assertEquals(88, order.get("web").getAsInt());
        assertEquals(1001, order.get("uid").getAsInt());
        assertEquals(false, order.get("paid").getAsBoolean());
        shadowOf(screen).receiveResult(pay.intent, shadowOf(payScreen).getResultCode(), shadowOf(payScreen).getResultIntent());
        idle();
        String toPage = shadowOf(view).getLastLoadedUrl();
        assertTrue(toPage, toPage.contains("payErrorCallback"));

        // page://action/share: the share dialog with the link's card
        assertTrue(client.shouldOverrideUrlLoading(view, "page://action/share?title=" + Uri.encode("邀请好友")
                + "&content=" + Uri.encode("送你一节课") + "&url=" + Uri.encode("https://m.speakhub.example/i/7")));
        idle();
        card = shownShare(screen);
        assertEquals("邀请好友", card.getTitle());
        assertEquals("https://m.speakhub.example/i/7", card.getTargetUrl());

        // page://action/login: the login screen
        shadowOf(app).clearNextStartedActivities();
        assertTrue(client.shouldOverrideUrlLoading(view, "page://action/login"));
        idle();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertNotNull("login opens", login);
        assertEquals(LoginGatewayActivity.class.getName(), login.getComponent().getClassName());

        // torleren://router/...: the routed screen
        assertTrue(client.shouldOverrideUrlLoading(view, "torleren://router/search/search"));
        idle();
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opens", routed);
        assertEquals(SearchActivity.class.getName(), routed.getComponent().getClassName());

        // page://action/close: the screen closes
        assertTrue(client.shouldOverrideUrlLoading(view, "page://action/close"));
        assertTrue(screen.isFinishing());
    }
}
