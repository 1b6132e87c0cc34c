// Stand-in for DanmakuFlameMaster's Danmakus: the items ordered by time.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Object lock = new Object();

    @Override public boolean addItem(BaseDanmaku item) {
        if (item == null) return false;
        synchronized (lock) {
            int i = items.size();
            while (i > 0 && items.get(i - 1).getTime() > item.getTime()) i--;
            items.add(i, item);
        }
        return true;
    }

    @Override public boolean removeItem(BaseDanmaku item) {
        synchronized (lock) { return items.remove(item); }
    }

    @Override public Collection<BaseDanmaku> getCollection() {
        synchronized (lock) { return new ArrayList<>(items); }
    }

    @Override public int size() {
        synchronized (lock) { return items.size(); }
    }

    @Override public void clear() {
        synchronized (lock) { items.clear(); }
    }

    @Override public boolean isEmpty() { return size() == 0; }

    @Override public Object obtainSynchronizer() { return lock; }
}
