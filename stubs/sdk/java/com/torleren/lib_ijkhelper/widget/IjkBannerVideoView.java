// Stand-in for the app's lib_ijkhelper IjkBannerVideoView (module not in the first commit): a muted-capable banner
// video view that records what it was given and plays nothing.
package com.torleren.lib_ijkhelper.widget;

import android.content.Context;
import android.util.AttributeSet;

public class IjkBannerVideoView extends IjkVideoView {
    /** 播放信息回调（首帧等） */
    public interface OnInfoCallback {
        void onInfo(int what, int extra);
    }

    private boolean audioEnable = true;
    private OnInfoCallback onInfoCallback;

    public IjkBannerVideoView(Context context) { super(context); }

    public IjkBannerVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAudioEnable(boolean enable) {
        audioEnable = enable;
        setVolume(enable ? 1f : 0f, enable ? 1f : 0f);
    }

    public boolean isAudioEnable() { return audioEnable; }

    public void setOnInfoCallback(OnInfoCallback callback) { onInfoCallback = callback; }

    public OnInfoCallback getOnInfoCallback() { return onInfoCallback; }
}
