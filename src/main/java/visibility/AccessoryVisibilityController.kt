/*
 * Shows and hides an accessory view by sliding it along the edge given by gravity, and hides it at
 * once when the orientation does not match focusOrientation. Requests go through
 * visibilityControl, whose show and hide record the wanted state and call setVisible. setVisible
 * drops requests already met, cancels running motion, then runs the show slide, the hide slide or
 * an immediate hideView. Only the hide slide sets isAnimating. Subclasses supply the view, the
 * configuration and the final hide.
 */
package visibility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Configuration
import android.os.Handler
import android.view.Gravity
import android.view.View

import androidx.annotation.CallSuper

import com.torleren.ui.videoPlayer.videoView.accessory.VisibilityToggle
import com.torleren.util.kotlin.hasGravity
import com.torleren.viewModel.marginBottom
import com.torleren.viewModel.marginEnd
import com.torleren.viewModel.marginStart
import com.torleren.viewModel.marginTop

abstract class AccessoryVisibilityController(
    val handler: Handler,
    val gravity: Int,
    private val focusOrientation: Int,
    private val onViewVisibleChange: () -> Unit
) {
    private var isAnimating = false

    abstract fun getHostView(): View?

    fun onConfigurationChanged(newConfig: Configuration) {
        // Reapplies the wanted state without animation, so turning to a non-matching orientation
        // hides the view at once.
        setVisible(visible = visibilityControl.isShowing(), animate = false)
    }

    open fun cancelAnimation() {
        getHostView()?.let {
            // The listener is cleared before cancel so a cancelled hide slide does not reach
            // hideView through onAnimationEnd.
            it.animate()?.setListener(null)?.cancel()
        }
        isAnimating = false
    }

    fun notifyVisibilityChange() {
        onViewVisibleChange()
    }

    open fun postRefresh() {
        // Runs later on the handler, reapplying the wanted state without animation.
        handler.post { setVisible(visibilityControl.isShowing(), animate = false) }
    }

    private fun getSlideOffset(anchor: View): Float {
        // Resolves START and END for the layout direction, and the first of left, top, right and
        // bottom found wins. A left view 200 px wide with a 16 px start margin gives -216, fully
        // off screen.
        val gravity = Gravity.getAbsoluteGravity(gravity, anchor.layoutDirection)
        return when {
            gravity.hasGravity(Gravity.LEFT) -> -(anchor.measuredWidth + anchor.marginStart)
            gravity.hasGravity(Gravity.TOP) -> -(anchor.measuredHeight + anchor.marginTop)
            gravity.hasGravity(Gravity.RIGHT) -> anchor.measuredWidth + anchor.marginEnd
            gravity.hasGravity(Gravity.BOTTOM) -> anchor.measuredHeight + anchor.marginBottom
            else -> 0
        }.toFloat()
    }

    @CallSuper
    protected open fun setVisible(visible: Boolean, animate: Boolean) {
        // A show in a non-matching orientation turns into an immediate hide.
        if (!matchesOrientation(getConfiguration()) && visible) {
            setVisible(visible = false, animate = false)
            return
        }

        // isAnimating means a hide slide is running, so a show during it goes on and reverses it.
        if (visible && !isHidden && !isAnimating) return
        if (!visible && isHidden) return

        if (!visible && animate && isAnimating) return

        val anchor = getHostView() ?: return

        // As in cancelAnimation, the listener goes first so the stopped hide slide does not hide
        // the view.
        anchor.animate().setListener(null).cancel()
        isAnimating = false


        // Only a hide request can reach here with a mismatch, since a show in this case returned
        // above.
        if (!matchesOrientation(getConfiguration())) {
            hideView()
            isAnimating = false
            return
        }

        if (visible) {
            slideOut(anchor)
        } else if (!animate) {
            hideView()
            isAnimating = false
        } else {
            slideIn(anchor)
        }
    }

    protected abstract fun hideView()

    @CallSuper
    protected open fun slideOut(anchor: View) {
        // Starts at the off-screen offset and slides to 0 over 300 ms with no listener, so
        // isAnimating stays false.
        anchor.visibility = View.VISIBLE
        val animate = anchor.animate()
        if (Gravity.isHorizontal(gravity)) {
            val tx = getSlideOffset(anchor)
            anchor.translationX = tx
            animate.translationXBy(tx)
            animate.translationX(0f)
        } else {
            val ty = getSlideOffset(anchor)
            anchor.translationY = ty
            animate.translationYBy(ty)
            animate.translationY(0f)
        }
        animate.setDuration(300).setListener(null).start()
    }

    @CallSuper
    protected open fun slideIn(anchor: View) {
        // Set before starting, and cleared by onAnimationEnd below or by a cancel.
        isAnimating = true
        val animate = anchor.animate()

        if (Gravity.isHorizontal(gravity)) {
            anchor.translationX = 0f
            animate.translationXBy(0f)
            animate.translationX(getSlideOffset(anchor))
        } else {
            anchor.translationY = 0f
            animate.translationYBy(0f)
            animate.translationY(getSlideOffset(anchor))
        }
        animate
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    hideView()
                    isAnimating = false
                }
            })
            .start()
    }

    /**
     * A focusOrientation of 0 matches every orientation.
     */
    private fun matchesOrientation(configuration: Configuration) =
        focusOrientation == 0 || configuration.orientation == focusOrientation

    protected abstract fun getConfiguration(): Configuration

    private val isHidden: Boolean
        get() = getHostView()?.visibility != View.VISIBLE

    protected open val visibilityControl: VisibilityControl = object : VisibilityControl {
        // The wanted state, kept apart from the view's actual visibility that isVisible reports.
        private var isShowing = false
        override fun isShowing(): Boolean = isShowing

        override fun hide() {
            isShowing = false

            setVisible(visible = false, animate = true)
        }

        override val isVisible: Boolean get() = getHostView()?.visibility == View.VISIBLE

        override fun show() {
            isShowing = true

            setVisible(visible = true, animate = true)

        }
    }

    interface VisibilityControl : VisibilityToggle {
        fun isShowing(): Boolean
    }
}
