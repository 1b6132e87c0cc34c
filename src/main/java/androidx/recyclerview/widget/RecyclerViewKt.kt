/*
 * Exposes the view holder stored in a layout params, and reads or sets change animations, reading
 * false when the animator is not a SimpleItemAnimator.
 */
package androidx.recyclerview.widget

val RecyclerView.LayoutParams.holder: RecyclerView.ViewHolder
    get() = mViewHolder

/**设置支持change动画 */
inline var RecyclerView.supportsChangeAnimations: Boolean
    get() = (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations ?: false
    set(value) {
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = value
    }
