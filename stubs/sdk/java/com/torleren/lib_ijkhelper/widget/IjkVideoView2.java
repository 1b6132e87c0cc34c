// Stand-in for the app's lib_ijkhelper IjkVideoView2 (module not in the first commit): records what it was given, plays nothing.
package com.torleren.lib_ijkhelper.widget;

import android.content.Context;
import android.util.AttributeSet;

public class IjkVideoView2 extends IjkVideoView {
    public IjkVideoView2(Context context) { super(context); }

    public IjkVideoView2(Context context, AttributeSet attrs) { super(context, attrs); }

    /** 开始播放；immediately为false时只记下播放意图 */
    public void startPlay(boolean immediately) {
        if (immediately) start();
    }

    /** 清除待处理的播放消息 */
    public void clearMessages() {
        // this stand-in queues no player messages
    }
}
