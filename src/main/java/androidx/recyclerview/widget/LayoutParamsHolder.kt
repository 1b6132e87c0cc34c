package androidx.recyclerview.widget

/**
 * 布局参数所属的 [RecyclerView.ViewHolder]（RecyclerView 包内可见的字段，因此本文件放在此包中）
 */
val RecyclerView.LayoutParams.holder: RecyclerView.ViewHolder?
    get() = mViewHolder
