/*
 * Hosts LiveIndexMoreContentFragment in a base content activity. createIntent stores id, title and
 * model. createFragment reads id and model back to build the fragment, and onPostCreate puts the
 * title on the toolbar.
 */
package com.torleren.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.component_list.R

/**
 * 直播列表中的更多Activity
 *
 */
class LiveIndexMoreContentActivity : BaseFragmentContentActivity<LiveIndexMoreContentFragment>() {

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_TITLE = "title"
        const val EXTRA_DETAIL = "detail"

        const val EXTRA_MODEL_MORE = "model_more"

        const val EXTRA_MODEL_LABEL = "model_label"

        /**
         * 创建一个[Intent]
         *
         */
        fun createIntent(context: Context, id: Int, title: String, model: String) = Intent(
            context,
            LiveIndexMoreContentActivity::class.java
        ).apply {
            putExtra(EXTRA_ID, id)
            putExtra(EXTRA_TITLE, title)
            // The model string is stored under EXTRA_DETAIL, and createFragment reads it from that
            // same key.
            putExtra(EXTRA_DETAIL, model)
        }
    }

    /**
     * 首次创建后调用
     *
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // 设置标题栏
        val title = intent.getStringExtra(EXTRA_TITLE)
        // With no title extra, or no toolbar in the layout, the toolbar title is left as it is.
        if (title != null) {
            findViewById<Toolbar>(R.id.toolbar)?.title = title
        }
    }

    /**
     * A missing id extra falls back to 0.
     */
    override fun createFragment(): LiveIndexMoreContentFragment = LiveIndexMoreContentFragment.newInstance(
        intent.getIntExtra(EXTRA_ID, 0),
        intent.getStringExtra(EXTRA_DETAIL)
    )

}
