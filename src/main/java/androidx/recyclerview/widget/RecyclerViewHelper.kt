package androidx.recyclerview.widget

/**
 * Declared in this package so it can set the package-private view type of a holder that was
 * created outside a RecyclerView.
 */
object RecyclerViewHelper {

    @JvmStatic
    fun changeViewType(holder: RecyclerView.ViewHolder, viewType: Int) {
        holder.mItemViewType = viewType
    }
}
