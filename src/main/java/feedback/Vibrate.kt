/*
 * Gives one short haptic pulse, using VibrationEffect on API 26 and later and the older long-based
 * call before that.
 */
package feedback

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** 短振动时长（毫秒） */
private const val SHORT_VIBRATE_MILLIS = 30L

/**
 * 短振动一次作为触感反馈；设备没有振动器时不做任何事
 */
fun vibrateShort(context: Context) {
    // Leaves quietly if the service is missing or not a Vibrator.
    val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (!vibrator.hasVibrator()) return
    if (Build.VERSION.SDK_INT >= 26) {
        // DEFAULT_AMPLITUDE lets the device pick the strength.
        vibrator.vibrate(VibrationEffect.createOneShot(SHORT_VIBRATE_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(SHORT_VIBRATE_MILLIS)
    }
}
