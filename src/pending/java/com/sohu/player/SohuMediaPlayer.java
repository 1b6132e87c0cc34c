/*
 * Wraps a native media player behind a slot index: the constructor claims a free entry in the
 * shared MultiPlayerConfig.player array, and each per-player native call passes that index.
 * Callers go through init, setDisplay or setTextureDisplay, setDataSource, prepare or
 * prepareAsync, then play, pause, seekTo and stop, and the int State field decides which of these
 * steps are allowed. RecvMessage posts (what, arg1, obj) triples to a Handler bound to this
 * object. handleMessage then advances State, hands the video surface (SurfaceView, TextureView or
 * a GL render thread for 360 video) to native code, and forwards events to the
 * SohuMediaPlayerListener. Seeks are debounced through a static Timer, and static flags record
 * process-wide library loading and support.
 */
package com.sohu.player;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.SensorEvent;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements Handler.Callback so that handleMessage runs on the thread whose Looper was current
 * when the constructor created myHandler; the listener callbacks made from handleMessage run there
 * too.
 */
public class SohuMediaPlayer implements Handler.Callback {

    public static final String PrepareAsyncOpenThreadName = "prepare_async_open";
    public static final String TAG = "SohuMediaPlayerSDK";

    public static final int FF_UNKOWN_DEF_VIDEO = 0; //未知清晰度
    public static final int FF_SMOOTH_DEF_VIDEO = 1; //流畅清晰度
    public static final int FF_HIGH_DEF_VIDEO = 2; //高清清晰度
    public static final int FF_SUPER_DEF_VIDEO = 3; //超清清晰度
    public static final int FF_LIVE_DEF_VIDEO = 4; //直播
    public static final int FF_LOCAL_DEF_VIDEO = 5; //播放本地

    /**
     * Index of the slot this player claimed in MultiPlayerConfig.player and the first argument of
     * each per-player native call; it keeps its default 0 when the constructor found no free slot.
     */
    public int playerHandle;
    /**
     * True only while this instance holds its slot, so free() gives the slot back once even if
     * called again, for example by release() after SohuMediaPlayerDLNAStop().
     */
    private boolean mOwnsSlot = false;

    /**
     * Thread started by prepareAsync; while it is non-null prepareAsync refuses to start another,
     * and only joinPrepareThread clears it.
     */
    public Thread prepareAsyncId = null;

    /*相应后台jni语言，不可修改*/
    public static class PlayerType {
        /**
         * unknown player type
         */
        public static final int UNKNOWN_PLAYER = 0;

        /**
         * hardware player type
         */
        public static final int HARDWARE_MC_PLAYER = 1;
        /**
         * The codes 1, 2, 4 and 8 are compared with arg1 of TEA_MSG_CURRENT_PLAYER_TYPE and passed
         * to SelectPlayerType; OnSetSurfaceType maps 2 and 4 to push-buffer surfaces and 8 to a
         * normal one.
         */
        public static final int HARDWARE_PLAYER = 2;

        /**
         * system player type
         */
        public static final int SYSTEM_PLAYER = 4;

        /**
         * software player type
         */
        public static final int SOFTWARE_PLAYER = 8;
    };

    /**
     * Values of msg.what handled in handleMessage; any what value outside this set falls to the
     * default branch and is ignored.
     */
    public static class TEA_PLAYER_MSG {
        public static final int TEA_MSG_BUFFRING_START = 1;    //缓冲开始
        public static final int TEA_MSG_OPEN_SUCCESS = 4;    //播放器open成功
        public static final int TEA_MSG_BUF_PERCENT = 3;    //更新下载BufferingTime
        public static final int TEA_MSG_OPEN_ERR = 5;    //open url失败
        public static final int TEA_MSG_WILL_PLAY = 7;    //准备播放
        public static final int TEA_MSG_CURRENT_POS = 6;    //当前解码位置，用来更新界面seekBar
        public static final int TEA_MSG_PLAY_END = 13;    //播放结束
        public static final int TEA_MSG_NETWORK_NOTIFICATION = 9;    //网络状态通知
        public static final int TEA_MSG_REOPEN = 24; //重新打开
        public static final int TEA_PLAYER_LIVE_MEDIA_HW_JUMP = 17;
        public static final int TEA_MSG_SURFACE_CHANGE = 14;
        public static final int TEA_MSG_CURRENT_PLAYER_TYPE = 15; //当前视频解码类型
        public static final int TEA_MSG_OPEN_LOCAL_FAILED = 18;    //打开本地文件失败
        public static final int TEA_MSG_QOS_ANALYSIS = 16; //卡顿事件统计
        public static final int TEA_MSG_REPORT_DECODER_STATUS = 19; //上报解码器状态等信息
        public static final int TEA_MSG_ON_MAIN_THREAD_CALL_METHOD = 31;
        public static final int TEA_MSG_NEW_STREAM_COME = 32;

        public static final int TEA_MSG_GET_DLNA_NEW_URL = 100;
    };

    public static class OnMainThreadCallType {/*相应后台jni语言，不可修改*/
        public static final int CALL_PLAY_NEXT = 1;    //切换下一条视频请求
    };

    /**
     * Created in the constructor with this object as its callback, so its messages reach
     * handleMessage on the constructing thread's Looper; release() purges everything still queued
     * on it.
     */
    public Handler myHandler;


    public String mUrl;
    public SohuMediaPlayerItem playerItem;
    public SurfaceHolder mSurfaceHolder = null;
    public TextureView mTextureView = null;
    public Surface mTextureSurface = null;
    public SurfaceTexture mSurfaceTexture = null;
    /**
     * Set by surfaceCreated and onSurfaceTextureAvailable even when the created event is otherwise
     * skipped; no method here sets it back to false.
     */
    public boolean mPlayViewHasBeenCreated = false;
    /**
     * True when OnSurfaceViewReady ran before the decoder type was known, or after close(true);
     * the next TEA_MSG_CURRENT_PLAYER_TYPE then repeats the surface hand-over.
     */
    public boolean mPlayViewHasBeenDefered = false;
    public String m_private_user_agent;
    public boolean is_sensor_op = false;
    /**
     * Count of private HTTP headers queued by SetHttpPrivKeyValue, from 0 to 3; OnSurfaceViewReady
     * sends them and resets the count to 0.
     */
    public int m_set_key_value_num = 0;
    public IDisplayCallback mDisplayCallback = null;

    public SohuMediaPlayerListener mListener;

    public int mStartPos;
    public int mCurrentPos;
    public int mDuration;
    public int mVideoWidth;
    public int mVideoHeight;
    public int mInitWidth;
    public int mInitHeight;
    public SurfaceView mPlayView;

    /**
     * 播放器状态
     */
    public int State;

    /**
     * Static and shared by every instance: loadSo sets it from the CPU check and library loading,
     * and a constructor that finds no free slot clears it for all players.
     */
    public static boolean isSupportSohuPlayer;

    public static boolean useCacheServer = false;

    /**
     * Volatile so that the double-checked locking in getInstance sees a fully built object;
     * players created directly with new are not stored here.
     */
    public static volatile SohuMediaPlayer mInstance = null;

    public MyTimerTask mTimerTask;

    /**
     * Static, so all players share one seek Timer and its single background thread; seekTo creates
     * it lazily and the firing MyTimerTask cancels and clears it.
     */
    public static Timer mSeekTimer;

    public String dlna_vid;
    public String dlna_videoUrl;
    public String dlna_path;

    /**
     * 1 while a session started by SohuMediaPlayerDLNAStart is active, 0 otherwise; each DLNA
     * method returns early when the flag already has the value it would set.
     */
    public int isStartDlNA = 0;

    /**
     * Returns without touching native code when any of the three strings is null; unlike
     * isLocalFilePerfect it does not call loadSo first.
     */
    public static void ClearInvalidCacheFile(String root_path, String vid, String site, int deftype) {
        if (root_path == null || vid == null || site == null)
            return;
        DLog.v("SohuMediaPlayerSDK", "ClearInvalidCacheFile root_path:"+root_path + " vid:" + vid + " site:" + site + " deftype:" + deftype);
        clearInvalidFiles(root_path, vid, site, deftype);
        return;
    }

    /**
     * Returns -2 for a null argument before loading anything; otherwise it makes sure the native
     * libraries are loaded and returns the native check's result unchanged.
     */
    public static int isLocalFilePerfect(int deftype, String root_path, String vid, String site) {
        if (root_path == null || vid == null || site == null)
            return -2;
        loadSo();
        DLog.v("SohuMediaPlayerSDK", "deftype:"+deftype + " path:" + root_path + " vid:" + vid + " site:" + site);
        return IsLocalFilePerfect(deftype, root_path, vid, site);
    }

    /**
     * Lazily creates one shared instance under the class lock; the second null check stops two
     * threads that both saw null from each building a player and claiming two slots.
     */
    public static SohuMediaPlayer getInstance() {

        if (mInstance == null) {
            synchronized (SohuMediaPlayer.class) {
                if (mInstance == null) {
                    DLog.v("SohuMediaPlayerSDK", "SohuMediaPlayer: new instance");
                    mInstance = new SohuMediaPlayer();
                }
            }
        }
        return mInstance;
    }

    /**
     * Claims the first free slot by finding a 0 in MultiPlayerConfig.player and writing 1; with
     * {1, 0, 0} it takes index 1. With no free slot it clears the static support flag and returns
     * before registering with TeaPlayerManager or loading libraries. On success it registers,
     * loads the libraries at most once per process and, when an update library path is set, passes
     * that path to native code for this handle.
     */
    @SuppressWarnings("UnusedDeclaration")
    public SohuMediaPlayer() {

        // A Handler built this way binds to the current thread's Looper, so the constructor has to
        // run on a thread that has one, such as the main thread.
        if (myHandler == null) {
            myHandler = new Handler(this);
        }

        int i = 0;
        for (; i < SohuMediaPlayerConstants.MultiPlayerConfig.player.length; i++) {
            if (SohuMediaPlayerConstants.MultiPlayerConfig.player[i] == 0) {
                SohuMediaPlayerConstants.MultiPlayerConfig.player[i] = 1;
                break;
            }
        }
        // i equals the array length only when the loop ended without finding a 0 entry.
        if (i == SohuMediaPlayerConstants.MultiPlayerConfig.player.length) {
            isSupportSohuPlayer = false;
            return;
        }
        else {
            this.playerHandle = i;
            mOwnsSlot = true;
        }
        TeaPlayerManager.getInstance().addPlayer(this);
        // The load runs after the slot is claimed, so the isSupportSohuPlayer read on the next
        // line holds the load result rather than its earlier value.
        loadSo();
        if(isSupportSohuPlayer && SDKUpdateLib.getLibPath()!=null && SDKUpdateLib.getLibPath().length()>0 ){
            setAppLibPath(this.playerHandle, SDKUpdateLib.getLibPath());
        }
        return;
    }

    public static void setLog(int level) {
        if(isSupportSohuPlayer){
            enableShowLog(level);
        }
    }

    /**
     * Load failures are caught and only recorded in isLoadP2PSo, so a missing P2P library never
     * stops loadSo from loading the codec library after it.
     */
    public static void loadP2PSo(String p2pLibName) {

        try {
            System.loadLibrary(p2pLibName);
            SohuMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo = true;
            return;
        }
        catch (UnsatisfiedLinkError unable) {
            DLog.i("SohuMediaPlayerSDK", "UnsatisfiedLinkError e.toString():"+unable.toString());
            DLog.i("SohuMediaPlayerSDK", "UnsatisfiedLinkError e.getMessage():"+unable.getMessage());
            SohuMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo = false;
            return;
        }
        catch (Exception e) {
            DLog.i("SohuMediaPlayerSDK", "Exception:"+e.toString());
            SohuMediaPlayerConstants.MultiPlayerConfig.isLoadP2PSo = false;
            return;
        }
    }

    /**
     * Synchronized on the class and guarded by isLoadSo, so the libraries load at most once per
     * process. isLoadSo is set after both the supported and the unsupported-CPU paths, so an
     * unsupported device is not checked again; it stays false only when loading throws, which lets
     * a later call retry.
     */
    static synchronized public void loadSo() {
        if (SohuMediaPlayerConstants.MultiPlayerConfig.isLoadSo == true) {
            return;
        }
        SohuDecPlayerLib lib = SohuDecPlayerLib.getInstance();
        lib.isSuccessed();
        // Both names wrap a fixed stem in the SDKUpdateLib prefix and suffix. System.load needs a
        // full file path, so ".so" is appended when loading from the update directory, while
        // System.loadLibrary takes the bare name and resolves the file itself.
        String libName = SDKUpdateLib.getLibPrefix() + "tea_codecs" + SDKUpdateLib.getLibSuffix();
        String p2pLibName = SDKUpdateLib.getLibPrefix() + "SHP2PSystem" + SDKUpdateLib.getLibSuffix();
        try {

            // x86 devices count as supported without the CPU feature check used on ARM.
            if (SDKUpdateLib.isX86()) {
                isSupportSohuPlayer = true;
                if(SDKUpdateLib.getLibPath()!=null && SDKUpdateLib.getLibPath().length()>0){
                    System.load(SDKUpdateLib.getLibPath() + File.separator + libName + ".so");
                }
                else {
                    System.loadLibrary(libName);
                }
            }
            else{

                CPUInfo cpuInfo =  CPUInfo.getInstance();
                // Only ARMv8, or the ARMv6 check combined with NEON support, is accepted; any
                // other ARM CPU sets the support flag to false and loads nothing.
                if (cpuInfo.isARMv8() || (cpuInfo.isARMv6() && cpuInfo.isSupportNEON())) {

                    DLog.i("SohuMediaPlayerSDK", "cpuInfo.isARMv8()" + cpuInfo.isARMv8());
                    DLog.i("SohuMediaPlayerSDK", "cpuInfo.isARMv6()" + cpuInfo.isARMv6());
                    isSupportSohuPlayer = true;
                    DLog.i("SohuMediaPlayerSDK", "isNEON==true");
                    DLog.i("SohuMediaPlayerSDK", "loading tea_codecs");
                    DLog.i("SohuMediaPlayerSDK", "loading new jar");
                    // With an update directory set, the P2P library is loaded by its bare stem,
                    // without the prefix and suffix that the other branch adds.
                    if (SDKUpdateLib.getLibPath()!=null && SDKUpdateLib.getLibPath().length()>0 ) {
                        SohuMediaPlayer.loadP2PSo("SHP2PSystem");
                        System.load(SDKUpdateLib.getLibPath() + File.separator + libName + ".so");
                    }
                    else {
                        SohuMediaPlayer.loadP2PSo(p2pLibName);
                        System.loadLibrary(libName);
                    }
                    DLog.i("SohuMediaPlayerSDK", "load so end");

                } else {
                    DLog.i("SohuMediaPlayerSDK", "isNEON==false");
                    isSupportSohuPlayer = false;
                    DLog.i("SohuMediaPlayerSDK", "isarmv6==false");
                }
                DLog.i("SohuMediaPlayerSDK", "isSupportSohuPlayer:" + isSupportSohuPlayer);

            }
            SohuMediaPlayerConstants.MultiPlayerConfig.isLoadSo = true;
        }
        catch (UnsatisfiedLinkError unable) {
            DLog.i("SohuMediaPlayerSDK", "UnsatisfiedLinkError e.toString():"+unable.toString());
            DLog.i("SohuMediaPlayerSDK", "UnsatisfiedLinkError e.getMessage():"+unable.getMessage());
            isSupportSohuPlayer = false;
        }
        catch (Exception e) {
            DLog.i("SohuMediaPlayerSDK", "Exception:"+e.toString());
            isSupportSohuPlayer = false;
        }


    }

    public static boolean isSupportSohuPlayer() {
        DLog.v("SohuMediaPlayerSDK", "call isSupportSohuPlayer() :"+isSupportSohuPlayer);
        return isSupportSohuPlayer;
    }

    /**
     * Writes the static flag, so it changes the answer for every player instance, not only this
     * one.
     */
    public void setSupportSohuPlayer(boolean isSupport) {
        DLog.v("SohuMediaPlayerSDK", "call setSupportSohuPlayer() value = "+isSupport);
        SohuMediaPlayer.isSupportSohuPlayer = isSupport;
    }


    /**
     * Unregisters from TeaPlayerManager on each call but returns the slot only once, guarded by
     * mOwnsSlot, so a repeated free() cannot clear a slot that another player has claimed since.
     */
    public void free()
    {
        TeaPlayerManager.getInstance().removePlayer(this);
        if (mOwnsSlot) {
            SohuMediaPlayerConstants.MultiPlayerConfig.player[this.playerHandle] = 0;
            mOwnsSlot = false;
        }
    }
    public int GetMovieBitrate() {
        return GetMovieBitrate(this.playerHandle);
    }
    public int GetVideoBytesPerSecond() {
        return GetVideoBytesPerSecond(this.playerHandle);
    }
    public int GetAudioBytesPerSecond() {
        return GetAudioBytesPerSecond(this.playerHandle);
    }
    public int GetVideoFrameRate() {
        return GetVideoFrameRate(this.playerHandle);
    }
    public int GetCurrentSpeed() {
        return GetDownloadSpeed(this.playerHandle);
    }
    public int GetAudioSessionId() {
        return GetAudiotrackSessionID(this.playerHandle);
    }

    public long GetBufferLength() {
        return GetBufferLength(this.playerHandle);
    }

    public Object GetMediacodecObj() {
        return GetMediacodecObject(this.playerHandle);
    }

    /**
     * Refreshes duration and picture size from native code; the callers then use mVideoWidth and
     * mVideoHeight to fix the SurfaceHolder size.
     */
    private void GetMovieInfo() {
        mDuration = GetMovieDuration(this.playerHandle);

        mVideoWidth = GetMovieWidth(this.playerHandle);
        mVideoHeight = GetMovieHeight(this.playerHandle);
    }

    public int GetPlayerHander() {
        return this.playerHandle;
    }

    /**
     * Wraps the three values in a pooled Message and posts it, so they are handled on myHandler's
     * thread rather than the calling one. While State is 0 only the DLNA new-URL message is
     * posted, because DLNA runs without init; any other message is dropped.
     */
    public void RecvMessage(int what, int arg1, Object obj) {
        DLog.v("SohuMediaPlayerSDK", "RecvMessage myHandler:" + myHandler);
        DLog.v("SohuMediaPlayerSDK", "RecvMessage type:" + what);
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = arg1;
        msg.obj = obj;
        if (myHandler != null && State != 0) {
            myHandler.sendMessage(msg);
        } else if (what == TEA_PLAYER_MSG.TEA_MSG_GET_DLNA_NEW_URL) {
            myHandler.sendMessage(msg);
        }
    }


    /**
     * Opens only in State 2, set by prepare, or 11, set by close, and returns false in any other
     * State; the whole item goes to native OpenMovie.
     */
    final boolean open(SohuMediaPlayerItem item) {
        DLog.v("SohuMediaPlayerSDK", "call open(), url = " + item.path);
        DLog.v("SohuMediaPlayerSDK", "call open(), State = " + State);
        if (State == 2 || State == 11) {
            DLog.v("SohuMediaPlayerSDK", "call OpenMovie() ");
            DLog.v("SohuMediaPlayerSDK", "call OpenMovie() ，item.isStartServer:" + item.isStartServer);

            boolean ret = false;
            if (item.isStartServer == 1){
                ret = OpenMovie(this.playerHandle,item);
            }
            else
                ret = OpenMovie(this.playerHandle,item);
            return ret;
        }
        return false;
    }

    /**
     * Switches output to a SurfaceView: any TextureView listener is detached, the holder gets
     * mSurfaceCallback, and the view is hidden. Hiding arms mIgnoreSurfaceDestory, so the destroy
     * caused by making the view invisible is not passed to native code;
     * TEA_MSG_CURRENT_PLAYER_TYPE shows the view again.
     */
    @SuppressWarnings("UnusedDeclaration")
    public boolean setDisplay(SurfaceView mSurfaceView)
    {
        if (mTextureView != null) {
            mTextureView.setSurfaceTextureListener(null);
        }
        mTextureView = null;
        mTextureSurface = null;

        mPlayView = mSurfaceView;
        mSurfaceHolder = mPlayView.getHolder();
        mSurfaceHolder.setFormat(PixelFormat.RGBA_8888);
        mSurfaceHolder.addCallback(mSurfaceCallback);
        setDisplayViewVisible(false);
        DLog.v("SohuMediaPlayerSDK", "surfaceView got");
        return true;
    }
    /**
     * One-shot flags: setDisplayViewVisible sets one just before changing visibility, the next
     * matching surface callback clears it, and close clears both.
     */
    public boolean mIgnoreSurfaceDestory = false;
    public boolean mIgnoreSurfaceCreated = false;
    /**
     * Set by doSeek and by a CALL_PLAY_NEXT main-thread call; makes the next
     * TEA_MSG_CURRENT_PLAYER_TYPE call OnSurfaceViewReady even when nothing was deferred.
     */
    public boolean mShouldCallViewReady = false;
    /**
     * 1 from the moment doSeek starts until it issues the native seek; seekTo reads it to avoid
     * scheduling another task while a P2P doSeek is still waiting.
     */
    public int is_doSeeking = 0;

    /**
     * Type 2 or 4 (hardware or system decoding) selects push buffers and 8 (software) a normal
     * surface; 1 and any other value leave the holder type as it is, and nothing happens before a
     * SurfaceView is set.
     */
    private void OnSetSurfaceType(int type) {
        if (mSurfaceHolder == null) {
            return;
        }
        DLog.v("SohuMediaPlayerSDK",
                "OnSetSurfaceType is " + type);
        if (type == 2 || type == 4) {
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        } else if (type == 8) {
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);
        }
    }

    /**
     * Hands the output surface to native code once the decoder type is known; before that it only
     * marks the call as deferred, and TEA_MSG_CURRENT_PLAYER_TYPE repeats it.
     */
    final void OnSurfaceViewReady() {
        DLog.v("SohuMediaPlayerSDK", "OnSurfaceViewReady, current player type" + mCurrentPlayerType);
        if (mCurrentPlayerType == PlayerType.HARDWARE_MC_PLAYER
                || mCurrentPlayerType == PlayerType.HARDWARE_PLAYER
                || mCurrentPlayerType == PlayerType.SYSTEM_PLAYER
                || mCurrentPlayerType == PlayerType.SOFTWARE_PLAYER) {
            DLog.v("SohuMediaPlayerSDK", "Not defered surface ready call");
            // Queued headers go out once: the count is reset, so a later call sends nothing unless
            // SetHttpPrivKeyValue has queued more.
            if (m_set_key_value_num != 0) {
                SetHttpKeyValue(playerHandle,m_set_key_value_num, m_private_key1, m_private_key2, m_private_key3);
                m_set_key_value_num = 0;
            }

            if (m_private_user_agent != null && m_private_user_agent.length()!=0){
                SetHttpUserAgent(playerHandle,m_private_user_agent);
            }
            // prepareGL runs first; with GL on, no surface is passed here, and OPEN_SUCCESS later
            // gives native code the renderer's surface instead.
            prepareGL();
            // setDisplay and setTextureDisplay each clear the other's field, so normally only one
            // of the holder surface and the TextureView surface is non-null.
            if (!mEnableGLRender) {
                SetSurfaceView(
                        GetPlayerHander(),
                        (mSurfaceHolder != null ? mSurfaceHolder
                                .getSurface() : mTextureSurface), -1);
            }
            SurfaceViewReady(this.playerHandle);
            mPlayViewHasBeenDefered = false;
            // A 360 render starts from the director's current matrix; prepareGL, called above,
            // creates m360Director when is_360_vr is set.
            if(is_360_vr && mEnableGLRender) {
                mRender.set360Model(true);
                mRender.setAngleXYZ(m360Director.getfinalMVPMatrix());
            }

        } else {
            mPlayViewHasBeenDefered = true;
        }
        return;
    }

    /**
     * State values as this class sets them: 0 released, 1 after init, 2 opening, 3 after open
     * success or error, 4 seek scheduled, 5 seeking or buffering, 6 paused, 7 ready after
     * TEA_MSG_WILL_PLAY, 8 playing, 9 completed, 10 error reported, 11 closed. Range checks such
     * as 3 to 10 depend on this numbering.
     */
    public int getPlayerState() {
        return State;
    }

    /**
     * Passes SurfaceView lifecycle events to native code, skipping the created or destroyed event
     * that setDisplayViewVisible flagged as caused by its own visibility change.
     */
    public SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                                   int height) {

            // Size changes reach only the display callback; native code is not told of them here.
            if(mDisplayCallback != null) {
                mDisplayCallback.onDisplayChanged(width, height);
            }
            DLog.v("SohuMediaPlayerSDK", "surface before changed "
                    + ", format:" + format + ", width:" + width + ", height:" + height);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mPlayViewHasBeenCreated = true;
            // The flag is cleared as it is consumed, so one setDisplayViewVisible(true) skips
            // exactly one created event.
            if (mIgnoreSurfaceCreated) {
                mIgnoreSurfaceCreated = false;
                return;
            }
            if(DLog.DEBUG_VERSION && DLog.ENABLE_LOG) {
                int windowFlag = ((Activity) mPlayView.getContext()).getWindow().getAttributes().flags;
                DLog.v("SohuMediaPlayerSDK", "surface before created withFlags:" + (windowFlag & 0x00000010));
            }
            // The lock is the anonymous callback object, so it serialises only surfaceCreated and
            // surfaceDestroyed on this listener.
            synchronized (this) {
                SurfaceCreated(GetPlayerHander());
            }
            DLog.v("SohuMediaPlayerSDK", "surface  created with handle: " + GetPlayerHander());
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mIgnoreSurfaceDestory) {
                mIgnoreSurfaceDestory = false;
                DLog.v("SohuMediaPlayerSDK", "surface ignore destroy with handle:" + GetPlayerHander());
                return;
            }
            if(DLog.DEBUG_VERSION && DLog.ENABLE_LOG) {
                int windowFlag = ((Activity) mPlayView.getContext()).getWindow().getAttributes().flags;
                DLog.v("SohuMediaPlayerSDK", "before surface destroyed withFlags:" + (windowFlag & 0x00000010));
            }
            synchronized (this) {
                SurfaceDestoryed(GetPlayerHander());
            }
            // After a real destroy the holder is dropped, so later OnSurfaceViewReady and
            // setFixedSize calls skip it until setDisplay supplies a new one.
            mSurfaceHolder.removeCallback(this);
            mSurfaceHolder = null;
            DLog.v("SohuMediaPlayerSDK", "surface destroyed with handle:" + GetPlayerHander());
        }

    };

    /**
     * Lighter release used by reopen: it frees the native player and sets State to 0 but keeps the
     * slot, views, listener and item, so the same object can be set up again. It refuses with
     * false in States 3 to 10, which only close moves to 11.
     */
    private boolean release_inter() {
        DLog.v("SohuMediaPlayerSDK", "call release(), State:" + State);

        if (State == 0) {
            DLog.w("SohuMediaPlayerSDK", "No Need to call uninit()");
            return true;
        }
        if (State >= 3 && State < 11) {
            DLog.e("SohuMediaPlayerSDK", "Need to call close() first");
            return false;
        }

        MoviePlayerRelease(this.playerHandle);
        State = 0;
        return true;
    }

    /**
     * Rebuilds the native player on the handler thread for the same item: close(true) saves the
     * position into playerItem.startPos, release_inter and init recreate the player, and prepare
     * opens it again on this thread. Trace from playback: State 8, close to 11, release to 0, init
     * to 1, prepare to 2.
     */
    private void reopen() {
        DLog.v("SohuMediaPlayerSDK", "reopen.");
        // close clears both flags, so they are saved here and restored after init.
        boolean wasP2pOnline = is_p2p_online;
        boolean was360Vr = is_360_vr;
        close(true);
        release_inter();
        init(mInitWidth, mInitHeight);
        is_p2p_online = wasP2pOnline;
        is_360_vr = was360Vr;
        // The reopened item skips the cache-server path; setDataSource does not run again, so the
        // stored setCacheSpace result becomes 0.
        playerItem.isStartServer = 0;
        prepare(0);
    }

    /**
     * Full teardown for callers. free() and restoreView run before the State check, so the slot is
     * given back even when this returns false for States 3 to 10; stop() has to come first. On
     * success it drops queued messages, detaches the TextureView listener and clears views,
     * listener, item and display callback.
     */
    public boolean release() {

        DLog.v("SohuMediaPlayerSDK", "call release(), State:" + State);

        this.free();
        TeaPlayerManager.getInstance().restoreView(this);

        if (State == 0) {
            DLog.w("SohuMediaPlayerSDK", "No Need to call uninit()");
            return true;
        }
        if (State >= 3 && State < 11) {
            DLog.e("SohuMediaPlayerSDK", "Need to call close() first");
            return false;
        }
        MoviePlayerRelease(this.playerHandle);
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        if (mTextureView != null) {
            mTextureView.setSurfaceTextureListener(null);
        }

        mSurfaceHolder = null;
        mTextureView = null;
        mTextureSurface = null;
        mSurfaceTexture = null;
        mPlayView = null;


        mListener = null;
        playerItem = null;
        mDisplayCallback = null;

        State = 0;
        return true;
    }

    /**
     * Shared by stop() with isContinue false and reopen() with isContinue true. The flag resets at
     * the top run in every State, but teardown runs only from States 2 to 10; otherwise it returns
     * false without native calls.
     */
    private boolean close(boolean isContinue) {
        DLog.v("SohuMediaPlayerSDK", "call close(), State:" + State);
        mIgnoreSurfaceDestory = false;
        mIgnoreSurfaceCreated = false;
        mShouldCallViewReady = false;
        is_p2p_online = false;
        is_360_vr = false;
        if (State >= 2 && State < 11) {
            // Setting 11 first means a second close returns false at once.
            State = 11;

            // The async prepare thread is joined before the native stop and release, so the open
            // it runs has returned before the movie is torn down.
            joinPrepareThread();


            StopMovie(this.playerHandle);
            ReleaseMovie(this.playerHandle);
            // The GL render thread is asked to exit and waited for before the renderer is reset
            // and dropped.
            if (mEnableGLRender) {
                if (mRenderThread != null) {
                    mRenderThread.requestExitAndWait();
                    mRenderThread = null;
                    m360Director = null;
                }
            }
            if (mRender != null) {
                mRender.reset();
                mRender = null;
            }
            // On a full stop the holder callback is removed and the view hidden; on a continue the
            // surface hand-over is only marked deferred, so the next player-type message repeats
            // it.
            if(isContinue == false){
                if(mSurfaceHolder != null){
                    mSurfaceHolder.removeCallback(mSurfaceCallback);
                }
                setDisplayViewVisible(isContinue);
            }
            else {
                mPlayViewHasBeenDefered = true;
            }
            mCurrentPlayerType = PlayerType.UNKNOWN_PLAYER;

            // Stop forgets the position, while a continue carries a nonzero one into
            // playerItem.startPos; for example 42000 becomes the start of the reopened item. A
            // position of 0 leaves the item's start as it was.
            if(isContinue == false)
            {
                mCurrentPos = 0;
            }
            else if(mCurrentPos != 0)
            {
                this.playerItem.startPos = mCurrentPos;
            }

            // Only queued TEA_MSG_OPEN_ERR messages (what 5) are dropped; other queued messages
            // are still delivered.
            if (myHandler != null) {
                myHandler.removeMessages(5);
            }
            return true;
        } else {
            return false;
        }
    }
    public int getPlayPostion() {

        DLog.v("SohuMediaPlayerSDK", "call getPlayPostion() = " + mCurrentPos + ", State = " + State);
        return mCurrentPos;
    }

    public int getVideoWidth() {
        DLog.v("SohuMediaPlayerSDK", "call getVideoWidth() = " + mVideoWidth);
        return mVideoWidth;
    }

    public int getDecoderType() {
        return 0;
    }

    public int getVideoHeight() {
        DLog.v("SohuMediaPlayerSDK", "call getVideoHeight() = " + mVideoHeight);
        return mVideoHeight;
    }

    /**
     * True only in State 8, which play() alone sets.
     */
    public boolean isPlaying() {
        return (State == 8);
    }

    /**
     * The matching ignore flag is set before the null check, so it is armed even without a view,
     * and the next surface event of that kind is skipped.
     */
    private void setDisplayViewVisible(boolean visible) {
        DLog.v("SohuMediaPlayerSDK", "setDisplayViewVisible, isVisible:" + visible);
        if (visible) {
            mIgnoreSurfaceCreated = true;
            if (mPlayView == null)
                return;
            mPlayView.setVisibility(SurfaceView.VISIBLE);
        } else {
            mIgnoreSurfaceDestory = true;
            if (mPlayView == null)
                return;
            mPlayView.setVisibility(SurfaceView.INVISIBLE);
        }
    }


    /**
     * Creates the native player only from State 0 and returns false in any other State. width and
     * height are stored with the smaller one first, so 1920 by 1080 becomes 1080 by 1920, and
     * reopen reuses them. State becomes 1 only when MoviePlayerCreate succeeds, while semp is
     * reset in either case.
     */
    public boolean init(int width, int height) {

        DLog.v("SohuMediaPlayerSDK", "call init(), State:" + State + " prepareAsyncId:"+prepareAsyncId);

        boolean ret = true;
        if (State == 0) {
            mBackListValue = BackListType.DefaultValue;
            DLog.v("SohuMediaPlayerSDK",
                    "device info ----> model: " + android.os.Build.MODEL +
                            " cpu abi: " + android.os.Build.CPU_ABI + " board: " + android.os.Build.BOARD + " brand: " + android.os.Build.BRAND + " device: " +
                            android.os.Build.DEVICE + " id: " + android.os.Build.ID + " product: " + android.os.Build.PRODUCT);
            // A matching brand and model sets the blacklist value, which makes setDataSource force
            // software decoding on this device.
            if (android.os.Build.BRAND.contains("Lenovo") && android.os.Build.MODEL.contains("K910")) {
                DLog.v("SohuMediaPlayerSDK", "device : in back list");
                mBackListValue = BackListType.OnValue;
            }

            int osversion = android.os.Build.VERSION.SDK_INT;
            String model = android.os.Build.MODEL;

            DLog.v("SohuMediaPlayerSDK", "Set SDK version :" + osversion);
            DLog.v("SohuMediaPlayerSDK", "Set device model :" + model);
            DLog.v("SohuMediaPlayerSDK", "Set width, height is " + width + "," + height);
            if (width > height) {
                int temp = width;
                width = height;
                height = temp;
            }
            this.mInitWidth = width;
            this.mInitHeight = height;
            ret = MoviePlayerCreate(this.playerHandle, this, osversion, android.os.Build.MODEL, width, height);
            DLog.v("SohuMediaPlayerSDK", "call init(), MODEL:" + android.os.Build.MODEL);
            if (ret) {

                State = 1;

            }
            semp=0;
            return ret;
        }
        return false;
    }


    /**
     * Sets State 2 whatever the current State and opens playerItem on the calling thread; startpos
     * is only logged, and the start position travels in playerItem.startPos.
     */
    public boolean prepare(int startpos) {
        DLog.v("SohuMediaPlayerSDK", "call prepare() fromsec = " + startpos);
        State = 2;
        boolean ret = open(playerItem);
        return ret;
    }

    /**
     * WillExitClient is called before the join. If the wait is interrupted, prepareAsyncId keeps
     * the thread and prepareAsync goes on refusing.
     */
    private void joinPrepareThread() {
        if (prepareAsyncId != null) {
            try {
                DLog.v("SohuMediaPlayerSDK", "prepareAsyncId.join() start");
                WillExitClient();
                prepareAsyncId.join();
                DLog.v("SohuMediaPlayerSDK", "prepareAsyncId.join() end");
                prepareAsyncId = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts the open on a named background thread from State 1 or 11. It returns false while an
     * earlier prepare thread is still recorded, and only close clears that record, so a second
     * prepareAsync needs stop or close in between. seekpos is not read; the thread passes
     * mStartPos, set by setDataSource.
     */
    public boolean prepareAsync(int seekpos) {
        DLog.v("SohuMediaPlayerSDK",
                "call prepareAsync() " + "prepareAsyncId:" + prepareAsyncId);
        if (prepareAsyncId != null) {
            return false;
        }

            DLog.v("SohuMediaPlayerSDK", "call prepareAsync(), useCacheServer, State = " + State);
            if ((State == 1)
                    || (State == 11)) {

                prepareAsyncId = new Thread() {
                    @Override
                    public void run() {
                        SohuMediaPlayer.this.prepare(mStartPos);

                    }

                };

                if (prepareAsyncId != null) {
                    // State becomes 2 before the thread starts, so calls arriving before it runs
                    // already see an open in progress.
                    State = 2;
                    prepareAsyncId.setName(PrepareAsyncOpenThreadName);
                    prepareAsyncId.start();
                } else {
                    DLog.v("SohuMediaPlayerSDK", "call prepareAsync(), useCacheServer, new Thread failed.");
                    return false;
                }

            } else {
                DLog.v("SohuMediaPlayerSDK", "call prepareAsync(), useCacheServer, State failed.");
                return false;
            }

        return true;
    }

    /**
     * Valid only after TEA_MSG_WILL_PLAY (State 7) or pause (State 6); any other State returns
     * false without a native call.
     */
    public boolean play() {
        DLog.v("SohuMediaPlayerSDK", "call play(), State:" + State+"playerhandle = "+this.playerHandle);
        if (State == 6
                || State == 7) {

            PlayMovie(this.playerHandle);
            State = 8;
            return true;
        }
        return false;
    }

    /**
     * Resetting semp means a later doSeek does not wait on seeks left from this session; then a
     * full close follows.
     */
    public boolean stop() {
        DLog.v("SohuMediaPlayerSDK", "call stop(),playerHandle="+this.playerHandle);
        semp=0;
        return close(false);
    }


    /**
     * Only State 8 can pause, and the resulting 6 is a State that play() accepts to resume.
     */
    public boolean pause() {
        DLog.v("SohuMediaPlayerSDK", "call pause(), State:" + State+"playerhandle = "+this.playerHandle);
        if (State == 8) {

            PauseMovie(this.playerHandle);
            State = 6;

            return true;
        }
        return false;
    }


    public String getVersion() {
        String version = SohuDecPlayerLib.getInstance().curVersion();
        DLog.v("SohuMediaPlayerSDK", "call getVersion() version: " + version);
        return version;
    }
    public String getSohuPlayerVersionCode() {
        String version =getSohuPlayerVersionInfo(this.playerHandle);
        DLog.v("SohuMediaPlayerSDK", "call getSohuPlayerVersionCode():" + version);
        return version;
    }

    public int getDLLVersion() {
        DLog.v("SohuMediaPlayerSDK", "call getDLLVersion()");
        return 1;
    }

    public void setAppFilesPath(String path)
    {
        DLog.v("SohuMediaPlayerSDK", "call setAppFilesPath() = " + path);
        setAppFilePath(this.playerHandle, path);
    }

    /**
     * Only 0 and 1 are kept; any other value is stored as UserNotSetDecodeType (-1).
     */
    public void setUserDecodeType(int type) {
        switch(type) {
            case 0:
            case 1:
                mUserDecodeType = type;
                break;
            default:
                mUserDecodeType = UserNotSetDecodeType;
                break;
        }
    }
    /**
     * Reads the type last reported by TEA_MSG_CURRENT_PLAYER_TYPE, which close resets to unknown.
     */
    public boolean isHardwareDecodePlay(){
        return (mCurrentPlayerType == PlayerType.HARDWARE_PLAYER ||
                mCurrentPlayerType == PlayerType.HARDWARE_MC_PLAYER);
    }
    public boolean addPreloadVideoItems(SohuMediaPlayerItem[] items) {
        return addPreloadVideoItemsNative(this.playerHandle, items);
    }

    public void SetPlaybackRate(int speed) {
        SetPlaybackRate(this.playerHandle, speed);
    }

    /**
     * Accepts 0 to mDuration inclusive. Within 1000 of the end and with a listener set, the seek
     * becomes a completion: with duration 120000 and target 119500 the gap is 500, so State
     * becomes 9 and onComplete runs at once with no native seek. Without a listener that case
     * falls through to a normal seek. The method is synchronized on the player, as is the timer
     * clean-up in MyTimerTask.
     */
    public synchronized boolean seekTo(int lastSec) {
        if(lastSec >= 0 && lastSec <= mDuration) {
            DLog.v("SohuMediaPlayerSDK", "call seekTo(), msec = " + lastSec);
            if ((mDuration - lastSec) < 1000) {
                if (mListener != null) {
                    State = 9;
                    mListener.onComplete();
                    return true;
                }
		}
		mLastSec = lastSec;
		mPendingSec = lastSec;
            // State 4 also makes handleMessage drop TEA_MSG_CURRENT_POS, so positions reported
            // before the seek do not overwrite the target.
            State = 4;

            // Debounce: each call cancels the pending task and schedules a new one 200 ms out.
            // Rapid calls collapse into one native seek to the last mPendingSec. State stays 4 until
            // then.
            if (mSeekTimer == null)
                mSeekTimer = new Timer();
            if (mTimerTask != null)
                mTimerTask.cancel();

            // The target is published at once, so getPlayPostion reports it before the native seek
            // runs.
            mCurrentPos = lastSec;
            // semp counts native seeks still waiting for buffer progress. If a doSeek is already
            // blocked waiting for it, only mPendingSec changes here. The waiting doSeek then seeks to
            // this newest value.
            if(is_p2p_online && semp > 0) {
                DLog.v("SohuMediaPlayerSDK", "lisamarsh" + semp);
                if(is_doSeeking ==1) {
                    return true;
                }
            }

            mTimerTask = new MyTimerTask();
            if (mTimerTask != null && mSeekTimer != null) {

                mSeekTimer.schedule(mTimerTask, 200);
                return true;
            } else {
                return false;
            }
        }
        else {
            DLog.v("SohuMediaPlayerSDK", "call seekTo() failed");
            return false;
        }
    }
    /**
     * Runs on the Timer thread and seeks to mPendingSec; msec is not read. For P2P streams it first
     * sleeps in 1 s steps until semp reaches 0. That happens when the previous seek has produced a
     * positive buffer percentage.
     */
    private boolean doSeek(int msec) {
        DLog.v("SohuMediaPlayerSDK", "doSeek, State:" + State);
        // Marked before any waiting, so seekTo sees a doSeek in progress while this one sleeps.
        is_doSeeking = 1;
        if(is_p2p_online) {
            while (semp > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        // If close or release moved State outside 4 to 10 during the wait, no seek is issued.
        if (State >= 4
                && State < 11) {
            DLog.v("SohuMediaPlayerSDK", "in doSeek()");
            // State 5 keeps TEA_MSG_CURRENT_POS dropped until a later message changes State;
            // mShouldCallViewReady makes the next player-type message hand the surface over again.
            State = 5;
            mShouldCallViewReady  = true;
            is_doSeeking = 0;
            // semp is raised before the native seek; a TEA_MSG_BUF_PERCENT with a positive percent
            // on a P2P stream lowers it, which releases the next waiting doSeek.
            semp++;
            SeekMovie(this.playerHandle, mPendingSec);
            return true;
        }
        return false;
    }

    public void setPlayListener(SohuMediaPlayerListener listener) {
        mListener = listener;
    }

    /**
     * Copies the path and start position, passes key, cache and player-type settings to native
     * code, and derives the P2P, RTMP and 360 flags from the item. It reads mTextureView, so the
     * display has to be set first for a TextureView to turn on GL rendering with software
     * decoding.
     */
    public void setDataSource(SohuMediaPlayerItem item) {
        DLog.v("SohuMediaPlayerSDK", "call setDataSource(), path:" + item.path
                + ", startPos:" + item.startPos + ", videoType:" + item.defType);
        DLog.v("SohuMediaPlayerSDK", "call setDataSource(),playerHandle=" + this.playerHandle);
        DLog.v("SohuMediaPlayerSDK", "call setDataSource(),item.isStartServer =" + item.isStartServer);
        mUrl = item.path;
        mStartPos = item.startPos;

        // A zero duration is raised to 1 for items with isForHuYou set.
        if (item.duration == 0 && item.isForHuYou) {
            item.duration = 1;
        }
        if (item.m3u8Key != null){
            SetxxKey(this.playerHandle,item.m3u8Key);
        }
        // isStartServer 1 is replaced by the setCacheSpace result, so it stays 1 only when native
        // code returns 1, and the check below depends on that.
        if (item.isStartServer == 1)
        {
            item.isStartServer = setCacheSpace(this.playerHandle, SohuMediaPlayerUtil.getCacheSize(), SohuMediaPlayerUtil.getCacheTime(), SohuMediaPlayerUtil.getRootPath());
        }
        if (item.isStartServer == 1 && item.path.equals("nopath"))
            isLocalFilePerfect(item.defType, SohuMediaPlayerUtil.getRootPath(), item.vid, item.site);
        playerItem = item;
        if(playerItem.path.contains("http://127.0.0.1:") && playerItem.path.contains(".m4u8") ) {
            is_p2p_online = true;
        }
        else {
            is_p2p_online = false;
        }

        if (playerItem.path.contains("rtmp://")) {
            is_rtmp = true;
        }
        else {
            is_rtmp = false;
        }

        if(playerItem.isLiveMedia) {
            is_rtmp = true;
        }

        // 360 items always render through GL; for other items GL starts off here and may be turned
        // on below for software decoding onto a TextureView.
        if (playerItem.is360Vr) {
            is_360_vr = true;
            mEnableGLRender = true;
        }else{
            is_360_vr = false;
            mEnableGLRender = false;
        }
        // The device blacklist overrides the item's own decode type.
        if (mBackListValue == BackListType.OnValue) {
            playerItem.decodeType = 0;
        }

        // decodeType 0 selects software decoding, 1 UNKNOWN_PLAYER, and any other value the system
        // player.
        if (playerItem.decodeType == 0) {
            SelectPlayerType(this.playerHandle, PlayerType.SOFTWARE_PLAYER);
            if (mTextureView != null) {
                mEnableGLRender = true;
            }
        } else if (playerItem.decodeType == 1){
            SelectPlayerType(this.playerHandle, PlayerType.UNKNOWN_PLAYER);
        }else {
            SelectPlayerType(this.playerHandle, PlayerType.SYSTEM_PLAYER);
        }

    }

    public void setVolume(int volume) {
        setVolume(this.playerHandle, volume);
    }

    /**
     * Static and shared by all players. Each player seeks to its own mPendingSec.
     */
    public static int mLastSec = 0;
    /**
     * Volatile because seekTo writes it on the caller's thread and doSeek reads it on the Timer
     * thread.
     */
    private volatile int mPendingSec = 0;

    public String m_private_key1;
    public String m_private_key2;
    public String m_private_key3;

    public void setDisplayCallback(IDisplayCallback m_dis_callback) {
        this.mDisplayCallback = m_dis_callback;
    }

    /**
     * Cleared by close and restored by reopen; together with mEnableGLRender it turns on the 360
     * model in OnSurfaceViewReady.
     */
    public boolean is_360_vr = false;

    /**
     * Set by setDataSource; when true prepareGL builds a SohuRenderThread and frames go through
     * ValsaRoRender instead of straight to the view's surface.
     */
    public boolean mEnableGLRender = false;
    public SohuRenderThread mRenderThread;
    public ValsaRoRender mRender;
    public Sohu360Director m360Director;

    public boolean is_p2p_online = false;

    public boolean is_rtmp = false;

    /**
     * init resets mBackListValue to DefaultValue (0) each time it creates the player and sets
     * OnValue (-1) only for the listed device.
     */
    public static class BackListType {
        public static final int DefaultValue = 0;
        public static final int OnValue = -1;
    };

    public int mBackListValue = 0;


    /**
     * Holds a PlayerType code from TEA_MSG_CURRENT_PLAYER_TYPE; it is 0 (unknown) until that
     * message arrives and again after close, and several handlers act only for hardware or
     * software types.
     */
    public int mCurrentPlayerType = 0;



    public final int UserNotSetDecodeType = -1; //用户未设置
    public int mUserDecodeType = UserNotSetDecodeType; //用户设置解码方式


    /**
     * Rebuilds the GL pipeline when GL rendering is on. Any old render thread is stopped first, a
     * new one targets the TextureView and its SurfaceTexture or else the SurfaceView, and the
     * renderer from ValsaRoRender.getInstance is given this player's handle. With a TextureView
     * the surface already exists, so created and changed are signalled at once with the view's
     * size. With GL off the thread and director references are dropped.
     */
    private void prepareGL() {
        DLog.v("SohuMediaPlayerSDK", "call prepareGL()");
        if (mEnableGLRender) {
            if (mRenderThread != null) {
                mRenderThread.requestExitAndWait();
            }
            if (mTextureView != null) {
                DLog.v("SohuMediaPlayerSDK", "new SohuRenderThread() for TextureView");
                mRenderThread = new SohuRenderThread(mTextureView, mSurfaceTexture);
            } else {
                DLog.v("SohuMediaPlayerSDK", "new SohuRenderThread() for SurfaceView");
                mRenderThread = new SohuRenderThread(mPlayView);
            }
            mRender = ValsaRoRender.getInstance();
            mRender.handle = this.playerHandle;
            mRender.setRenderCallback(mRenderThread);
            mRenderThread.setRenderer(mRender);
            if(is_360_vr)
                m360Director = new Sohu360Director(is_sensor_op); //360VR
            if (mTextureView != null) {
                mRenderThread.surfaceCreated();
                mRenderThread.surfaceChanged(mTextureView.getWidth(), mTextureView.getHeight());
            }
        } else {
            mRenderThread = null;
            m360Director = null;
        }
    }
    public static native int GetMovieBitrate(int handle);

    public static native int GetVideoBytesPerSecond(int handle);

    public static native int GetAudioBytesPerSecond(int handle);

    public static native int GetVideoFrameRate(int handle);

    public static native int GetDownloadSpeed(int handle);

    public static native int GetAudiotrackSessionID(int handle);

    public static native Object GetMediacodecObject(int handle);

    public static native long GetBufferLength(int handle);

    public static native int getCachePos(int handle);

    public int getCachePostion() {
        return getCachePos(this.playerHandle);
    }

    public static native int SetPlaybackRate(int handle, int speed);

    public static native void enableShowLog(int level);

    /**
     * Static and takes no handle; joinPrepareThread calls it just before waiting on the prepare
     * thread.
     */
    public static native void WillExitClient();

    public static native boolean MoviePlayerRelease(int handle);

    public static native boolean OpenMovieCache(int playerHandle, String path, String vid, String id, String site, int startPos, int isForHuYou, int isStartServer);

    public static native void SelectPlayerType(int handle, int playType);

    public static native boolean StartMovie(int handle);

    public static native int setCacheSpace(int handle,int cacheSize, int expiredTime,String rootPathStr);
    public static native void setAppFilePath(int handle, String path);
    public static native void setAppLibPath(int handle, String libPath);
    public static native void dlnaStart(int handle, String dlna_videoUrl, String dlna_vid, String dlna_path, Object player);
    public static native void dlnaStop(int handle);
    public static native void clearInvalidFiles(String root_path, String vid, String site, int deftype);
    public static native int IsLocalFilePerfect(int deftype, String root_path, String vid, String site);

    public static native void setVolume(int handle, int value);

    public static native int SeekMovie(int handle, int msec);

    public static native boolean PauseMovie(int handle);

    public static native boolean StopMovie(int handle);

    public static native boolean PlayMovie(int handle);

    public static native void SetSurfaceView(int handle, Object surface, int surfaceType);

    public static native boolean MoviePlayerCreate(int handle, Object player, int osversion, String brandname, int w, int h);

    public static native boolean ReleaseMovie(int handle);

    public static native int GetMovieDuration(int handle);

    public static native int GetMovieWidth(int handle);
    public static native int GetMovieHeight(int handle);

    public static native String getSohuPlayerVersionInfo(int handle);
    public static native void SurfaceViewReady(int handle) ;

    public static native void SurfaceChangeEnd(int handle);

    public static native void SurfaceCreated(int handle);

    public static native void SurfaceDestoryed(int handle);

    public static native boolean OpenMovie(int handle, Object item);

    public static native int SetHttpKeyValue(int handle, int num, String key1, String key2, String key3);
    public static native int SetHttpUserAgent(int handle, String m_private_user_agent);

    public static native void onMainThreadCallMethod(int handle, int methodType);

    public static native void SetxxKey(int handle, String key);

    public static native boolean addPreloadVideoItemsNative(int handle, Object[] items);

    public int isMove = 0;
    /**
     * Volatile count shared between the handler thread, which lowers it, and seekTo and doSeek,
     * which read and raise it; init and stop reset it to 0.
     */
    public volatile int semp = 0;

    /**
     * Builds three items with fixed paths, ids, sites and definition types 1 to 3 and passes them
     * to addPreloadVideoItems in list order.
     */
    private void testPreloadVideos() {
        ArrayList<SohuMediaPlayerItem> al = new ArrayList<SohuMediaPlayerItem>();
        SohuMediaPlayerItem preload1 = new SohuMediaPlayerItem();
        SohuMediaPlayerItem preload2 = new SohuMediaPlayerItem();
        SohuMediaPlayerItem preload3 = new SohuMediaPlayerItem();
        preload1.path = "http://media.example/ipad1866382_4616732946561_4077603.m3u8?plat=3";
        preload1.vid = "87723018";
        preload1.defType = 1;
        preload1.idOther = "";
        preload1.site = "2";
        preload2.path = "http://media.example/ipad1747510_4611701324020_4958831.m3u8?plat=6";
        preload2.vid = "87723019";
        preload2.defType = 2;
        preload2.idOther = "";
        preload2.site = "1";
        preload3.path = "http://media.example/ipad1713577_4611151860094_4924898.m3u8?plat=3&uid=00000000-0000-0000-0000-000000000000&pt=3&prod=app&pg=1";
        preload3.vid = "87723020";
        preload3.defType = 3;
        preload3.idOther = "";
        preload3.site = "0";
        al.add(preload1);
        al.add(preload2);
        al.add(preload3);

        SohuMediaPlayerItem[] items = al.toArray(new SohuMediaPlayerItem[0]);
        addPreloadVideoItems(items);

    }

    /**
     * Queues up to three headers as "name: value" strings; ("Referer", "x") becomes "Referer: x".
     * Returns -1 once three are queued or when either argument is null, otherwise 0.
     * OnSurfaceViewReady sends them and resets the count, after which new headers fill slot one
     * again.
     */
    public int SetHttpPrivKeyValue(String name, String value)
    {
        if (m_set_key_value_num >= 3)
            return -1;
        if ((name == null) || (value == null))
            return -1;
        if (m_set_key_value_num == 0)
            m_private_key1 = name + ": " + value;
        else if(m_set_key_value_num == 1)
            m_private_key2 = name + ": " + value;
        else if(m_set_key_value_num == 2)
            m_private_key3 = name + ": " + value;
        m_set_key_value_num++;
        return 0;
    }
    public void SetHttpPrivUserAgent(String userAgent)
    {
        this.m_private_user_agent = userAgent;
    }

    public TextureView getDisplayTextureView() {
        DLog.v("SohuMediaPlayerSDK", "call getDisplayTextureView()");
        return mTextureView;
    }

    public SurfaceView getDisplayView() {
        DLog.v("SohuMediaPlayerSDK", "call getDisplayView()");
        return mPlayView;
    }

    public boolean isSupportedByHardware() {
        DLog.v("SohuMediaPlayerSDK", "call isSupportedByHardware()");
        return true;
    }

    public int getDuration() {
        DLog.v("SohuMediaPlayerSDK", "call getDuration() = " + mDuration);
        return mDuration;
    }

    /**
     * Switches output to a TextureView: the SurfaceView and its holder callback are dropped and
     * the texture listener takes over surface events. Unlike setDisplay, the view's visibility is
     * not changed and no ignore flag is set.
     */
    @SuppressWarnings("UnusedDeclaration")
    public boolean setTextureDisplay(TextureView textureView)
    {
        mPlayView = null;
        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(mSurfaceCallback);
            mSurfaceHolder = null;
        }
        mTextureView = textureView;
        mTextureView.setSurfaceTextureListener(mTextureCallback);
        DLog.v("SohuMediaPlayerSDK", "textureView got");
        return true;
    }

    /**
     * Counterpart of mSurfaceCallback for a TextureView: each available texture gets a new Surface
     * wrapper, which native code receives through OnSurfaceViewReady or OPEN_SUCCESS, and size
     * changes and frame updates go to the GL thread when GL rendering is on.
     */
    public TextureView.SurfaceTextureListener mTextureCallback = new TextureView.SurfaceTextureListener() {

        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            mPlayViewHasBeenCreated = true;
            // The previous wrapper is released before it is replaced, so each texture has one live
            // Surface.
            if (mTextureSurface != null) {
                mTextureSurface.release();
            }
            mTextureSurface = new Surface(surface);
            mSurfaceTexture = surface;
            DLog.v("SohuMediaPlayerSDK", "Surface texture view available with size:" + width + " x " + height);
            if (mEnableGLRender && mRenderThread != null) {
                mRenderThread.surfaceCreated();
                mRenderThread.surfaceChanged(width, height);
            }
            // Native code is told only after mTextureSurface and mSurfaceTexture have been set.
            synchronized (this) {
                SurfaceCreated(GetPlayerHander());
            }
        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
                                                int width, int height) {
            if (mEnableGLRender && mRenderThread != null) {
                mRenderThread.surfaceChanged(width, height);
            }
            DLog.v("SohuMediaPlayerSDK", "Surface texture view size changed:" + width + " x " + height);

        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            if (mEnableGLRender && mRenderThread != null) {
                mRenderThread.surfaceDestroyed();
            }
            mSurfaceTexture.release();

            synchronized (this) {
                SurfaceDestoryed(GetPlayerHander());
            }
            // When the surface hand-over is deferred, the GL pipeline is rebuilt now; prepareGL
            // waits for the old render thread to exit first.
            if (mPlayViewHasBeenDefered) {
                prepareGL();
            }

            DLog.v("SohuMediaPlayerSDK", "Surface texture view destroy:");
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            // Each new frame asks the GL thread to render, which drives drawing on the TextureView
            // path.
            if(mEnableGLRender && mRenderThread !=null) {
               mRenderThread.requestRender();
            }
        }

    };

    @SuppressWarnings("UnusedDeclaration")
    public void beforeChangeOrientation() {
        //机器侧向转动前

    }

    /**
     * Calls restoreView, then resetMoveState, then moveView on TeaPlayerManager, all with this
     * player, in that order.
     */
    public void afterChangeOrientation() {
        //机器侧翻转后
        TeaPlayerManager.getInstance().restoreView(this);
        TeaPlayerManager.getInstance().resetMoveState(this);
        TeaPlayerManager.getInstance().moveView(this);
    }



    /**
     * Returns false when there is no director, which is the case unless prepareGL ran for a 360
     * item. The touch always goes to the director, but the matrix is pushed to the renderer only
     * when sensor mode was off before the call; in sensor mode handleSensorChanged pushes it.
     */
    @SuppressWarnings("UnusedDeclaration")
    public boolean handleTouchEvent(MotionEvent event)
    {
        if(m360Director == null)
            return false;
        else {
            boolean pre_flag = is_sensor_op;
            m360Director.handleTouchEvent(event);
            if (!pre_flag)
               mRender.setAngleXYZ(m360Director.getfinalMVPMatrix());
        }
        return true;
    }
    /**
     * Sensor events take effect only in the sensor mode set by startDeviceMotion; otherwise they
     * are ignored, yet the method still returns true when a director exists.
     */
    @SuppressWarnings("UnusedDeclaration")
    public boolean handleSensorChanged(SensorEvent event)
    {
        if(m360Director == null)
            return false;
        else {
            if (is_sensor_op) {
                m360Director.handleSensorChanged(event);
                mRender.setAngleXYZ(m360Director.getfinalMVPMatrix());
            }
        }
        return true;
    }
    /**
     * startDeviceMotion and endDeviceMotion switch is_sensor_op and reset the director's model
     * view for the new mode; both do nothing without a director.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void startDeviceMotion() {
        if(m360Director == null)
            return;
        is_sensor_op = true;
        m360Director.initModelView(is_sensor_op);
    }
    @SuppressWarnings("UnusedDeclaration")
    public void endDeviceMotion() {
        if(m360Director == null)
            return;
        is_sensor_op = false;
        m360Director.initModelView(is_sensor_op);
    }

    /**
     * Resets the director's model view for the mode already in use.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void resetViewPoint() {
        if(m360Director == null)
            return;
        m360Director.initModelView(is_sensor_op);
    }

    /**
     * Ignored while DLNA is marked started. The flag is set before the worker thread starts.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void SohuMediaPlayerDLNAStart(String vid, String url, String path, SohuMediaPlayerListener player_listener)
    {
        if (isStartDlNA == 1)
            return;

        mListener = player_listener;
        dlna_path = path;
        dlna_vid = vid;
        dlna_videoUrl = url;
        // The flag is set on this thread before the worker starts; the worker passes the dlna
        // fields set just above and this player to native code.
        isStartDlNA = 1;

        new Thread(){
            @Override
            public void run() {
                dlnaStart(playerHandle, dlna_videoUrl,dlna_vid, dlna_path, SohuMediaPlayer.this);
            }
        }.start();

    }
    /**
     * Stops the native DLNA session, clears the listener and calls free(), so the player also
     * gives up its slot and leaves TeaPlayerManager.
     */
    @SuppressWarnings("UnusedDeclaration")
    public void SohuMediaPlayerDLNAStop()
    {
        if (isStartDlNA == 0)
            return;
        isStartDlNA = 0;
        dlnaStop(playerHandle);
        mListener = null;
        this.free();
    }

    /**
     * One-shot seek task. After firing it cancels and clears the shared static timer, so the next
     * seekTo builds a fresh Timer; a task that a newer seekTo has replaced meanwhile leaves the
     * timer to the newer task.
     */
    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            doSeek(mLastSec);
            synchronized (SohuMediaPlayer.this) {
                if (mTimerTask == this) {
                    mSeekTimer.cancel();
                    mSeekTimer = null;
                }
            }
        }
    }

    /**
     * Runs on myHandler's thread for each posted event and returns false in every case. Several
     * cases act only in States 2 to 10, so events that arrive after close or before init are
     * ignored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        int msgType = msg.what;
        int msgArg = msg.arg1;
        Object object = msg.obj;

        DLog.v("SohuMediaPlayerSDK", "myhandler:" + msgType + ", State:" + State);
        switch (msgType) {
            // Any State from 2 to 10, paused or playing included, becomes 5, and the listener is
            // told buffering has started.
            case TEA_PLAYER_MSG.TEA_MSG_BUFFRING_START:
                if (State < 11 && State > 1) {
                    State = 5;
                    if (mListener != null) {
                        mListener.onBufferingStart();
                    }
                } else {
                    DLog.v("SohuMediaPlayerSDK", "TEA_PLAYER_MSG.TEA_MSG_CURRENT_PLAYER_TYPE, State is " + State);
                }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_OPEN_SUCCESS:
                // An open on the system player does nothing here; for hardware and software types
                // the movie is started once the surface is set up.
                if (mCurrentPlayerType == PlayerType.HARDWARE_MC_PLAYER
                        || mCurrentPlayerType == PlayerType.HARDWARE_PLAYER
                        || mCurrentPlayerType == PlayerType.SOFTWARE_PLAYER) {
                    // RTMP and live streams skip the size query; their size is read later by
                    // TEA_MSG_NEW_STREAM_COME or TEA_MSG_WILL_PLAY.
                    if (!is_rtmp) {
                        GetMovieInfo();
                        if (mSurfaceHolder != null)
                            mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
                    }
                    State = 3;
                    if (mListener != null && mDuration != 0) {
                        mListener.onUpdateDuration(mDuration);
                    }
                    // With GL on, software decoding renders only when a frame is marked dirty,
                    // while hardware decoding renders continuously into the renderer's own
                    // surface.
                    if (mEnableGLRender && mRenderThread != null && mRender != null) {
                        if (mCurrentPlayerType == PlayerType.SOFTWARE_PLAYER) {
                            mRender.enableHardwareSurface(false);
                            mRenderThread.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
                        }else {
                            mRender.enableHardwareSurface(true);
                            mRenderThread.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
                        }
                        DLog.v("GLSurface", "SetSurfaceView");
                        // The surface is the renderer's when it uses a hardware surface, else the
                        // holder's or the TextureView's; the type argument is 2 for a GLES 2.0
                        // render thread and 1 otherwise, unlike the -1 sent without GL.
                        SetSurfaceView(
                                GetPlayerHander(),
                                (mEnableGLRender && mRender != null && mRender.isHardwareSurface() ? mRender.getSurface() : (mSurfaceHolder != null ? mSurfaceHolder
                                        .getSurface() : mTextureSurface)),(mRenderThread!=null && mRenderThread.enableGLES20()) ? 2 : 1);
                        mRender.enableRender(true);
                    }
                    // Reached for hardware and software types whether GL is on or not.
                    StartMovie(this.playerHandle);
                }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_BUF_PERCENT:
                if (mListener != null) {
                    mListener.onBufferingUpdate(msgArg, GetCurrentSpeed());
                    DLog.v("SohuMediaPlayerSDK", "GetCurrentSpeed: "+GetCurrentSpeed());
                }
                    // Positive progress on a P2P stream counts as one finished seek, never taking
                    // semp below 0, and lets a waiting doSeek go on.
                    if (is_p2p_online && msgArg>0 ) {
                        if(semp>0)
                            semp--;
                    }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_OPEN_ERR:
                // With a listener State ends at 10 and error 10088 is reported; without one an
                // opening player only moves to 3.
                if (State == 2)
                    State = 3;
                if (mListener != null) {
                    State = 10;
                    mListener.onErrorReport(10088, 0);
                }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_WILL_PLAY:
                DLog.v("SohuMediaPlayerSDK", "TEA_PLAYER_MSG.TEA_MSG_WILL_PLAY, mListener: "+mListener);
                // Video info is read here for every decoder type, but only the system player gets
                // the holder resized at this point.
                GetMovieInfo();
                if (mCurrentPlayerType == PlayerType.SYSTEM_PLAYER) {
                    if(mSurfaceHolder != null)
                        mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
                }
                // From State 7 on, play() is accepted.
                State = 7;
                // moveView runs before onPrepared, and only when a listener is set.
                if (mListener != null) {
                    TeaPlayerManager.getInstance().moveView(this);
                    mListener.onPrepared();
                }
                if (mDuration == 0) {
                    break;
                }
                if (mListener != null && mDuration != 0) {
                    mListener.onUpdateDuration(mDuration);
                }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_CURRENT_POS:
                // During a scheduled or running seek, reported positions are dropped so that
                // mCurrentPos keeps the seek target.
                if (State == 5
                        || State == 4) {
                    return false;
                }
                DLog.v("SohuMediaPlayerSDK", "update pos =" + msgArg);
                mCurrentPos = msgArg;
                if (mListener != null) {
                    mListener.onUpdatePlayPosition(mCurrentPos);
                }
                // Duration is fetched lazily, only while it is still 0, and the listener hears of
                // it once it turns nonzero.
                if (mDuration != 0) {
                    break;
                }
                mDuration = GetMovieDuration(this.playerHandle);
                if (mDuration == 0) {
                    break;
                }
                if (mListener == null || mDuration == 0) {
                    break;
                }
                mListener.onUpdateDuration(mDuration);
                break;
            case TEA_PLAYER_MSG.TEA_MSG_GET_DLNA_NEW_URL:
                if (mListener != null) {
                    String new_url = null;
                    // arg1 1 means obj carries the new URL; any other value sends null to the
                    // listener.
                    if (msgArg == 1) {
                        new_url = (String)object;
                        DLog.v("SohuMediaPlayerSDK", "TEA_MSG_GET_DLNA_NEW_URL. msg.obj:" + new_url);
                    }
                    mListener.onDLNANewVideoUrl(new_url);
                }
                break;
            // A play end after an error (State 10) is not reported as a completion.
            case TEA_PLAYER_MSG.TEA_MSG_PLAY_END:
                if (State != 10) {
                    State = 9;
                    if(mListener != null)
                        mListener.onComplete();
                }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_NETWORK_NOTIFICATION:
                DLog.v("SohuMediaPlayerSDK", "TEA_MSG_NETWORK_NOTIFICATION, type is" + msgArg);
                // Reported once: the State 10 guard keeps repeated network notices from raising
                // the error again.
                if (mListener != null && State != 10) {
                    State = 10;
                    mListener.onErrorReport(10088, 0);
                }
                break;
            // Streams that are not RTMP or live recover through a full reopen at the saved
            // position.
            case TEA_PLAYER_MSG.TEA_PLAYER_LIVE_MEDIA_HW_JUMP:
                if (!is_rtmp) {
                    DLog.v("SohuMediaPlayerSDK", "TEA_PLAYER_LIVE_MEDIA_HW_JUMP");
                    this.reopen();
                } else {
                    // for rtmp and live streams this is reported like an open error
                    if (State == 2)
                        State = 3;
                    if (mListener != null) {
                        State = 10;
                        mListener.onErrorReport(10088, 0);
                    }
                }
                break;

            case TEA_PLAYER_MSG.TEA_MSG_OPEN_LOCAL_FAILED:
                if(State == 2)
                    State = 3;
                if (mListener != null) {
                    State = 10;
                    DLog.v("SohuMediaPlayerSDK", "TEA_PLAYER_MSG.TEA_MSG_OPEN_LOCAL_FAILED, msg.arg1: " + msgArg);
                    // arg1 264 maps to error 10089 and any other value to 10087; without a
                    // listener the State only moves from 2 to 3.
                    if (msgArg == 264)
                        mListener.onErrorReport(10089, 0);
                    else
                        mListener.onErrorReport(10087, 0);
                }
                break;
            // Rebuilds the player in place through reopen(), at the position saved by close(true).
            case TEA_PLAYER_MSG.TEA_MSG_REOPEN:
                DLog.v("SohuMediaPlayerSDK", "TEA_MSG_REOPEN");
                reopen();
                break;

            case TEA_PLAYER_MSG.TEA_MSG_SURFACE_CHANGE:
                if (State > 1
                        && State < 11) {
                    DLog.v("SohuMediaPlayerSDK", "TEA_MSG_SURFACE_CHANGE, new type is" + msgArg);

                    // Hiding the view arms mIgnoreSurfaceDestory, so the destroy it causes is not
                    // passed to native code; TEA_MSG_CURRENT_PLAYER_TYPE shows the view again.
                    setDisplayViewVisible(false);

                    // Queued buffer-percent messages are dropped before native code finishes the
                    // switch.
                    myHandler.removeMessages(TEA_PLAYER_MSG.TEA_MSG_BUF_PERCENT);

                    DLog.v("SohuMediaPlayerSDK", "before SurfaceChangeEnd");
                    SurfaceChangeEnd(this.playerHandle);

                    DLog.v("SohuMediaPlayerSDK", "after SurfaceChangeEnd");
                } else {
                    DLog.v("SohuMediaPlayerSDK", "TEA_PLAYER_MSG.TEA_MSG_SURFACE_CHANGE, State is " + State);
                }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_CURRENT_PLAYER_TYPE:
                if (State > 1
                        && State < 11) {
                    DLog.v("SohuMediaPlayerSDK", "TEA_MSG_CURRENT_PLAYER_TYPE, new type is" + msgArg);
                    // The holder type is set before the view is shown again, so the recreated
                    // surface has the type for the new decoder.
                    OnSetSurfaceType(msgArg);

                    // A change between two known types is reported as 0 when switching to software
                    // and 1 otherwise; the first type after open or close is not reported.
                    if (mCurrentPlayerType != PlayerType.UNKNOWN_PLAYER && mCurrentPlayerType != msgArg) {
                        int type_switch = (PlayerType.SOFTWARE_PLAYER == msgArg ? 0 : 1);
                        if (mListener != null) {
                            mListener.onDecodeTypeChange(type_switch);
                        }
                    }

                    // Showing the view arms mIgnoreSurfaceCreated, so the created event it causes
                    // is skipped; the surface reaches native code through OnSurfaceViewReady below
                    // instead.
                    setDisplayViewVisible(true);
                    mCurrentPlayerType = msgArg;

                    // For the system player the SurfaceView itself is also passed to
                    // SplendidPlayer.
                    if (mCurrentPlayerType == PlayerType.SYSTEM_PLAYER) {
                        if (mPlayView != null) {
                            SplendidPlayer.Uim_Set_Player_Surface(mPlayView);
                        }
                    }

                    DLog.v("SohuMediaPlayerSDK", "mPlayViewHasBeenDefered:" + mPlayViewHasBeenDefered +", mShouldCallViewReady:"+ mShouldCallViewReady);
                    // The hand-over repeats when it was deferred or requested by a seek or a
                    // play-next call; otherwise only a TextureView surface triggers it.
                    if (mPlayViewHasBeenDefered || mShouldCallViewReady) {
                        DLog.v("SohuMediaPlayerSDK", " defered surface ready call");
                        OnSurfaceViewReady();
                        mShouldCallViewReady = false;
                    }
                    else if (mTextureSurface != null) {
                        OnSurfaceViewReady();
                    }
                } else {
                    DLog.v("SohuMediaPlayerSDK", "TEA_PLAYER_MSG.TEA_MSG_CURRENT_PLAYER_TYPE, State is " + State);
                }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_QOS_ANALYSIS:
                String msgText = (String)object;
                DLog.v("SohuMediaPlayerSDK", "TEA_MSG_QOS_ANALYSIS, msg.obj:" + msgText);
                if(mListener != null) {
                    mListener.onCatonAnalysis(msgText);
                }
                break;
            case TEA_PLAYER_MSG.TEA_MSG_REPORT_DECODER_STATUS:
                DLog.v("SohuMediaPlayerSDK", "TEA_MSG_REPORT_DECODER_STATUS msg.arg1:" +msgArg + " msg.obj:"+(String)object);
                if(mListener != null) {
                    mListener.onDecoderStatusReport(msgArg, (String)object);
                }
                break;

            case TEA_PLAYER_MSG.TEA_MSG_ON_MAIN_THREAD_CALL_METHOD:
                DLog.v("SohuMediaPlayerSDK", "TEA_MSG_ON_MAIN_THREAD_CALL_METHOD. msg.arg1:" + msgArg);
                if (msgArg == OnMainThreadCallType.CALL_PLAY_NEXT) { /* 设置标志，在CURRENT_PLAYERTYPE消息中调用OnSurfaceViewReady */
                    mShouldCallViewReady = true;
                }
                // The call goes back to native code on this thread whatever arg1 is.
                onMainThreadCallMethod(this.playerHandle, msgArg);
                break;
            case TEA_PLAYER_MSG.TEA_MSG_NEW_STREAM_COME:
                DLog.v("SohuMediaPlayerSDK", "TEA_PLAYER_MSG.TEA_MSG_NEW_STREAM_COME, type(v:0 a:1):  " + msgArg);
                if ((mCurrentPlayerType == PlayerType.HARDWARE_PLAYER || mCurrentPlayerType == PlayerType.HARDWARE_MC_PLAYER
                || mCurrentPlayerType == PlayerType.SOFTWARE_PLAYER)) {
                    GetMovieInfo();
                    // Only a new video stream (arg1 0) resizes the holder; an audio stream only
                    // refreshes the stored info.
                    if ((0 == msgArg) && mSurfaceHolder != null) {
                        mSurfaceHolder.setFixedSize(mVideoWidth, mVideoHeight);
                    }
                }
                break;

            default:
                return false;
        }
        return false;
    }

}
