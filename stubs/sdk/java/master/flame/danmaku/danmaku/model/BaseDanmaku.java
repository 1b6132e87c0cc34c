// Stand-in for DanmakuFlameMaster's BaseDanmaku: one comment item (text, time, size, colour, tag).
package master.flame.danmaku.danmaku.model;

/**
 * This class is concrete here, with a stored type; the library's class is abstract.
 */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_SCROLL_LR = 6;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;

    public final int type;
    public CharSequence text;
    public float textSize;
    public int textColor;
    public Object tag;
    public GlobalFlagValues flags;
    public int index;
    private long time;

    public BaseDanmaku(int type) { this.type = type; }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    public int getType() { return type; }
}
