// Stand-in for DanmakuFlameMaster's AbsDanmakuSync: lets the player's clock drive the danmaku clock.
package master.flame.danmaku.danmaku.model;

public abstract class AbsDanmakuSync {
    public static final int SYNC_STATE_HALT = 1;
    public static final int SYNC_STATE_PLAYING = 2;

    public abstract long getUptimeMillis();

    public abstract int getSyncState();

    public boolean isSyncPlayingState() {
        return false;
    }
}
