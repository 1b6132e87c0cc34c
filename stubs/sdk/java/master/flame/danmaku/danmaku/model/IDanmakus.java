// Stand-in for DanmakuFlameMaster's IDanmakus: a collection of danmaku items.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    Collection<BaseDanmaku> getCollection();

    int size();

    void clear();

    boolean isEmpty();

    Object obtainSynchronizer();
}
