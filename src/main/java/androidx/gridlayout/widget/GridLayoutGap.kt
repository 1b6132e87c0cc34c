// The app's own GridLayout extension (its library module is not in the tree), written from its callers: sets the gap
// GridLayout leaves between cells when it uses default margins (mDefaultGap is package-private, hence this package).
package androidx.gridlayout.widget

fun GridLayout.setDefaultGap(gap: Int) {
    mDefaultGap = gap
    useDefaultMargins = true
    requestLayout()
}
