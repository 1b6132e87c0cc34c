// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer (draws Spanned text).
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}
