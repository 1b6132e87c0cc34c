package tracker

/**
 * Play time of one content item, identified by [key] (see CacheKeyFactory.cacheKeyFor).
 * [clock] gives whole seconds since tracking began; the time between [start] and [pause] adds up
 * in [playedSeconds]. After [release] the tracker counts nothing more.
 */
class PlayTracker(val key: String, private val clock: () -> Int) {

    /** Clock reading at the last [start]; negative while paused. */
    private var startedAt = -1

    private var released = false

    /** Whole seconds played so far, not counting a run that is still going. */
    var playedSeconds = 0
        private set

    val isPlaying: Boolean get() = startedAt >= 0

    fun start() {
        if (released || isPlaying) return
        startedAt = clock()
    }

    fun pause() {
        if (!isPlaying) return
        playedSeconds += (clock() - startedAt).coerceAtLeast(0)
        startedAt = -1
    }

    fun release() {
        pause()
        released = true
    }

    override fun toString() = "PlayTracker(key=$key, playedSeconds=$playedSeconds)"
}
