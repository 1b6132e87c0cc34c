// Stand-in for DanmakuFlameMaster's BaseDanmakuParser: turns a data source into danmaku (none by default).
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    protected abstract IDanmakus parse();

    public IDanmakus getDanmakus() {
        IDanmakus list = parse();
        return list == null ? new Danmakus() : list;
    }
}
