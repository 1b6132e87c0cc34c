/*
 * Marks the wrapper's own rows so AbsWrapperAdapter skips binding and forwarding them.
 */
package com.torleren.adapter.zhy

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FixedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
