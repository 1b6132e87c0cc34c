package visibility

/** A fragment that shows or hides itself when told, e.g. while the viewer is on the mic. */
interface VisibleTarget {
    var visible: Boolean
}
