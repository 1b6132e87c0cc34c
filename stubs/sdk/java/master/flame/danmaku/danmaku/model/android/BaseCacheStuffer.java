// Stand-in for DanmakuFlameMaster's BaseCacheStuffer: how a danmaku is measured and drawn.
package master.flame.danmaku.danmaku.model.android;

public abstract class BaseCacheStuffer {
    public abstract static class Proxy {
        public abstract void prepareDrawing(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku, boolean fromWorkerThread);

        public abstract void releaseResource(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku);
    }
}
