// Stand-in for com.github.barteksc:android-pdf-viewer (served only by JCenter/JitPack, neither reachable here): a document read from a file, whose bytes go to PdfiumCore.newDocument (the library hands pdfium a read-only descriptor).
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FileSource implements DocumentSource {
    private final File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException {
        return core.newDocument(Files.readAllBytes(file.toPath()), password);
    }
}
