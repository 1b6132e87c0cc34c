// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members the app calls only. No share target app is installed here: shares end cancelled, sign-ins fail.
package com.umeng.socialize.media;

import android.content.Context;
import java.io.File;

public class UMImage {
    private final String url;
    private final File file;
    private final int resId;

    public UMImage(Context context, String url) {
        this.url = url;
        this.file = null;
        this.resId = 0;
    }

    public UMImage(Context context, File file) {
        this.url = null;
        this.file = file;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.file = null;
        this.resId = resId;
    }

    public String toUrl() { return url; }

    public File asFileImage() { return file; }

    public int asResImage() { return resId; }

    /** The image bytes of a file image; a url or resource image has none here (no download). */
    public byte[] toByte() {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
