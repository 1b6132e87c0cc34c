// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.api.common.meidaControl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import com.easefun.polyv.businesssdk.model.video.PolyvBitrateVO;
import com.easefun.polyv.businesssdk.model.video.PolyvLiveLinesVO;
import java.util.List;

public interface IPolyvMediaController<T> {
    void changeToLandscape();
    void changeToPortrait();
    void destroy();
    T getMediaPlayer();
    void hide();
    void initialBitrate(PolyvBitrateVO bitrateVO);
    void initialConfig(ViewGroup viewGroup);
    void initialLines(List<PolyvLiveLinesVO> lines);
    boolean isShowing();
    void onLongBuffering(String message);
    void onPrepared(T mediaPlayer);
    void release();
    void setAnchorView(View view);
    void setEnabled(boolean enabled);
    void setMediaPlayer(MediaController.MediaPlayerControl player);
    void setMediaPlayer(T player);
    void setViewBitRate(String bitrate, int fullScreen);
    void show();
    void show(int timeout);
    void showOnce(View view);
    void updateControllerWithCloseSubView();
}
