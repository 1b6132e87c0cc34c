// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves: the members the app calls only. No share target app is installed here: shares end cancelled, sign-ins fail.
package com.umeng.socialize.media;

import android.content.Context;
import java.io.File;

public class UMImage {
    private final String url;
    private final File file;

    public UMImage(Context context, String url) {
        this.url = url;
        this.file = null;
    }

    public UMImage(Context context, File file) {
        this.url = null;
        this.file = file;
    }

    public String toUrl() { return url; }

    public File asFileImage() { return file; }
}
