/*
 * Forwards the app's analytics callbacks to Umeng. onInit keeps the application context and the
 * Umeng key pair. onWorkerInit pre-initializes UMConfigure, and onAppStart does the full init with
 * key and secret and then sets the page collection mode. Activity and fragment hooks report page
 * starts and ends, events go to MobclickAgent, third-party login and logout set the profile, and
 * exceptions become custom crash logs. Later hooks read the lateinit fields, so onInit must run
 * first or they throw UninitializedPropertyAccessException.
 */
package analytics

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import analytics.dispatch.AnalyticsListener
import androidx.fragment.app.Fragment
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.umcrash.UMCrash
import com.torleren.bean.user.User
import com.torleren.util.AppSdkKeySet
import com.torleren.util.KeyAndSecret

/**
 * The lint warning concerns mContext held by a singleton; the value stored is the Application,
 * which lives as long as the process.
 */
@SuppressLint("StaticFieldLeak")
object UmengAnalytics : AnalyticsListener() {
    const val KW_UMengStatModel = "KW_UMengStatModel"

    lateinit var umengKeySecret: KeyAndSecret

    lateinit var mContext: Context

    override fun onInit(application: Application, appSdkKeySet: AppSdkKeySet, channel: String, restricted: Boolean) {
        this.mContext = application
        this.umengKeySecret = appSdkKeySet.umeng
    }

    override fun onWorkerInit(application: Application, channel: String, restricted: Boolean) {
        UMCrash.setDebug(true)
        // Pre-init runs only while Umeng has no app key or channel recorded yet, so a repeated
        // worker init does not redo it.
        if (UMConfigure.sAppkey.isNullOrBlank() || UMConfigure.sChannel.isNullOrBlank()) {
            UMConfigure.setLogEnabled(false)
            UMConfigure.preInit(application, umengKeySecret.getKey(), channel)
        }
    }

    /**
     * A page end is reported only when a page name is given; the activity pause is always
     * reported.
     */
    override fun onActivityPause(activity: Activity, pageName: String?) {
        if (pageName != null) {
            MobclickAgent.onPageEnd(pageName)
        }
        MobclickAgent.onPause(activity)
    }

    override fun onActivityResume(activity: Activity, pageName: String?) {
        if (pageName != null) {
            MobclickAgent.onPageStart(pageName)
        }
        MobclickAgent.onResume(activity)
    }

    override fun onAppStart(application: Application, channel: String, restricted: Boolean) {
        UMConfigure.init(application, umengKeySecret.getKey(), channel, UMConfigure.DEVICE_TYPE_PHONE, umengKeySecret.getSecretValue())
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO)
    }

    override fun onEvent(eventName: String, properties: Map<String, String>?) {
        if (properties == null) {
            MobclickAgent.onEvent(mContext, eventName)
        } else {
            MobclickAgent.onEvent(mContext, eventName, properties)
        }
    }

    override fun onEventWithValue(eventName: String, properties: Map<String, String>, value: Int) {
        MobclickAgent.onEventValue(mContext, eventName, properties, value)
    }

    override fun onFragmentResumed(fragment: Fragment) {
        MobclickAgent.onPageStart(fragment.javaClass.simpleName)
    }

    override fun onFragmentPaused(fragment: Fragment) {
        MobclickAgent.onPageEnd(fragment.javaClass.simpleName)
    }

    override fun onThirdPartyLogin(user: User, platform: String, extras: Map<String, String>?) {
        MobclickAgent.onProfileSignIn(platform, user.uid.toString())
    }

    override fun onLogout() {
        MobclickAgent.onProfileSignOff()
    }

    /**
     * The message takes priority: with both present only the message is logged, and with neither
     * nothing is logged.
     */
    override fun onException(thread: Thread, name: String, message: String?, throwable: Throwable?) {
        if (message != null) {
            UMCrash.generateCustomLog(message, name)
        } else if (throwable != null) {
            UMCrash.generateCustomLog(throwable, name)
        }
    }
}
