/*
 * Shows a popup ad as a ViewAd in a bottom dialog, created on the first show call and kept for
 * later ones, with no inline view or native data.
 */
package app.ad.popup

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torleren.bean.ViewAd
import com.torleren.bean.launcher.PopupAd
import com.torleren.ui.ad.BottomPopupAdDialog

class PopupAdView(val popupAd:PopupAd) : ViewAd {

    override val adView: View? = null

    /**
     * Set on the first show and never cleared here, so every later show call takes the early
     * branch.
     */
    var dialog:BottomPopupAdDialog? = null

    override fun show(
        activity: FragmentActivity,
        onDismiss: (ViewAd) -> Unit
    ) {
        // On a repeat call the dialog is not shown again; if it has already closed, onDismiss
        // fires at once so the caller can move on.
        dialog?.apply {
            //已经显示了，要显示不应该调用show（）,应该是[onDismiss]事件里自行处理
            if (!this.isShowing){
                onDismiss(this@PopupAdView)
            }
            return
        }
        val newDialog = BottomPopupAdDialog(activity,popupAd)
        dialog = newDialog
        newDialog.run {
            setCanceledOnTouchOutside(popupAd.countdown <= 0)
            setCancelable(popupAd.countdown <= 0)
            setOnDismissListener { onDismiss(this@PopupAdView) }
            show()
        }
    }
    override fun setDislikeListener(activity: Activity, dislikeListener: (ViewAd) -> Unit) {}

    override fun <NativeType> castToNativeData(clz: Class<NativeType>): NativeType? = null

    override fun setAutoPlayableAdTimeOverListener(autoPlayableAdTimeOverListener: (ViewAd) -> Unit): Boolean = false
}
