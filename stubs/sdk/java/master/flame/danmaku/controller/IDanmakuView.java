// Stand-in for DanmakuFlameMaster's IDanmakuView.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public interface IDanmakuView {
    void addDanmaku(BaseDanmaku item);

    long getCurrentTime();

    void show();

    void hide();

    boolean isShown();

    void showFPS(boolean show);

    void enableDanmakuDrawingCache(boolean enable);

    void release();
}
