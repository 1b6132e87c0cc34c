// Stand-in for ijkplayer's MediaPlayerProxy: forwards every call to the wrapped player.
package tv.danmaku.ijk.media.player;

/**
 * Sends every call on to the player passed to the constructor and keeps no state of its own beyond
 * that reference.
 */
public class MediaPlayerProxy implements IMediaPlayer {
    protected final IMediaPlayer mBackEndMediaPlayer;

    public MediaPlayerProxy(IMediaPlayer backEndMediaPlayer) { mBackEndMediaPlayer = backEndMediaPlayer; }

    public IMediaPlayer getInternalMediaPlayer() { return mBackEndMediaPlayer; }

    @Override public void setDataSource(String path) { mBackEndMediaPlayer.setDataSource(path); }
    @Override public void setDataSource(android.content.Context c, android.net.Uri u, java.util.Map<String, String> h) { mBackEndMediaPlayer.setDataSource(c, u, h); }
    @Override public void setDataSource(tv.danmaku.ijk.media.player.misc.IMediaDataSource d) { mBackEndMediaPlayer.setDataSource(d); }
    @Override public String getDataSource() { return mBackEndMediaPlayer.getDataSource(); }
    @Override public void setAudioStreamType(int t) { mBackEndMediaPlayer.setAudioStreamType(t); }
    @Override public void setScreenOnWhilePlaying(boolean on) { mBackEndMediaPlayer.setScreenOnWhilePlaying(on); }
    @Override public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) { mBackEndMediaPlayer.setOnBufferingUpdateListener(l); }
    @Override public void prepareAsync() { mBackEndMediaPlayer.prepareAsync(); }
    @Override public void start() { mBackEndMediaPlayer.start(); }
    @Override public void stop() { mBackEndMediaPlayer.stop(); }
    @Override public void pause() { mBackEndMediaPlayer.pause(); }
    @Override public boolean isPlaying() { return mBackEndMediaPlayer.isPlaying(); }
    @Override public void seekTo(long msec) { mBackEndMediaPlayer.seekTo(msec); }
    @Override public long getCurrentPosition() { return mBackEndMediaPlayer.getCurrentPosition(); }
    @Override public long getDuration() { return mBackEndMediaPlayer.getDuration(); }
    @Override public void release() { mBackEndMediaPlayer.release(); }
    @Override public void reset() { mBackEndMediaPlayer.reset(); }
    @Override public void setVolume(float l, float r) { mBackEndMediaPlayer.setVolume(l, r); }
    @Override public int getAudioSessionId() { return mBackEndMediaPlayer.getAudioSessionId(); }
    @Override public void setLooping(boolean looping) { mBackEndMediaPlayer.setLooping(looping); }
    @Override public boolean isLooping() { return mBackEndMediaPlayer.isLooping(); }
    /**
     * This stub hands each listener to the wrapped player unchanged, so callbacks receive the
     * wrapped player as mp. ijkplayer's MediaPlayerProxy instead wraps non-null listeners so that
     * callbacks receive the proxy itself.
     */
    @Override public void setOnPreparedListener(OnPreparedListener l) { mBackEndMediaPlayer.setOnPreparedListener(l); }
    @Override public void setOnCompletionListener(OnCompletionListener l) { mBackEndMediaPlayer.setOnCompletionListener(l); }
    @Override public void setOnSeekCompleteListener(OnSeekCompleteListener l) { mBackEndMediaPlayer.setOnSeekCompleteListener(l); }
    @Override public void setOnErrorListener(OnErrorListener l) { mBackEndMediaPlayer.setOnErrorListener(l); }
    @Override public void setOnInfoListener(OnInfoListener l) { mBackEndMediaPlayer.setOnInfoListener(l); }
}
