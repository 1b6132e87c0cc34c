package androidx.recyclerview.widget;

/**
 * Reaches what RecyclerView keeps package-private, from inside its own package.
 */
public final class RecyclerViewHelper {

    private RecyclerViewHelper() {
    }

    /**
     * Sets the view type that [holder] reports, so a wrapping adapter can hand a holder created
     * for its own (shifted) view type to the wrapped adapter with that adapter's type, and back.
     */
    public static void changeViewType(RecyclerView.ViewHolder holder, int viewType) {
        holder.mItemViewType = viewType;
    }
}
