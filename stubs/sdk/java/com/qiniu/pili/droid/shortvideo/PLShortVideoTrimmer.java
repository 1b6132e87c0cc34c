// Stand-in for the Qiniu PLDroidShortVideo SDK's trimmer (not served by any registry): "trims" by copying the source
// file whole to the destination and reports through the save listener.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoTrimmer {
    private final String srcFilePath;
    private final String dstFilePath;
    private volatile boolean canceled;

    public PLShortVideoTrimmer(Context context, String srcFilePath, String dstFilePath) {
        this.srcFilePath = srcFilePath;
        this.dstFilePath = dstFilePath;
    }

    /**
     * beginMs and endMs are ignored here, whereas the SDK keeps only that range of the video.
     */
    public void trim(long beginMs, long endMs, PLVideoSaveListener listener) {
        canceled = false;
        try (InputStream in = new FileInputStream(srcFilePath); OutputStream out = new FileOutputStream(dstFilePath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (canceled) {
                    listener.onSaveVideoCanceled();
                    return;
                }
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            listener.onSaveVideoFailed(-1);
            return;
        }
        // Progress is reported once, at 1, only after the whole copy, whereas the SDK reports it
        // as the trim advances.
        listener.onProgressUpdate(1f);
        listener.onSaveVideoSuccess(dstFilePath);
    }

    public void cancelTrim() {
        canceled = true;
    }

    public void destroy() {
        canceled = true;
    }
}
