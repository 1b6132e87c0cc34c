/*
 * Listens to activity lifecycle events and, when the Polyv cloud class login screen is created,
 * fills its input fields from SdkInitializer. The fill is posted to the main looper so it runs
 * after onCreate returns and the views exist. All other lifecycle callbacks do nothing, and
 * nothing happens until this object is registered with an Application.
 */
package dorrobex

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import com.easefun.polyv.cloudclassdemo.R
import com.easefun.polyv.cloudclassdemo.login.PolyvCloudClassLoginActivity

/**
 * 当登录页创建时，把账号信息填入输入框。
 */
object DorroBexCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * The playback fields reuse the same appId, appSecret and userId as the live fields, while the
     * channel and video id fields are cleared.
     */
    private fun fillLoginFields(activity: PolyvCloudClassLoginActivity) {
        activity.findViewById<EditText>(R.id.app_id).setText(SdkInitializer.appId)
        activity.findViewById<EditText>(R.id.app_secert).setText(SdkInitializer.appSecret)
        activity.findViewById<EditText>(R.id.user_id).setText(SdkInitializer.userId)
        activity.findViewById<EditText>(R.id.channel_id).setText("")
        activity.findViewById<EditText>(R.id.playback_channel_id).setText("")
        activity.findViewById<EditText>(R.id.playback_user_id).setText(SdkInitializer.userId)
        activity.findViewById<EditText>(R.id.playback_video_id).setText("")
        activity.findViewById<EditText>(R.id.playback_app_id).setText(SdkInitializer.appId)
        activity.findViewById<EditText>(R.id.playback_app_secret).setText(SdkInitializer.appSecret)
    }

    /**
     * The type check means every other activity passes through unchanged.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is PolyvCloudClassLoginActivity) {
            // post 到主线程队列，稍后回填
            Handler(Looper.getMainLooper()).post { fillLoginFields(activity) }
        }
    }

    /**
     * The remaining callbacks are required by the interface and left empty.
     */
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
