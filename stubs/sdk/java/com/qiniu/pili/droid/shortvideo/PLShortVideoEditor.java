// Stand-in for the Qiniu PLDroidShortVideo SDK's editor (not served by any registry): no rendering or playback; "saves" by copying
// the source file to the destination and reports success through the save listener. The
// chosen filter and the audio-mix settings (file, volumes, file range) are kept, not applied; durations come from
// PLMediaFile.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoEditor {
    private final PLVideoEditSetting setting;
    private PLVideoSaveListener saveListener;
    private String builtinFilter;
    private volatile boolean canceled;
    private String audioMixFile;
    private float audioMixFgVolume = 1f;
    private float audioMixBgVolume = 1f;
    private long audioMixBeginMs;
    private long audioMixEndMs;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.setting = setting;
    }

    public void setBuiltinFilter(String name) {
        builtinFilter = name;
    }

    /** @param filePath the file mixed into the video's sound; null stops mixing */
    public void setAudioMixFile(String filePath) {
        audioMixFile = filePath;
    }

    public void setAudioMixVolume(float fgVolume, float bgVolume) {
        audioMixFgVolume = fgVolume;
        audioMixBgVolume = bgVolume;
    }

    public void setAudioMixFileRange(long beginMs, long endMs) {
        audioMixBeginMs = beginMs;
        audioMixEndMs = endMs;
    }

    /** The mix file's duration in ms; 0 without a mix file. */
    public int getAudioMixFileDuration() {
        return audioMixFile == null ? 0 : (int) durationOf(audioMixFile);
    }

    /** The source video's duration in ms. */
    public long getDurationMs() {
        return durationOf(setting.getSourceFilepath());
    }

    private static long durationOf(String path) {
        PLMediaFile file = new PLMediaFile(path);
        try {
            return file.getDurationMs();
        } finally {
            file.release();
        }
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void startPlayback() {
    }

    public void pausePlayback() {
    }

    public void cancelSave() {
        canceled = true;
    }

    public void save() {
        canceled = false;
        PLVideoSaveListener listener = saveListener;
        String dst = setting.getDestFilepath();
        try (InputStream in = new FileInputStream(setting.getSourceFilepath()); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                if (canceled) {
                    if (listener != null) listener.onSaveVideoCanceled();
                    return;
                }
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            if (listener != null) listener.onSaveVideoFailed(-1);
            return;
        }
        if (listener != null) {
            listener.onProgressUpdate(1f);
            listener.onSaveVideoSuccess(dst);
        }
    }
}
