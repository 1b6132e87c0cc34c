/*
 * Shows every course of one talker, fetched from the API. onCreate first obtains the Talker
 * through CourseLoader and ends the activity if none is returned. It then binds the layout and a
 * MultiTypeAdapter that draws each TalkerDetailSectionBean with CourseKnowledgeBinder. Finally a
 * coroutine loads the talker's courses by id and fills the list. Tapping a row opens that
 * section's page.
 */
package com.torleren.ui.talker.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.user.Talker
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityTalkerDetailCourseApiListBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.ui.talker.detail.CourseKnowledgeBinder
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.CourseLoader
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import kotlinx.coroutines.launch

/**
 * 讲者课程：全部课程
 */
@Route(path = "/talker/courses")
class TalkerCourseApiListActivity : BaseActivity() {

    companion object {

        /**
         * 创建启动[TalkerCourseApiListActivity]的Intent
         */
        fun createIntent(context: Context, talker: Talker): Intent = Intent(
            context,
            TalkerCourseApiListActivity::class.java
        ).apply {
            // The whole Talker is put under "detail", but this screen only uses its id, for the
            // course request.
            putExtra("detail", talker)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda builds a Talker that holds only an id. A null result means there is no talker
        // to query, so the activity closes.
        val talker = CourseLoader.load(this) {
            Talker(id = it)
        } ?: run {
            finish()
            // Returning here leaves onCreate, so no view is bound and no request starts for a
            // closed activity.
            return
        }


        val viewBinding = bindActivityWithBlock(R.layout.activity_talker_detail_course_api_list, ActivityTalkerDetailCourseApiListBinding::bind)

        // The adapter starts with no items. Rows only appear after the request below returns
        // content.
        val adapter = MultiTypeAdapter().apply {
            register(TalkerDetailSectionBean::class.java, object : CourseKnowledgeBinder() {

                override fun onBeanClick(bean: TalkerDetailSectionBean) {
                    // A tap passes the row's title, cover and page to WebSettingUtil to open that
                    // page.
                    WebSettingUtil.jumpToPage(this@TalkerCourseApiListActivity, bean.title, bean.cover, bean.page)
                }

            })
        }

        viewBinding.rvContent.layoutManager = LinearLayoutManager(this@TalkerCourseApiListActivity)
        viewBinding.rvContent.adapter = adapter

        // This coroutine is tied to the activity's scope, and the refresh spinner is shown while
        // the request is pending.
        LifecycleScopeRegistry.scopeOf(this).launch {

            viewBinding.refresher.isRefreshing = true

            // When awaitLocalContent yields null, the let block is skipped and the list stays
            // empty.
            AppServiceLocator.mainApi.getTalkerCourses(talker.id).awaitLocalContent()?.let {
                adapter.items = it
                // The whole item list is replaced, so the entire adapter is notified rather than a
                // range.
                adapter.notifyDataSetChanged()
            }

            // This line runs after both a null and a non-null result, so the spinner stops either
            // way.
            viewBinding.refresher.isRefreshing = false

        }
    }
}
