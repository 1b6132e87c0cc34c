// Stand-in for ijkplayer's AbstractMediaPlayer: a plain player that records what it was given and plays nothing; it
// reports prepared with the length a plain (WAV) source's header gives, and decodes nothing. While it plays, the
// position moves with the Android clock (SystemClock.uptimeMillis) up to that length, where it reports completion; started
// after that, it plays again from the beginning.
package tv.danmaku.ijk.media.player;

public abstract class AbstractMediaPlayer implements IMediaPlayer {
    private String dataSource;
    private boolean playing;
    private boolean looping;
    private long position;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private tv.danmaku.ijk.media.player.misc.IMediaDataSource mediaDataSource;
    private int audioStreamType;
    private boolean screenOnWhilePlaying;
    private long duration;
    private int preparing;
    private long startedAt;
    private final android.os.Handler clock = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Runnable end = () -> {
        position = duration;
        notifyOnCompletion();
    };

    @Override public void setDataSource(String path) { dataSource = path; }

    /** The address is kept as the data source string; headers are not used by the stand-in. */
    @Override public void setDataSource(android.content.Context context, android.net.Uri uri, java.util.Map<String, String> headers) {
        dataSource = uri == null ? null : uri.toString();
    }

    /** A custom source has no address; it is kept and reported by its description. */
    @Override public void setDataSource(tv.danmaku.ijk.media.player.misc.IMediaDataSource mediaDataSource) {
        this.mediaDataSource = mediaDataSource;
        dataSource = mediaDataSource == null ? null : mediaDataSource.toString();
    }

    public tv.danmaku.ijk.media.player.misc.IMediaDataSource getMediaDataSource() { return mediaDataSource; }

    @Override public String getDataSource() { return dataSource; }

    @Override public void setAudioStreamType(int streamtype) { audioStreamType = streamtype; }

    public int getAudioStreamType() { return audioStreamType; }

    @Override public void setScreenOnWhilePlaying(boolean screenOn) { screenOnWhilePlaying = screenOn; }

    public boolean isScreenOnWhilePlaying() { return screenOnWhilePlaying; }

    @Override public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) { onBufferingUpdateListener = listener; }

    protected final void notifyOnBufferingUpdate(int percent) {
        if (onBufferingUpdateListener != null) onBufferingUpdateListener.onBufferingUpdate(this, percent);
    }

    /**
     * As a decoder does, reads the source's header off the calling thread, then posts prepared to the thread's looper:
     * the length is that of a plain WAV file (its data size over its byte rate), 0 for any other source. Nothing is
     * decoded; a reset or a new prepare before then drops the report.
     */
    @Override public void prepareAsync() {
        final String source = dataSource;
        final tv.danmaku.ijk.media.player.misc.IMediaDataSource custom = mediaDataSource;
        final int prepare = ++preparing;
        android.os.Looper looper = android.os.Looper.myLooper();
        final android.os.Handler handler = new android.os.Handler(looper != null ? looper : android.os.Looper.getMainLooper());
        new Thread(() -> {
            final long length = lengthOf(source, custom);
            handler.post(() -> {
                if (prepare != preparing) return;
                duration = length;
                startedAt = android.os.SystemClock.uptimeMillis();
                notifyOnPrepared();
                schedule();
            });
        }, "ijk-prepare").start();
    }

    private static long lengthOf(String source, tv.danmaku.ijk.media.player.misc.IMediaDataSource custom) {
        byte[] h = new byte[44];
        try {
            if (custom != null) {
                custom.readAt(0, h, 0, h.length);
            } else if (source != null) {
                try (java.io.InputStream in = source.startsWith("http") ? new java.net.URL(source).openStream()
                        : new java.io.FileInputStream(source.startsWith("file://") ? source.substring(7) : source)) {
                    in.readNBytes(h, 0, h.length);
                }
            }
        } catch (java.io.IOException | RuntimeException e) {
            return 0;
        }
        String tags = new String(h, java.nio.charset.StandardCharsets.ISO_8859_1);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(h).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        boolean wav = tags.startsWith("RIFF") && tags.startsWith("WAVE", 8) && tags.startsWith("data", 36) && b.getInt(28) > 0;
        return wav ? (b.getInt(40) & 0xffffffffL) * 1000 / b.getInt(28) : 0;
    }

    @Override public void start() {
        // started after it completed, it plays again from the beginning
        if (!playing && duration > 0 && position >= duration) position = 0;
        if (!playing) startedAt = android.os.SystemClock.uptimeMillis();
        playing = dataSource != null;
        schedule();
    }

    @Override public void stop() { pause(); }

    @Override public void pause() {
        position = getCurrentPosition();
        playing = false;
        schedule();
    }

    @Override public boolean isPlaying() { return playing; }

    @Override public void seekTo(long msec) {
        position = Math.max(0, msec);
        // while the seek completes the position stays at the target; playback goes on from there afterwards
        startedAt = -1;
        if (onSeekCompleteListener != null) onSeekCompleteListener.onSeekComplete(this);
        startedAt = android.os.SystemClock.uptimeMillis();
        schedule();
    }

    /** Where it was last put, moved on by the time played since (once the length is known and a seek has completed); at most the length. */
    @Override public long getCurrentPosition() {
        return playing && duration > 0 && startedAt >= 0 ? Math.min(duration, position + android.os.SystemClock.uptimeMillis() - startedAt) : position;
    }

    /** Posts the completion for when the position reaches the length; none while paused or of unknown length. */
    private void schedule() {
        clock.removeCallbacks(end);
        if (playing && duration > 0) clock.postDelayed(end, Math.max(0, duration - getCurrentPosition()));
    }

    /** The length found when prepared; 0 before, or for a source that is not a plain file. */
    @Override public long getDuration() { return duration; }

    @Override public void release() { reset(); }

    @Override public void reset() {
        playing = false;
        position = 0;
        dataSource = null;
        duration = 0;
        preparing++;
        clock.removeCallbacks(end);
    }

    @Override public void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public float getLeftVolume() { return leftVolume; }

    public float getRightVolume() { return rightVolume; }

    @Override public int getAudioSessionId() { return 0; }

    @Override public void setLooping(boolean looping) { this.looping = looping; }

    @Override public boolean isLooping() { return looping; }

    @Override public void setOnPreparedListener(OnPreparedListener listener) { onPreparedListener = listener; }

    @Override public void setOnCompletionListener(OnCompletionListener listener) { onCompletionListener = listener; }

    @Override public void setOnSeekCompleteListener(OnSeekCompleteListener listener) { onSeekCompleteListener = listener; }

    @Override public void setOnErrorListener(OnErrorListener listener) { onErrorListener = listener; }

    @Override public void setOnInfoListener(OnInfoListener listener) { onInfoListener = listener; }

    protected final void notifyOnPrepared() { if (onPreparedListener != null) onPreparedListener.onPrepared(this); }

    protected final void notifyOnCompletion() {
        playing = false;
        if (onCompletionListener != null) onCompletionListener.onCompletion(this);
    }

    protected final boolean notifyOnError(int what, int extra) {
        playing = false;
        return onErrorListener != null && onErrorListener.onError(this, what, extra);
    }

    protected final boolean notifyOnInfo(int what, int extra) {
        return onInfoListener != null && onInfoListener.onInfo(this, what, extra);
    }
}
