/*
 * Applies the sliding visibility logic to a whole BaseAccessoryFragment. The final hide is a
 * fragment hide transaction, and showing a hidden fragment commits a show transaction instead of
 * sliding. Each show schedules hideRunnable after 5000 ms, so the accessory hides itself unless it
 * is shown again. postRefresh and cancelAnimation add and remove visibilityControl on the
 * AccessoryHost found from the fragment.
 */
package visibility

import android.content.res.Configuration
import android.view.Gravity
import android.view.View

import androidx.annotation.CallSuper

import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AccessoryHost
import com.torleren.util.SafeHandler

class FragmentVisibilityController(
    private val host: BaseAccessoryFragment,
    gravity: Int,
    focusOrientation: Int,
    private val onViewVisibleChange: () -> Unit,
) : AccessoryVisibilityController(
    SafeHandler.create(host),
    gravity,
    focusOrientation,
    onViewVisibleChange
) {
    val hideRunnable = Runnable {
        visibilityControl.hide()
    }

    override fun getHostView(): View? = host.view

    override fun getConfiguration(): Configuration = host.resources.configuration

    override val visibilityControl: VisibilityControl = object : VisibilityControl {
        private var isShowing = false
        override fun isShowing(): Boolean = isShowing

        override fun hide() {
            isShowing = false
            handler.removeCallbacks(hideRunnable)

            setVisible(visible = false, animate = true)
        }

        override val isVisible: Boolean get() = host.isVisible

        override fun show() {
            isShowing = true
            // Removing first means repeated shows restart the 5 s timer instead of stacking hides.
            handler.removeCallbacks(hideRunnable)
            handler.postDelayed(hideRunnable, 5000)

            setVisible(visible = true, animate = true)

        }
    }

    override fun setVisible(visible: Boolean, animate: Boolean) {
        // 当前正在移除ui时，忽略刷新UI
        if (host.isRemoving) return
        super.setVisible(visible, animate)
    }

    @CallSuper
    protected override fun hideView() {
        // Skipped when the fragment is already hidden or being removed; commitAllowingStateLoss
        // lets the hide commit even after state is saved.
        if (!host.isHidden && !host.isRemoving) {
            host
                .parentFragmentManager
                .beginTransaction()
                .hide(host)
                .commitAllowingStateLoss()

            handler.removeCallbacks(hideRunnable)
        }
    }

    override fun cancelAnimation() {
        super.cancelAnimation()
        host.findAccessory(AccessoryHost::class.java)?.accessory?.remove(visibilityControl)
    }

    override fun postRefresh() {
        super.postRefresh()
        host.findAccessory(AccessoryHost::class.java)?.accessory?.add(visibilityControl)
    }

    private var fragmentShown = true

    override fun slideOut(anchor: View) {
        fragmentShown = true
        // A hide cut short leaves the fragment shown, so no onVisibilityChanged follows to slide
        // it back.
        if (!host.isHidden) return super.slideOut(anchor)
        // The fragment is hidden, so only the show transaction is committed here; the slide starts
        // later from onVisibilityChanged.
        host
            .parentFragmentManager
            .beginTransaction()
            .show(host)
            .commitAllowingStateLoss()
    }

    /**
     * Acts only on false. It notifies the listener and, once the view has a measured size, stops
     * any running motion and then either resets the translation or runs the base show slide.
     */
    fun onVisibilityChanged(visible: Boolean) {
        if (visible) return
        onViewVisibleChange()
        val view = host.view ?: return
        if (view.measuredWidth != 0 && view.measuredHeight != 0) {
            view.animate()?.setListener(null)?.cancel()
            if (!fragmentShown) {
                if (Gravity.isHorizontal(gravity)) {
                    view.translationX = 0f
                } else {
                    view.translationY = 0f
                }
            } else {
                super.slideOut(view)
            }
        }
    }
}
