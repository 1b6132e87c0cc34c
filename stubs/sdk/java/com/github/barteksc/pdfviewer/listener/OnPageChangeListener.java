// Stand-in for com.github.barteksc:android-pdf-viewer (served only by JCenter/JitPack, neither reachable here): a listener of PDFView.Configurator.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
