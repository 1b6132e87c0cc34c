// Stand-in for the Qiniu PLDroidShortVideo SDK's editor (not served by any registry): no rendering; "saves" by copying
// the source file to the destination and reports success through the save listener. Filters are the assets/filters/*
// folders, as the SDK's built-in filters.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PLShortVideoEditor {
    private final GLSurfaceView preview;
    private final PLVideoEditSetting setting;
    private PLVideoSaveListener saveListener;
    private String builtinFilter;
    private boolean playing;
    private volatile boolean canceled;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.preview = preview;
        this.setting = setting;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return builtinFilters(preview.getContext());
    }

    /** The SDK's built-in filters: one per folder under assets/filters. */
    public static PLBuiltinFilter[] builtinFilters(android.content.Context context) {
        String[] names;
        try {
            names = context.getAssets().list("filters");
        } catch (IOException e) {
            names = null;
        }
        if (names == null) return new PLBuiltinFilter[0];
        // A device lists the folders; Robolectric's asset manager lists the files under them ("calm/filter.png").
        java.util.LinkedHashSet<String> folders = new java.util.LinkedHashSet<>();
        for (String name : names) folders.add(name.split("/", 2)[0]);
        PLBuiltinFilter[] filters = new PLBuiltinFilter[folders.size()];
        int i = 0;
        for (String name : folders) filters[i++] = new PLBuiltinFilter(name, "filters/" + name);
        return filters;
    }

    public void setBuiltinFilter(String name) {
        builtinFilter = name;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void startPlayback() {
        playing = true;
    }

    public void pausePlayback() {
        playing = false;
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
