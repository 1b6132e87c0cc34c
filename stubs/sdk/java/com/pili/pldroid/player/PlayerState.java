// Stand-in for Qiniu PLDroidPlayer's PlayerState (not served by any registry).
package com.pili.pldroid.player;

public enum PlayerState {
    IDLE, PREPARING, PREPARED, PLAYING, BUFFERING, RECONNECTING, PAUSED, COMPLETED, ERROR, DESTROYED
}
