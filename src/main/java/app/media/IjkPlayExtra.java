/*
 * Changes playback speed on the ijk player views and can trigger a short haptic tick. A speed
 * change goes from a view to its media player and then through getSpeedChanger. That method
 * unwraps MediaPlayerProxy layers and returns a lambda bound to the concrete player. It returns
 * null when that player type or API level cannot change speed. The setSpeedOn methods report that
 * null as false and apply nothing.
 */
package app.media;

import android.Manifest;
import android.content.Context;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.torleren.lib_ijkhelper.widget.IjkVideoView;
import com.torleren.lib_ijkhelper.widget.IjkVideoView2;
import com.torleren.util.LogDispatcher;

import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.MediaPlayerProxy;

public class IjkPlayExtra {

    public static final String TAG = "KW_IjkPlayExtra";

    /**
     * A deferred speed setter bound to one player, so callers can check for support first and
     * apply rates later.
     */
    public interface SpeedChanger {
        void setSpeed(float rate);
    }

    /**
     * Returns false when the view is null or its player cannot change speed; true only means the
     * rate was handed to the player.
     */
    public static boolean setSpeedOnView2(@Nullable IjkVideoView2 view, float rate) {
        final SpeedChanger speedChanger = getSpeedChangerForView2(view);
        if (speedChanger == null) {
            return false;
        }
        speedChanger.setSpeed(rate);
        return true;
    }

    public static boolean setSpeedOnView(@Nullable IjkVideoView view, float rate) {
        final SpeedChanger speedChanger = getSpeedChangerForView(view);
        if (speedChanger == null) {
            return false;
        }
        speedChanger.setSpeed(rate);
        return true;
    }

    @Nullable
    public static SpeedChanger getSpeedChangerForView2(@Nullable IjkVideoView2 view) {
        if (view == null) {
            return null;
        } else {
            return getSpeedChanger(view.getMMediaPlayer());
        }
    }

    @Nullable
    public static SpeedChanger getSpeedChangerForView(@Nullable IjkVideoView view) {
        if (view == null) {
            return null;
        } else {
            return getSpeedChanger(view.getMMediaPlayer());
        }
    }

    @Nullable
    public static SpeedChanger getSpeedChanger(@Nullable IMediaPlayer player) {
        if (player == null) {
            return null;
        }

        // Proxies may wrap other proxies, so unwrapping continues until the innermost player that
        // is not a proxy is reached.
        while (player instanceof MediaPlayerProxy) {
            player = ((MediaPlayerProxy) player).getInternalMediaPlayer();
        }
        // A proxy whose inner player is null ends the loop with null. This case is logged with a
        // fresh exception, for its stack trace, and treated as unsupported.
        if (player == null) {
            LogDispatcher.error(TAG, "getSpeedChanger: ", new NullPointerException());
            return null;
        }

        if (player instanceof IjkMediaPlayer) {
            // The value is copied into a final local because the loop reassigns the parameter, and
            // a lambda can only capture effectively final variables.
            final IMediaPlayer finalPlayer = player;
            return (speed) -> applyIjkSpeed(finalPlayer, speed);
        } else if (player instanceof AndroidMediaPlayer) {
            // PlaybackParams on MediaPlayer needs API 23 (M), so older systems get no changer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final IMediaPlayer finalPlayer = player;
                return (speed) -> applyAndroidSpeed(finalPlayer, speed);
            } else {
                LogDispatcher.debug(TAG, "changePlaySpeed: 当前不支持设置播放速度: loss M");
                return null;
            }
        } else if (player instanceof IjkExoMediaPlayer) {
            LogDispatcher.debug(TAG, "changePlaySpeed: 当前不支持设置播放速度: ijkExo");
            return null;
        } else {
            LogDispatcher.debug(TAG, "changePlaySpeed: 当前不支持设置播放速度: " + player.getClass());
            return null;
        }
    }

    public static void applyIjkSpeed(IMediaPlayer player, float speed) {
        LogDispatcher.debug(TAG, "changePlaySpeed: 已设置播放速度: ijkMediaPlayer " + speed);
        ((IjkMediaPlayer) player).setSpeed(speed);
    }

    public static void applyAndroidSpeed(IMediaPlayer player, float speed) {
        LogDispatcher.debug(TAG, "changePlaySpeed: 已设置播放速度: androidMediaPlayer " + speed);
        android.media.PlaybackParams params = new PlaybackParams().setSpeed(speed);
        // The speed goes to the android.media.MediaPlayer wrapped inside AndroidMediaPlayer,
        // because the wrapper itself is not given the params.
        android.media.MediaPlayer mediaPlayer = ((AndroidMediaPlayer) player).getInternalMediaPlayer();
        mediaPlayer.setPlaybackParams(params);
    }

    /**
     * 触发短/单次震动
     */
    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrateShort(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        // 短震动触发
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        } else {
            vibrator.vibrate(100);
        }

    }
}
