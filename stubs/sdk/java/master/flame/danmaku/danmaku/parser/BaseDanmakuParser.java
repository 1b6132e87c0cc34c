// Stand-in for DanmakuFlameMaster's BaseDanmakuParser: turns a data source into danmaku (none by default).
package master.flame.danmaku.danmaku.parser;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseDanmakuParser {
    protected abstract List<BaseDanmaku> parse();

    public List<BaseDanmaku> getDanmakus() {
        List<BaseDanmaku> list = parse();
        return list == null ? new ArrayList<>() : list;
    }
}
