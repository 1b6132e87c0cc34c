// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.cloudclass.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;
import com.easefun.polyv.cloudclass.model.PolyvLiveChannelVO;
import com.easefun.polyv.cloudclass.video.api.IPolyvCloudClassListenerEvent;

/**
 * Live player stand-in: it keeps the channel it is asked to play and reports that the teacher has
 * no stream (no live at present); it plays nothing.
 */
public class PolyvCloudClassVideoView extends PolyvCommonVideoView<PolyvBaseVideoParams, Object> {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPolyvCloudClassListenerEvent.OnNoLiveAtPresentListener noLiveAtPresentListener;
    private IPolyvCloudClassListenerEvent.MicroPhoneListener microPhoneListener;
    private PolyvLiveChannelVO modleVO;
    private String linkType = "video";
    private boolean mainScreenStatus;

    public PolyvCloudClassVideoView(Context context) { super(context); }

    public PolyvCloudClassVideoView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    public void playByMode(PolyvBaseVideoParams params, int mode) {
        super.playByMode(params, mode);
        PolyvLiveChannelVO vo = new PolyvLiveChannelVO();
        try {
            vo.channelId = params.getChannelId() == null ? null : Integer.valueOf(params.getChannelId());
        } catch (NumberFormatException e) {
            vo.channelId = null;
        }
        modleVO = vo;
        handler.post(() -> {
            if (noLiveAtPresentListener != null) noLiveAtPresentListener.onNoLiveAtPresent();
        });
    }

    /** Null until a channel is played. */
    public PolyvLiveChannelVO getModleVO() { return modleVO; }

    public void setOnNoLiveAtPresentListener(IPolyvCloudClassListenerEvent.OnNoLiveAtPresentListener l) { noLiveAtPresentListener = l; }

    public void setMicroPhoneListener(IPolyvCloudClassListenerEvent.MicroPhoneListener l) { microPhoneListener = l; }

    /** "audio" or "video": how a viewer joins the mic. */
    public String getLinkMicType() { return linkType; }

    public String getLinkType() { return linkType; }

    public void setLinkType(String linkType) { this.linkType = linkType; }

    public void updateMainScreenStatus(boolean cameraOpen) { mainScreenStatus = cameraOpen; }

    @Override
    public void destroy() {
        super.destroy();
        handler.removeCallbacksAndMessages(null);
    }
}
