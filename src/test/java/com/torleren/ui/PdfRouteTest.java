/*
 * Checks that the /view/pdf route opens PdfActivity and that the screen loads a PDF already in its
 * cache. The test writes a two-page file where the screen looks for it, navigates through ARouter,
 * builds the started activity, and idles the main looper until the PDF view reports pages.
 */
package com.torleren.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.barteksc.pdfviewer.PDFView;
import com.torleren.base.app.SdkProvider;
import com.torleren.testing.Backend;
import com.torleren.util.FileNameUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.BackendServer;

/**
 * /view/pdf opens the PDF screen, which loads a file downloaded before from its cache under the title asked for.
 * (A download can't be run here: the screen fetches over https, and the backend replacement serves plain http.)
 */
@RunWith(RobolectricTestRunner.class)
public class PdfRouteTest {
    /**
     * Each test gets a new application in the same process, so Glide's once-per-process view tag
     * flag is cleared after every test.
     */
    @After
    public void resetGlideTag() throws ReflectiveOperationException {
        Backend.resetGlideTag();
    }

    @Test
    public void pdfRouteShowsTheCachedFileUnderItsTitle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = Backend.pointAppAt(app);
        String url = server.apiUrl() + "files/vip/guide.pdf";
        // The cache file sits under cacheDir/pdf and is named by FileNameUtil.fromPath from the
        // URL's path, the same name the screen derives from the url extra, so the cached copy is
        // used.
        File cached = new File(new File(app.getCacheDir(), "pdf"), FileNameUtil.fromPath(Uri.parse(url).getPath()));
        cached.getParentFile().mkdirs();
        // This is a minimal PDF: a catalog, a pages node listing two kids, and two page objects.
        // The view should therefore count 2 pages.
        Files.write(cached.toPath(), ("%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
                + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n4 0 obj << /Type /Page /Parent 2 0 R >> endobj\n"
                + "trailer << /Root 1 0 R >>\n%%EOF\n").getBytes("US-ASCII"));

        SdkProvider.getSdk();
        ARouter.getInstance().build("/view/pdf").withString("title", "Member guide").withString("url", url).navigation(app);
        // navigation(app) starts the screen from the application, so the started intent is read
        // from the application's shadow, not from an activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the route opens a screen", intent);
        assertEquals(PdfActivity.class.getName(), intent.getComponent().getClassName());
        PdfActivity screen = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        assertEquals("Member guide", screen.getTitle().toString());
        PDFView pdf = screen.findViewById(com.torleren.component_base.R.id.v_pdf);
        // The PDF loads asynchronously. The loop idles the main looper every 20 ms for up to 5 s
        // until a page count appears.
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline && pdf.getPageCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("both pages of the cached file are loaded", 2, pdf.getPageCount());
        // The screen shows a waiting dialog while it loads, and the dialog must be dismissed once
        // the pages are in.
        assertFalse("the waiting dialog is gone", ShadowDialog.getLatestDialog().isShowing());
        assertTrue("the cached file is kept", cached.exists());
    }
}
