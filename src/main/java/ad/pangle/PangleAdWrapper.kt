/*
 * Adapts one of three Pangle ad objects (native, splash or native express) to the app's ViewAd and
 * RenderableViewAd contracts, choosing behaviour in each method by the runtime type of the wrapped
 * object. Most methods throw IllegalArgumentException for any other type. Native and splash ads
 * need little work: render status is reported at once, and showing or dismissing does nothing.
 * Express ads do most of the work. Render result, video completion, interstitial dismissal and
 * dislike all reach the caller through listeners that these methods register on the SDK object.
 */
package ad.pangle

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.torleren.bean.ViewAd
import com.torleren.bean.internal.RenderableViewAd
import com.torleren.util.AppTaskExecutor

/**
 * Wraps a Pangle ad object as a [ViewAd].
 */
data class PangleAdWrapper(private val ad: Any) : ViewAd, RenderableViewAd {

    /**
     * Returns the SDK's own view for the wrapped type. A null from the SDK is passed through
     * unchanged.
     */
    override val adView: View?
        get() = when (ad) {
            is TTNativeAd -> ad.adView
            is CSJSplashAd -> ad.splashView
            is TTNativeExpressAd -> ad.expressAdView
            else -> {
                throw IllegalArgumentException("Ad type ${ad.javaClass} not process!")
            }
        }

    /**
     * Reports the render outcome to listener. For native ads it reports false synchronously, and
     * for splash ads true synchronously. For express ads it reports asynchronously, and this call
     * itself starts rendering, so the listener must be passed here rather than set later.
     */
    override fun setOnRenderSuccessfulListener(listener: (Boolean) -> Unit) {
        when (ad) {
            is TTNativeAd -> {
                listener(false)
            }
            is CSJSplashAd -> {
                listener(true)
            }
            is TTNativeExpressAd -> {
                // Only the two render callbacks matter here. Show, click and dismiss are ignored
                // in this registration.
                ad.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                    override fun onAdDismiss() {

                    }

                    override fun onRenderFail(adView: View?, msg: String?, code: Int) {
                        listener(false)
                    }

                    override fun onAdClicked(view: View?, type: Int) {
                    }

                    override fun onAdShow(view: View?, type: Int) {
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                        listener(true)
                    }
                })
                // render() is called directly when already on the main looper. From any other
                // thread it is handed to AppTaskExecutor.post instead of being run on the calling
                // thread.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    ad.render()
                } else {
                    AppTaskExecutor.post { ad.render() }
                }
            }
            else -> {
                throw IllegalArgumentException("Ad type ${ad.javaClass} not process!")
            }
        }
    }

    /**
     * The wrapper already implements ViewAd, so no conversion is needed.
     */
    override fun toViewAd(): ViewAd = this

    /**
     * Returns true only when a listener was actually registered. That is always for splash, for
     * express ads only in the two video image modes, and never for native ads. A false result
     * means the listener will never be called.
     */
    override fun setAutoPlayableAdTimeOverListener(listener: (ViewAd) -> Unit): Boolean {
        return when (ad) {
            is TTNativeAd -> {
                false
            }
            is CSJSplashAd -> {
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    // Any close of the splash ad, whatever closeType is, counts as time over.
                    override fun onSplashAdClose(splashAd: CSJSplashAd?, closeType: Int) {
                        listener(this@PangleAdWrapper)
                    }

                    override fun onSplashAdClick(splashAd: CSJSplashAd?) {

                    }

                    override fun onSplashAdShow(splashAd: CSJSplashAd?) {
                    }
                })
                true
            }
            is TTNativeExpressAd -> {
                // Only video image modes report playback completion
                if (ad.imageMode != 5 && ad.imageMode != 15) {
                    false
                } else {
                    ad.setVideoAdListener(object : TTNativeExpressAd.ExpressVideoAdListener {
                        override fun onVideoLoad() {
                        }

                        // A playback error fires the same listener as completion, so the caller
                        // gets one signal on either outcome.
                        override fun onVideoError(errorCode: Int, extraCode: Int) {
                            listener(this@PangleAdWrapper)
                        }

                        override fun onVideoAdStartPlay() {
                        }

                        override fun onVideoAdPaused() {
                        }

                        override fun onVideoAdContinuePlay() {
                        }

                        override fun onProgressUpdate(
                            current: Long,
                            duration: Long
                        ) {
                        }

                        override fun onVideoAdComplete() {
                            listener(this@PangleAdWrapper)
                        }

                        override fun onClickRetry() {

                        }
                    })
                    true
                }
            }
            else -> {
                throw IllegalArgumentException("Ad type ${ad.javaClass} not process!")
            }
        }
    }

    /**
     * Only express ads are shown here. For native and splash ads this does nothing and
     * dismissListener is never invoked.
     */
    override fun show(activity: FragmentActivity, dismissListener: (ViewAd) -> Unit) {
        val exAd = ad
        when (exAd) {
            is TTNativeAd -> {
            }
            is CSJSplashAd -> {
            }
            is TTNativeExpressAd -> {
                exAd.setExpressInteractionListener(object : TTNativeExpressAd.AdInteractionListener {
                    override fun onAdDismiss() {
                        dismissListener(this@PangleAdWrapper)
                    }

                    // A failed render is reported as a dismissal, so the caller is released even
                    // though nothing appeared.
                    override fun onRenderFail(adView: View?, msg: String?, code: Int) {
                        dismissListener(this@PangleAdWrapper)
                    }

                    override fun onAdClicked(view: View?, type: Int) {
                    }

                    override fun onAdShow(view: View?, type: Int) {
                    }

                    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    }
                })
                // The listener is registered before showing, so a dismissal right after display is
                // not missed.
                exAd.showInteractionExpressAd(activity)
            }
            else -> {
                throw IllegalArgumentException("Ad type ${ad.javaClass} not process!")
            }
        }
    }

    /**
     * Only express ads get a dislike callback. Any reason the user selects triggers
     * dislikeListener once, while cancelling does not.
     */
    override fun setDislikeListener(activity: Activity, dislikeListener: (ViewAd) -> Unit) {
        val exAd = ad

        when (exAd) {
            is TTNativeAd -> {
            }
            is CSJSplashAd -> {
            }
            is TTNativeExpressAd -> {
                exAd.setDislikeCallback(
                    activity,
                    object : TTAdDislike.DislikeInteractionCallback {
                        override fun onSelected(
                            position: Int,
                            value: String?,
                            enforce: Boolean
                        ) {
                            dislikeListener(this@PangleAdWrapper)
                        }

                        override fun onCancel() {
                        }

                        override fun onShow() {

                        }
                    })
            }
            else -> {
                throw IllegalArgumentException("Ad type ${ad.javaClass} not process!")
            }
        }
    }

    /**
     * Returns null for every wrapped type, whatever class is requested.
     */
    override fun <NativeType : Any?> castToNativeData(clz: Class<NativeType>): NativeType? {
        return null
    }

    override fun toString(): String = "AdPangleViewAd(ad=$ad)"

}
