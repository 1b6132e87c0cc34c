// Stand-in for com.github.barteksc:android-pdf-viewer (served only by JCenter/JitPack, neither reachable here): a scroll handle beside the pages (the app passes none).
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
