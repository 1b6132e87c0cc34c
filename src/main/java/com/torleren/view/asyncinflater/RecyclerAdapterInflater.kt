/*
 * Fills a plain ViewGroup with the item views of a RecyclerView.Adapter, passing positions 0 until
 * itemCount as the beans to AsyncBinder.bindBeans. Each created holder is stored on its itemView
 * under viewTag_viewHolder and marked with the adapter's class name under
 * viewTag_injectorClassName. RecyclerItemBinder uses these two tags to accept and rebind existing
 * children. Binding always passes an empty payload list, which asks the adapter for a full bind.
 */
package com.torleren.view.asyncinflater

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewHelper
import com.torleren.lib_base.R
import com.torleren.util.AppTaskExecutor

class RecyclerAdapterInflater {
    companion object {
        fun <VG : ViewGroup, VH : RecyclerView.ViewHolder> inflateHoldersSync(
            viewGroup: VG,
            adapter: RecyclerView.Adapter<VH>
        ) {
            // Children are matched by adapter class, not by instance: two instances of one adapter
            // class share this name, while children of a different adapter class fail canReuse.
            val injectorClassName = adapter.javaClass.name

            // With itemCount 3 the beans are 0, 1 and 2; with itemCount 0 the range is empty.
            val iterator = AsyncBinder.bindBeans(
                viewGroup,
                0 until adapter.itemCount,
                RecyclerItemBinder<VH>(injectorClassName, adapter)
            ) ?: return


            while (iterator.hasNext()) {
                val position = iterator.next()

                val itemViewType = adapter.getItemViewType(position)

                val holder = adapter.onCreateViewHolder(viewGroup, itemViewType)
                holder.itemView.setTag(R.id.viewTag_viewHolder, holder)

                // These create-and-tag steps repeat in inflateHoldersAsync and bindHolder, so a
                // change to one must be made in all three.
                RecyclerViewHelper.changeViewType(holder, itemViewType)
                holder.itemView.setTag(R.id.viewTag_injectorClassName, injectorClassName)
                viewGroup.addView(holder.itemView)
                adapter.onBindViewHolder(holder, position, emptyList())
            }
        }

        fun <VG : ViewGroup, VH : RecyclerView.ViewHolder> inflateHoldersAsync(
            viewGroup: VG,
            adapter: RecyclerView.Adapter<VH>
        ) {
            val injectorClassName = adapter.javaClass.name

            val iterator = AsyncBinder.bindBeans(
                viewGroup,
                0 until adapter.itemCount,
                RecyclerItemBinder<VH>(injectorClassName, adapter)
            ) ?: return


            while (iterator.hasNext()) {
                val position = iterator.next()
                // The first lambda builds and tags the holder, and its result is passed to the
                // second, which adds it and binds the position captured on this pass of the loop.
                AppTaskExecutor.runAsync({
                    val itemViewType = adapter.getItemViewType(position)

                    val holder = adapter.onCreateViewHolder(viewGroup, itemViewType)
                    holder.itemView.setTag(R.id.viewTag_viewHolder, holder)

                    RecyclerViewHelper.changeViewType(holder, itemViewType)
                    holder.itemView.setTag(R.id.viewTag_injectorClassName, injectorClassName)
                    holder
                }) { holder ->
                    viewGroup.addView(holder.itemView)
                    adapter.onBindViewHolder(holder, position, emptyList())
                }
            }
        }

        fun <VG : ViewGroup, VH : RecyclerView.ViewHolder> inflateHoldersWithCreator(
            viewGroup: VG,
            adapter: RecyclerView.Adapter<VH>,
            viewCreator: (iterator: Iterator<Int>) -> Unit
        ) {
            val injectorClassName = adapter.javaClass.name

            val iterator = AsyncBinder.bindBeans(
                viewGroup,
                0 until adapter.itemCount,
                RecyclerItemBinder<VH>(injectorClassName, adapter)
            ) ?: return
            // Nothing is created or added here; viewCreator alone decides what to do with the
            // positions the iterator yields.
            viewCreator(iterator)
        }

        private class RecyclerItemBinder<VH : RecyclerView.ViewHolder>(
            private val name: String,
            private val adapter: RecyclerView.Adapter<VH>
        ) : ViewItemBinder<ViewGroup, Int> {
            override fun canReuse(view: View): Boolean {
                // A child without the name tag yields null, which never equals name, so it is not
                // reused.
                return view.getTag(R.id.viewTag_injectorClassName) == name
            }

            override fun bindView(view: View, bean: Int) {
                bindHolder(view, bean)
            }

            fun bindHolder(view: View, i: Int) {
                @Suppress("UNCHECKED_CAST")
                var holder = view.getTag(R.id.viewTag_viewHolder) as VH
                val itemViewType = adapter.getItemViewType(i)
                if (holder.itemViewType != itemViewType) {
                    // The existing child was created for another view type, so a holder of the
                    // right type takes its place at the same index.
                    val parent = view.parent as ViewGroup
                    // The index is read before removal: a child at index 2 whose holder has type
                    // 0, bound to a position of type 1, is replaced by a new type-1 holder at
                    // index 2, so sibling order is kept.
                    val index = parent.indexOfChild(view)
                    holder = adapter.onCreateViewHolder(parent, itemViewType)
                    holder.itemView.setTag(R.id.viewTag_viewHolder, holder)
                    RecyclerViewHelper.changeViewType(holder, itemViewType)
                    holder.itemView.setTag(R.id.viewTag_injectorClassName, name)
                    parent.removeViewAt(index)
                    parent.addView(holder.itemView, index)
                }
                // Binding runs on the original or the replacement holder, always with position i
                // and an empty payload list.
                adapter.onBindViewHolder(holder, i, emptyList())
            }
        }
    }
}
