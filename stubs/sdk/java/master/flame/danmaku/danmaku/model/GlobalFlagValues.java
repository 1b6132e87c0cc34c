// Stand-in for DanmakuFlameMaster's GlobalFlagValues: the flags a context hands to its danmaku.
package master.flame.danmaku.danmaku.model;

public class GlobalFlagValues {
    public int MEASURE_RESET_FLAG = 0;
    public int VISIBLE_RESET_FLAG = 0;
}
