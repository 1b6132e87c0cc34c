// Stand-in for the Qiniu PLDroidShortVideo SDK's save listener (not served by any registry): only the members the app calls.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String filePath);

    void onProgressUpdate(float percentage);

    void onSaveVideoCanceled();

    void onSaveVideoFailed(int errorCode);
}
