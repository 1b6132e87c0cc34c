// Stand-in for DanmakuFlameMaster's DanmakuView: keeps the items it is given and draws the latest
// ones as plain text rows (no scrolling animation, no native cache).
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * onDraw shows only the five items added last, whatever their time, one row each at 1.2 times its
 * text size (36 when unset) down from the top, stopping at the view's height, whereas
 * DanmakuFlameMaster places items by its timer. start() only seeks the clock to 0, and showFPS and
 * enableDanmakuDrawingCache just store their flag and change nothing drawn.
 */
public class DanmakuView extends View implements IDanmakuView {
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime = SystemClock.uptimeMillis();
    private long pausedAt = -1;
    private boolean prepared;
    private master.flame.danmaku.controller.DrawHandler.Callback callback;
    private boolean shown = true;
    private boolean showFps;
    private boolean drawingCache;

    public DanmakuView(Context context) { super(context); }

    public DanmakuView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override public void addDanmaku(BaseDanmaku item) {
        if (item == null) return;
        items.add(item);
        invalidate();
    }

    public List<BaseDanmaku> getDanmakus() { return new ArrayList<>(items); }

    @Override public long getCurrentTime() { return (pausedAt >= 0 ? pausedAt : SystemClock.uptimeMillis()) - startTime; }

    @Override public void prepare(master.flame.danmaku.danmaku.parser.BaseDanmakuParser parser,
                                  master.flame.danmaku.danmaku.model.android.DanmakuContext config) {
        if (parser != null) {
            for (BaseDanmaku item : parser.getDanmakus().getCollection()) addDanmaku(item);
        }
        prepared = true;
        if (callback != null) callback.prepared();
    }

    @Override public boolean isPrepared() { return prepared; }

    @Override public void setCallback(master.flame.danmaku.controller.DrawHandler.Callback callback) { this.callback = callback; }

    @Override public void start() { seekTo(0L); }

    @Override public void stop() {
        prepared = false;
        release();
    }

    @Override public void pause() {
        if (pausedAt < 0) pausedAt = SystemClock.uptimeMillis();
    }

    @Override public void resume() {
        if (pausedAt >= 0) {
            startTime += SystemClock.uptimeMillis() - pausedAt;
            pausedAt = -1;
        }
    }

    @Override public boolean isPaused() { return pausedAt >= 0; }

    @Override public void seekTo(Long ms) {
        long now = pausedAt >= 0 ? pausedAt : SystemClock.uptimeMillis();
        startTime = now - (ms == null ? 0L : ms);
    }

    @Override public void invalidateDanmaku(BaseDanmaku item, boolean remeasure) { invalidate(); }

    @Override public void show() {
        shown = true;
        setVisibility(VISIBLE);
    }

    @Override public void hide() {
        shown = false;
        setVisibility(INVISIBLE);
    }

    @Override public boolean isShown() { return shown && super.isShown(); }

    @Override public void showFPS(boolean show) { showFps = show; }

    @Override public void enableDanmakuDrawingCache(boolean enable) { drawingCache = enable; }

    @Override public void release() {
        items.clear();
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!shown || items.isEmpty()) return;
        float y = 0;
        for (int i = Math.max(0, items.size() - 5); i < items.size(); i++) {
            BaseDanmaku d = items.get(i);
            paint.setColor(d.textColor);
            paint.setTextSize(d.textSize > 0 ? d.textSize : 36f);
            y += paint.getTextSize() * 1.2f;
            if (y > getHeight()) break;
            canvas.drawText(String.valueOf(d.text), 0, y, paint);
        }
    }
}
