// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.api.common.player.microplayer;

import android.content.Context;
import android.util.AttributeSet;
import com.easefun.polyv.businesssdk.api.common.player.PolyvBaseVideoView;
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams;

public class PolyvCommonVideoView<P extends PolyvBaseVideoParams, C> extends PolyvBaseVideoView<P> {
    public PolyvCommonVideoView(Context context) { super(context); }

    public PolyvCommonVideoView(Context context, AttributeSet attrs) { super(context, attrs); }
}
