package com.torleren.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.torleren.component_main.R;
import com.torleren.testing.AppStart;
import com.torleren.ui.main.vip.MainVipFeaturedLazyFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The main screen reached from the app's start: its bottom bar with five tabs, and switching between them. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @After
    public void releaseGlideTag() throws ReflectiveOperationException {
        com.torleren.testing.Backend.resetGlideTag();
    }

    @Test
    public void mainScreenOpensWithItsTabsAndSwitchesOnTap() throws Exception {
        MainBottomActivity main = AppStart.toMainScreen();
        ViewPager pager = main.findViewById(R.id.vp_content);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());

        View vipTab = main.findViewById(R.id.include_vip);
        vipTab.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MainVipFeaturedLazyFragment));
    }
}
