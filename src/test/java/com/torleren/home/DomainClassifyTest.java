/*
 * Opens the domain detail screen on a 360x1600 dp configuration for category id 2 and for id 99.
 * For id 2 it checks the category's texts and that text from other content is absent. It also
 * checks that five header and section texts are each visible without overlapping one another. For
 * id 99 it waits for the error toast and checks that no video title is shown. textView searches
 * the view tree depth first for the first TextView whose text equals the given string.
 */
package com.torleren.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torleren.testing.Backend;
import com.torleren.ui.classify.detail.DomainClassifyDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** /v9domain/detail: a category's header and its videos from Dom/index. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DomainClassifyTest {
    @After
    public void releaseGlideTag() {
        HomeTesting.releaseGlideTag();
    }

    @Test
    public void domainDetailShowsTheCategoryHeader() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        DomainClassifyDetailActivity screen = HomeTesting.open(DomainClassifyDetailActivity.class,
                r -> r.build("/v9domain/detail").withInt("id", 2));
        String texts = HomeTesting.awaitTexts(screen, 10000, "人文历史精选", "欢迎来到人文历史");
        assertTrue(texts, texts.contains("人文历史精选"));
        assertTrue(texts, texts.contains("欢迎来到人文历史"));
        // A title belonging to other content must not appear on this category's screen.
        assertFalse("only the category's own content", texts.contains("会议中的倾听技巧"));

        // the header's texts and the section's title each show on their own, the title in the server's colour (not white)
        java.util.List<android.graphics.Rect> boxes = new java.util.ArrayList<>();
        // Each new box is compared with every box collected before it, so each pair among the five
        // texts is checked once.
        for (String shown : new String[] {"人文历史精选", "欢迎来到人文历史", "本周上新", "全部内容", "人文历史视频"}) {
            android.widget.TextView view = textView(screen.getWindow().getDecorView(), shown);
            android.graphics.Rect box = new android.graphics.Rect();
            // getGlobalVisibleRect returns false when no part of the view is visible, so a text
            // that exists but is off screen fails here.
            assertTrue(shown, view != null && view.getGlobalVisibleRect(box));
            for (android.graphics.Rect other : boxes) assertFalse(shown + " overlaps " + other, android.graphics.Rect.intersects(box, other));
            boxes.add(box);
            // Only the section title's colour is checked; 0xFF333333 is the opaque value the test
            // expects for it.
            if (shown.equals("人文历史视频")) assertEquals(0xFF333333, view.getCurrentTextColor());
        }
    }

    private static android.widget.TextView textView(android.view.View v, String text) {
        // contentEquals compares with the CharSequence as it is, so styled text matches too.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return (android.widget.TextView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.widget.TextView found = textView(((android.view.ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anUnknownCategoryShowsTheServersMessageAndNoVideos() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        DomainClassifyDetailActivity screen = HomeTesting.open(DomainClassifyDetailActivity.class,
                r -> r.build("/v9domain/detail").withInt("id", 99));
        long end = System.currentTimeMillis() + 10000;
        // Polls the latest toast until one appears or 10000 ms pass. Each round runs the screen
        // for about 100 ms through awaitTexts with no texts to wait for.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            HomeTesting.awaitTexts(screen, 100);
        }
        assertEquals("请求失败：分类不存在: 99", ShadowToast.getTextOfLatestToast());
        // A short extra wait confirms that the failed request adds no video to the screen.
        assertFalse(HomeTesting.awaitTexts(screen, 300).contains("丝绸之路上的商队"));
    }
}
