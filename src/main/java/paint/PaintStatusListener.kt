package paint

/** Told when the link-mic brush is switched on or off. */
interface PaintStatusListener {
    fun onPaintStatusChanged(isPaintOn: Boolean)
}
