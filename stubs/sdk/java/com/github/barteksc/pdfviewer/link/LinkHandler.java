// Stand-in for com.github.barteksc:android-pdf-viewer (served only by JCenter/JitPack, neither reachable here): handles taps on links in a page (the stand-in finds no links).
package com.github.barteksc.pdfviewer.link;

public interface LinkHandler {
}
