/*
 * Applies the sliding visibility logic to one view inside a fragment, hiding it by setting GONE.
 * Its visibilityControl delegates show and hide to the base control, which calls this class's
 * setVisible. While keepVisible is true, every setVisible is ignored, and isVisible reports the
 * wanted state instead of the view's visibility.
 */
package visibility

import android.content.res.Configuration
import android.view.View

import androidx.annotation.CallSuper

import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AccessoryHost
import com.torleren.util.SafeHandler

internal class ViewVisibilityController(
    private val host: BaseAccessoryFragment,
    private val hostView: View,
    gravity: Int,
    focusOrientation: Int,
    onViewVisibleChange: () -> Unit,
) : AccessoryVisibilityController(
    SafeHandler.create(host),
    gravity,
    focusOrientation,
    onViewVisibleChange
) {
    override fun getHostView(): View = hostView

    override fun getConfiguration(): Configuration = host.resources.configuration

    override val visibilityControl: VisibilityControl = object : VisibilityControl {
        // The base class's own control object, which holds the wanted state.
        val mSuper = super@ViewVisibilityController.visibilityControl
        override fun isShowing(): Boolean = mSuper.isShowing()

        override fun hide() {
            mSuper.hide()
        }

        override val isVisible: Boolean get() {
            return if (keepVisible) isShowing()
            else hostView.visibility == View.VISIBLE
        }

        override fun show() {
            mSuper.show()
        }
    }


    override fun setVisible(visible: Boolean, animate: Boolean) {
        if (keepVisible) return
        super.setVisible(visible, animate)
    }


    @CallSuper
    protected override fun hideView() {
        hostView.visibility = View.GONE
    }


    override fun cancelAnimation() {
        super.cancelAnimation()
        host.findAccessory(AccessoryHost::class.java)?.accessory?.remove(visibilityControl)
    }

    override fun postRefresh() {
        super.postRefresh()
        host.findAccessory(AccessoryHost::class.java)?.accessory?.add(visibilityControl)
    }


    var keepVisible: Boolean = false
        set(value) {
            field = value
            // Reapplies the wanted state without animation. With true this returns at once, so
            // only turning keepVisible off has an effect.
            setVisible(visibilityControl.isShowing(), animate = false)
        }
}
