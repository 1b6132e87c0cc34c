package com.torleren.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.torleren.component_main.R;
import com.torleren.retrofitUtil.UrlConstants;
import com.torleren.testing.AppStart;
import com.torleren.testing.Screens;
import com.torleren.ui.main.category.AllCategoryFragment;
import com.torleren.ui.main.vip.MainVipFeaturedLazyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;


/** The main screen reached from the app's start: its bottom bar with five tabs, and switching between them; the talk-school tab's page. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /** ARouter inits once per process and keeps that application for context-less navigation(); each test has a new one. */
    @org.junit.Before
    public void routeFromThisApplication() throws ReflectiveOperationException {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
    }

    @After
    public void releaseGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }

    @Test
    public void mainScreenOpensWithItsTabsAndSwitchesOnTap() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        // the start asks for a retention popup; the server has none, and no toast shows for it
        long asked = System.currentTimeMillis() + 5000;
        for (int after = 0; after < 20 && System.currentTimeMillis() < asked; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (!stubserver.BackendServer.shared().requestsTo("launch/activity").isEmpty()) after++;
        }
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ViewPager pager = main.findViewById(R.id.vp_content);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // the home tab's logo, which opens the server's logo page, shows its image inside the window
        long shown = System.currentTimeMillis() + 5000;
        while (!Screens.onScreen(main.findViewById(R.id.iv_icon)) && System.currentTimeMillis() < shown) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        android.widget.ImageView logo = main.findViewById(R.id.iv_icon);
        assertTrue(Screens.onScreen(logo) && logo.getDrawable() != null);
        // the home tab strip's selected tab has another text colour than the others
        com.ogaclejapan.smarttablayout.ViewPager2SmartTabLayout strip = main.findViewById(R.id.v_tabs);
        android.widget.TextView selectedTab = (android.widget.TextView) strip.getTabAt(0), otherTab = (android.widget.TextView) strip.getTabAt(1);
        assertTrue(selectedTab.isSelected() && selectedTab.getCurrentTextColor() != otherTab.getCurrentTextColor());
        // the Home slot shows its tab, or the go-top icon in its place
        View home = main.findViewById(R.id.include_recommend), goTop = main.findViewById(R.id.cl_goTop);
        assertTrue(home.getAlpha() == 1f || (goTop.isShown() && goTop.getLeft() == home.getLeft() && goTop.getWidth() == home.getWidth()
                && ((android.widget.ImageView) ((android.widget.ImageSwitcher) main.findViewById(R.id.is_goTop)).getCurrentView()).getDrawable() != null));

        View vipTab = main.findViewById(R.id.include_vip);
        vipTab.performClick();
        assertEquals(2, pager.getCurrentItem());
        Fragment vip = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainVipFeaturedLazyFragment).findFirst().orElse(null);
        assertNotNull(vip);
        // its banner shows without the progress ring, which only a progress indicator shows
        View banner = null;
        for (long end = System.currentTimeMillis() + 5000; ((banner = vip.getView() == null ? null : vip.getView().findViewById(R.id.vp_banner)) == null
                || !banner.isShown()) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(banner.isShown() && !((View) banner.getParent()).findViewById(R.id.rv_progress).isShown());

        // the talk-school tab loads its page from the API host, which serves it
        main.findViewById(R.id.include_talkerSchool).performClick();
        assertEquals(4, pager.getCurrentItem());
        String url = UrlConstants.WEB_BASE_URL + "v2/m/talk-school";
        long end = System.currentTimeMillis() + 5000;
        WebView web = null;
        while ((web == null || !url.equals(shadowOf(web).getLastLoadedUrl())) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            web = webViewIn(main.getWindow().getDecorView());
        }
        assertNotNull("the tab holds a web view", web);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(200, page.code());
            assertTrue(page.header("Content-Type"), page.header("Content-Type").startsWith("text/html"));
            assertTrue(page.body().string().contains("林知远"));
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theBarShowsTheServersTabIconsOnTheNextStart() throws Exception {
        MainBottomActivity first = AppStart.toMainScreen();
        // the tab config the start fetched is kept for the next start, which shows the server's tabs
        for (long end = System.currentTimeMillis() + 5000; com.torleren.module.MainNavigationModule.INSTANCE.loadConfig(first) == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        MainBottomActivity main = org.robolectric.Robolectric.buildActivity(MainBottomActivity.class, first.getIntent()).setup().get();
        android.widget.ImageView icon = main.findViewById(R.id.include_vip).findViewById(R.id.iv_cover);
        for (long end = System.currentTimeMillis() + 5000; !(icon.getDrawable() instanceof android.graphics.drawable.StateListDrawable)
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // the icon is the server's image, and it shows on the white bar: its middle is coloured
        int middle = middle(main, R.id.include_vip);
        assertTrue(icon.getDrawable() instanceof android.graphics.drawable.StateListDrawable);
        assertTrue(Integer.toHexString(middle), android.graphics.Color.alpha(middle) == 255 && android.graphics.Color.luminance(middle) < 0.8f);
        // the selected Home icon and the VIP icon beside it are told apart
        assertTrue(Screens.apart(middle(main, R.id.include_recommend), middle));
        // a start with no kept tab config shows the bar's own icons, each unlike its neighbour's
        com.torleren.module.MainNavigationModule.INSTANCE.saveConfig(first, null);
        MainBottomActivity plain = org.robolectric.Robolectric.buildActivity(MainBottomActivity.class, first.getIntent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        int[] tabs = {R.id.include_recommend, R.id.include_allCategory, R.id.include_vip, R.id.include_liveIndex, R.id.include_talkerSchool};
        for (int i = 1; i < tabs.length; i++) assertTrue(Screens.apart(middle(plain, tabs[i - 1]), middle(plain, tabs[i])));
        // choosing Categories marks it: its word and its icon take other colours
        android.widget.TextView word = plain.findViewById(R.id.include_allCategory).findViewById(R.id.tv_title);
        int wordBefore = word.getCurrentTextColor(), iconBefore = middle(plain, R.id.include_allCategory);
        plain.findViewById(R.id.include_allCategory).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Screens.apart(wordBefore, word.getCurrentTextColor()));
        assertTrue(Screens.apart(iconBefore, middle(plain, R.id.include_allCategory)));
    }

    /** The main route with a tab index, as a link opens it, starts the main screen on that tab. */
    @Test
    public void theMainRouteWithAnIndexOpensOnThatTab() throws Exception {
        MainBottomActivity first = AppStart.toMainScreen();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/tabIndex").withInt("index", 3).navigation(first);
        android.content.Intent routed = Screens.awaitStarted(first, 5000);
        assertNotNull("the route opens a screen", routed);
        MainBottomActivity main = org.robolectric.Robolectric.buildActivity(MainBottomActivity.class, routed).setup().get();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        assertTrue(main.findViewById(R.id.include_liveIndex).isSelected());
    }

    /** A bar tab whose class name is a web address shows its title and loads that address. */
    @Test
    public void aTabNamedByAWebAddressShowsItsTitleAndLoadsIt() throws Exception {
        stubserver.BackendServer server = com.torleren.testing.Backend.pointAppAt(org.robolectric.RuntimeEnvironment.getApplication());
        String url = UrlConstants.WEB_BASE_URL + "v2/m/talk-school";
        com.google.gson.JsonObject bar = server.store().config().getAsJsonObject("tabbar_config");
        bar.getAsJsonArray("tabbarItems").get(4).getAsJsonObject().addProperty("class_name", url);
        server.store().setConfig("tabbar_config", bar);
        MainBottomActivity first = AppStart.toMainScreen();
        // the start keeps the server's tab config; the next start builds its tabs from it
        for (long end = System.currentTimeMillis() + 5000; com.torleren.module.MainNavigationModule.INSTANCE.loadConfig(first) == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        MainBottomActivity main = org.robolectric.Robolectric.buildActivity(MainBottomActivity.class, first.getIntent()).setup().get();
        main.findViewById(R.id.include_talkerSchool).performClick();
        WebView web = null;
        for (long end = System.currentTimeMillis() + 5000; (web == null || !url.equals(shadowOf(web).getLastLoadedUrl()))
                && System.currentTimeMillis() < end; web = webViewIn(main.getWindow().getDecorView())) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        MainV9WebViewFragment tab = (MainV9WebViewFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MainV9WebViewFragment).findFirst().get();
        assertTrue(tab.viewBinding.titleText.isShown() && "讲堂".contentEquals(tab.viewBinding.titleText.getText()));
        com.torleren.module.MainNavigationModule.INSTANCE.saveConfig(main, null);
    }

    /** Awaiting a bar icon, as the bar does, that fails to load (a missing file) ends with the failure instead of waiting for ever. */
    @Test
    public void awaitingAnIconThatFailsToLoadEndsWithTheFailure() throws Exception {
        Object[] result = new Object[1];
        com.torleren.util.glide.GlideAwaitKtKt.await(com.torleren.util.glide.GlideExtensionsKt.requestManagerFor(org.robolectric.RuntimeEnvironment.getApplication())
                .load(new java.io.File("missing-icon.png")), 10, 10, new kotlin.coroutines.Continuation<Object>() {
            public kotlin.coroutines.CoroutineContext getContext() { return kotlin.coroutines.EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object r) { result[0] = r; }
        });
        for (long end = System.currentTimeMillis() + 5000; result[0] == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(String.valueOf(result[0]), result[0] instanceof kotlin.Result.Failure);
    }

    /** The colour in the middle of a bottom-bar tab's icon. */
    private static int middle(MainBottomActivity main, int tab) {
        View icon = main.findViewById(tab).findViewById(R.id.iv_cover);
        return Screens.drawn(icon).getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    private static WebView webViewIn(View v) {
        if (v instanceof WebView && v.isShown()) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    @Test
    public void theCategoriesTabShowsItsCategoriesAndTheirVideos() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        main.findViewById(R.id.include_allCategory).performClick();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && !Screens.texts(main).containsAll(List.of("人文历史", "如何在三分钟内讲清一件事"))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // the list's first row (the categories, each with its title) and second row (a section's title) are on
        // screen, one under the other
        RecyclerView list = categories(main.getSupportFragmentManager()).getRecyclerView();
        View first = list.getLayoutManager().findViewByPosition(0), second = list.getLayoutManager().findViewByPosition(1);
        Rect r1 = new Rect(), r2 = new Rect();
        assertTrue(first.getHeight() > 0 && first.getGlobalVisibleRect(r1));
        assertTrue(second.getHeight() > 0 && second.getGlobalVisibleRect(r2));
        assertTrue(r1 + " " + r2, r2.top >= r1.bottom);
        ArrayList<View> title = new ArrayList<>();
        first.findViewsWithText(title, "人文历史", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(Screens.texts(main).toString(), !title.isEmpty() && title.get(0).isShown() && title.get(0).getWidth() > 0);
        // a start before the server's tab config is kept shows the bar's own tabs, each named for the page it opens
        com.torleren.module.MainNavigationModule.INSTANCE.saveConfig(main, null);
        MainBottomActivity again = org.robolectric.Robolectric.buildActivity(MainBottomActivity.class, main.getIntent()).setup().get();
        List<String> names = new ArrayList<>();
        for (int slot : new int[]{R.id.include_allCategory, R.id.include_liveIndex, R.id.include_talkerSchool}) {
            names.add(((android.widget.TextView) again.findViewById(slot).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(List.of("Categories", "Live", "Talk School"), names);
    }

    /** Scrolled past the categories row, the categories tab brings its floating category bar into view. */
    @Test
    public void theCategoriesBarShowsOnceTheListScrollsPastTheCategories() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        main.findViewById(R.id.include_allCategory).performClick();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !Screens.texts(main).containsAll(List.of("人文历史", "如何在三分钟内讲清一件事")); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        AllCategoryFragment categories = categories(main.getSupportFragmentManager());
        categories.getRecyclerView().scrollBy(0, 1500);
        View bar = categories.viewBinding.llCategory;
        assertTrue(bar.getTranslationY() + " of " + bar.getHeight(), bar.getHeight() > 0 && bar.getTranslationY() > -bar.getHeight());
    }

    /** The live tab's header: logo, search bar and avatar inside the window; the search bar opens search, the avatar my page. */
    @Test
    public void theLiveTabsHeaderSearchesAndOpensMyPage() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        main.findViewById(R.id.include_liveIndex).performClick();
        View[] header = new View[1];
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && (header[0] == null || !Screens.onScreen(header[0].findViewById(R.id.include_search)))) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            header[0] = liveHeader(main.getSupportFragmentManager());
        }
        android.widget.TextView search = header[0].findViewById(R.id.include_search);
        android.widget.ImageView logo = header[0].findViewById(R.id.iv_icon), avatar = header[0].findViewById(R.id.iv_headerImg);
        assertTrue(search.getText().length() > 0 && Screens.onScreen(search));
        assertTrue(Screens.onScreen(logo) && logo.getDrawable() != null && Screens.onScreen(avatar) && avatar.getDrawable() != null);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();
        search.performClick();
        assertEquals(com.torleren.ui.search.SearchActivity.class.getName(), Screens.awaitStarted(main, 3000).getComponent().getClassName());
        avatar.performClick();
        assertEquals(com.torleren.ui.my.UserCenterActivity.class.getName(), Screens.awaitStarted(main, 3000).getComponent().getClassName());
    }

    private static View liveHeader(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof com.torleren.ui.main.live.LiveIndexJumpToTopFragment && f.getView() != null) return f.getView().findViewById(R.id.appBar);
            View inner = liveHeader(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    private static AllCategoryFragment categories(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof AllCategoryFragment) return (AllCategoryFragment) f;
            AllCategoryFragment inner = categories(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }
}
