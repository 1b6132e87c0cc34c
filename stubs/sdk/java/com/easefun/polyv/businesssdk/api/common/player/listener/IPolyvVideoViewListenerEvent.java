// Stand-in for the Polyv live SDK (not served by any registry): only the members the app calls.
package com.easefun.polyv.businesssdk.api.common.player.listener;

import com.easefun.polyv.businesssdk.api.common.player.PolyvPlayError;

public interface IPolyvVideoViewListenerEvent {
    interface OnPPTShowListener {
        void showPPTView(int visible);
        void showNoPPTLive(boolean isNoPPT);
    }

    interface OnPreparedListener {
        void onPreparing();
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(int what, int extra);
        void onError(PolyvPlayError error);
    }

    interface OnVideoPlayListener {
        void onPlay(boolean isFirst);
    }

    interface OnVideoPauseListener {
        void onPause();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnInfoListener {
        void onInfo(int what, int extra);
    }
}
