// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.playback.video;

import android.content.Context;
import android.util.AttributeSet;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;
import com.easefun.polyv.cloudclass.model.PolyvPlayBackVO;

/** Playback player stand-in: it keeps the recording it is asked to play and plays nothing. */
public class PolyvPlaybackVideoView extends PolyvCommonVideoView<PolyvBaseVideoParams, Object> {
    private PolyvPlayBackVO modleVO;

    public PolyvPlaybackVideoView(Context context) { super(context); }

    public PolyvPlaybackVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void playByMode(PolyvBaseVideoParams params, int mode) {
        super.playByMode(params, mode);
        PolyvPlayBackVO vo = new PolyvPlayBackVO();
        vo.channelId = params.getChannelId();
        vo.videoId = params.getVideoId();
        modleVO = vo;
    }

    public PolyvPlayBackVO getModleVO() { return modleVO; }
}
