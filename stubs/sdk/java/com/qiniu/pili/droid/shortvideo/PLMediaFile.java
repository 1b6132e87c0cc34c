// Stand-in for the Qiniu PLDroidShortVideo SDK's media file (not served by any registry): duration and frames come
// from android.media.MediaMetadataRetriever, or 0 / no frame where it can't read the file.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private boolean readable;

    public PLMediaFile(String filePath) {
        try {
            retriever.setDataSource(filePath);
            readable = true;
        } catch (RuntimeException e) {
            readable = false;
        }
    }

    public long getDurationMs() {
        String duration = readable ? retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION) : null;
        try {
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int width, int height) {
        if (!readable) return null;
        Bitmap frame = retriever.getFrameAtTime(timeMs * 1000,
                isKeyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST);
        if (frame == null) return null;
        if (width > 0 && height > 0) frame = Bitmap.createScaledBitmap(frame, width, height, true);
        String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        return new PLVideoFrame(frame, rotation == null ? 0 : Integer.parseInt(rotation));
    }

    public void release() {
        try {
            retriever.release();
        } catch (java.io.IOException ignored) {
            // nothing left to free
        }
    }
}
