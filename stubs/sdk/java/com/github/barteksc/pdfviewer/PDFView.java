// Stand-in for com.github.barteksc:android-pdf-viewer's PDFView (served only by JCenter/JitPack, neither reachable here): it opens the document source as the library does, checks that the bytes are a PDF and counts its pages by its page objects (pdfium's native code is not loaded), and reports load, page and render to the listeners; it draws no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.source.FileSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only the load, page-change and render listeners are ever called here, once each after a load;
 * the draw, page-scroll and page-error listeners and night mode are kept but never used, and the
 * swipe, spacing, snap, fling, fit, link and scroll-handle options are accepted and ignored, while
 * the library applies them all.
 */
public class PDFView extends RelativeLayout {
    private static final String TAG = "PDFView";

    private Configurator config;
    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(new FileSource(file));
    }

    public Configurator fromSource(DocumentSource source) {
        return new Configurator(source);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Opens the document off the main thread, then reports it to the listeners on the main thread. */
    private void load(Configurator c) {
        recycle();
        config = c;
        final Context context = getContext();
        new Thread(() -> {
            CountingCore core = new CountingCore(context);
            try {
                c.source.createDocument(context, core, c.password);
                if (core.pages < 0) throw new IOException("The source opened no document");
                post(() -> loaded(c, core.pages));
            } catch (Throwable t) {
                post(() -> failed(c, t));
            }
        }, "PDFView-load").start();
    }

    private void loaded(Configurator c, int pages) {
        if (c != config) return;
        pageCount = pages;
        currentPage = Math.max(0, Math.min(c.defaultPage, pageCount - 1));
        if (c.onLoad != null) c.onLoad.loadComplete(pageCount);
        if (c.onPageChange != null) c.onPageChange.onPageChanged(currentPage, pageCount);
        if (c.onRender != null) c.onRender.onInitiallyRendered(pageCount);
    }

    private void failed(Configurator c, Throwable t) {
        if (c != config) return;
        if (c.onError != null) c.onError.onError(t);
        else Log.e(TAG, "load pdf error", t);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that ends with ACTION_UP reaches the tap listener in this stub, unlike the
        // library, which calls it only for a confirmed single tap from its gesture handling.
        if (config != null && config.onTap != null && event.getAction() == MotionEvent.ACTION_UP) {
            return config.onTap.onTap(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Only the page counters are reset here; the library also closes the pdfium document and stops
     * its rendering.
     */
    public void recycle() {
        pageCount = 0;
        currentPage = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        config = null;
        recycle();
        super.onDetachedFromWindow();
    }

    /** Takes the bytes a source opens: checks the PDF header and counts the page objects ("/Type /Page"). */
    private static final class CountingCore extends PdfiumCore {
        private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
        int pages = -1;

        CountingCore(Context context) {
            super(context);
        }

        /**
         * The password is not used in this stub, where pdfium needs it to open an encrypted
         * document, and no document is returned, only the page count kept in pages.
         */
        @Override
        public PdfDocument newDocument(byte[] data, String password) throws IOException {
            String text = new String(data, StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF-")) throw new IOException("File is not a PDF");
            int n = 0;
            for (Matcher m = PAGE.matcher(text); m.find(); ) n++;
            pages = n;
            return null;
        }
    }

    public class Configurator {
        private final DocumentSource source;
        private int defaultPage;
        private String password;
        private boolean nightMode;
        private OnDrawListener onDraw;
        private OnDrawListener onDrawAll;
        private OnLoadCompleteListener onLoad;
        private OnPageChangeListener onPageChange;
        private OnPageScrollListener onPageScroll;
        private OnErrorListener onError;
        private OnPageErrorListener onPageError;
        private OnRenderListener onRender;
        private OnTapListener onTap;

        private Configurator(DocumentSource source) {
            this.source = source;
        }

        public Configurator enableSwipe(boolean enableSwipe) { return this; }

        public Configurator swipeHorizontal(boolean swipeHorizontal) { return this; }

        public Configurator enableDoubletap(boolean enableDoubletap) { return this; }

        public Configurator enableAnnotationRendering(boolean annotationRendering) { return this; }

        public Configurator enableAntialiasing(boolean antialiasing) { return this; }

        public Configurator autoSpacing(boolean autoSpacing) { return this; }

        public Configurator spacing(int spacing) { return this; }

        public Configurator pageSnap(boolean pageSnap) { return this; }

        public Configurator pageFling(boolean pageFling) { return this; }

        public Configurator pageFitPolicy(FitPolicy pageFitPolicy) { return this; }

        public Configurator linkHandler(LinkHandler linkHandler) { return this; }

        public Configurator scrollHandle(ScrollHandle scrollHandle) { return this; }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator nightMode(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        public Configurator onDraw(OnDrawListener onDraw) {
            this.onDraw = onDraw;
            return this;
        }

        public Configurator onDrawAll(OnDrawListener onDrawAll) {
            this.onDrawAll = onDrawAll;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScroll) {
            this.onPageScroll = onPageScroll;
            return this;
        }

        public Configurator onError(OnErrorListener onError) {
            this.onError = onError;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener onPageError) {
            this.onPageError = onPageError;
            return this;
        }

        public Configurator onRender(OnRenderListener onRender) {
            this.onRender = onRender;
            return this;
        }

        public Configurator onTap(OnTapListener onTap) {
            this.onTap = onTap;
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
