package com.torleren.ui.talker.site.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.torleren.view.asyncinflater.AsyncViewInflater
import de.hdodenhof.circleimageview.CircleImageView

/**
 * One small round portrait per buyer of a site's activity (its portrait URL), in the select-session header's row.
 * Written from SelectSessionPresenter, its only user.
 */
class PortraitItemCreator : AsyncViewInflater.InflatingAdapter<ViewGroup, String> {

    override fun createView(inflater: LayoutInflater, parent: ViewGroup): View {
        val size = (24 * parent.resources.displayMetrics.density).toInt()
        return CircleImageView(parent.context).apply {
            layoutParams = LinearLayout.LayoutParams(size, size)
        }
    }

    override fun bind(view: View, bean: String) {
        Glide.with(view).load(bean).into(view as ImageView)
    }
}
