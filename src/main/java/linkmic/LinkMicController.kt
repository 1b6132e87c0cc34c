package linkmic

/**
 * A live media screen whose PPT and video can trade places (swap). While the viewer is on the mic
 * the swap is switched automatically and manual swapping is turned off.
 */
interface LinkMicController {

    /** Whether the video, not the PPT, is on the main screen. */
    var isSwapped: Boolean

    /** Whether swapViews may exchange the views. */
    var isSwapEnabled: Boolean

    /** Exchanges the PPT and the video views, when enabled. */
    fun swapViews()

    /** Turns swapping on around an automatic switch and off again after it. */
    fun setAutoSwitching(autoSwitching: Boolean) {
        isSwapEnabled = autoSwitching
    }

    /** The brush and link-mic tools need the PPT on the main screen. */
    fun isLinkMicEnabled(): Boolean = !isSwapped

    /** Whether a link-mic panel is shown over the media. */
    fun isShowing(): Boolean = false

    fun hide() {}
}
