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

    void prepare(master.flame.danmaku.danmaku.parser.BaseDanmakuParser parser, master.flame.danmaku.danmaku.model.android.DanmakuContext config);

    boolean isPrepared();

    void setCallback(DrawHandler.Callback callback);

    void start();

    void stop();

    void pause();

    void resume();

    boolean isPaused();

    void seekTo(Long ms);

    void invalidateDanmaku(BaseDanmaku item, boolean remeasure);
}
