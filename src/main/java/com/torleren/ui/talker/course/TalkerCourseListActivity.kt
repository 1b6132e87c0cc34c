/*
 * Shows a fixed list of talker course sections handed over in the launching Intent, with no
 * network call. createIntent packs the sections as a parcelable list under "contents". onCreate
 * unpacks that list and shows it with TalkerVideoItemBinder rows. A tap opens the section's page.
 */
package com.torleren.ui.talker.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.activity.BaseActivity
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTalkerDetailCourseListBinding
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.toArrayList

class TalkerCourseListActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context, beans: List<TalkerDetailSectionBean>): Intent = Intent(
            context,
            TalkerCourseListActivity::class.java
        ).apply {
            // Intent parcelable-list extras must be an ArrayList, so the List is converted first.
            putParcelableArrayListExtra("contents", beans.toArrayList())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewBinding = bindActivityWithBlock(R.layout.activity_talker_detail_course_list, ActivityTalkerDetailCourseListBinding::bind)

        // If the "contents" extra is missing, the screen shows an empty list instead of failing.
        val beans = intent.getParcelableArrayListExtra<TalkerDetailSectionBean>("contents") ?: emptyList()

        viewBinding.rvContent.layoutManager = LinearLayoutManager(this)
        // The items are fixed when the adapter is built, and nothing in this activity changes them
        // later.
        viewBinding.rvContent.adapter = MultiTypeAdapter(beans).apply {
            register(TalkerDetailSectionBean::class.java, object : TalkerVideoItemBinder() {

                override fun onBeanClick(bean: TalkerDetailSectionBean) {
                    // Each row opens its page with its own title and cover.
                    WebSettingUtil.jumpToPage(this@TalkerCourseListActivity, bean.title, bean.cover, bean.page)
                }

            })
        }
    }
}
