package linkmic

/** Told whether the viewer may draw on the PPT (brush selected) while on the mic. */
interface LinkMicStatusListener {
    fun setPaintEnabled(enabled: Boolean)
}
