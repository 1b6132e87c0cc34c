// Stand-in for com.github.barteksc:android-pdf-viewer (served only by JCenter/JitPack, neither reachable here): the library's default link handler, for the given view.
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.PDFView;

public class DefaultLinkHandler implements LinkHandler {
    private final PDFView pdfView;

    public DefaultLinkHandler(PDFView pdfView) {
        this.pdfView = pdfView;
    }
}
