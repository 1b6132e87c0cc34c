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
        assertFalse("only the category's own content", texts.contains("会议中的倾听技巧"));
    }

    @Test
    public void anUnknownCategoryShowsTheServersMessageAndNoVideos() throws Exception {
        Backend.pointAppAt(RuntimeEnvironment.getApplication());
        DomainClassifyDetailActivity screen = HomeTesting.open(DomainClassifyDetailActivity.class,
                r -> r.build("/v9domain/detail").withInt("id", 99));
        long end = System.currentTimeMillis() + 10000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            HomeTesting.awaitTexts(screen, 100);
        }
        assertEquals("请求失败：分类不存在: 99", ShadowToast.getTextOfLatestToast());
        assertFalse(HomeTesting.awaitTexts(screen, 300).contains("丝绸之路上的商队"));
    }
}
