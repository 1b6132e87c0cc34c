/*
 * Opens a DLNA casting picker for course videos from a floating-window flow and reports the
 * outcome back to the host activity. The companion object is the InstallerCallback: onCreate
 * registers it on the activity-scoped DlnaViewModel. When the picker starts, onStart finds this
 * fragment by TAG and opens it. onResult can broadcast a stop, resets the enter type and removes
 * the fragment. The fragment also tracks the course lesson position and asks for a DLNA restart
 * when it changes once the service is ready. showFragment must add the fragment before onStart can
 * find it.
 */
package com.torleren.ui.course.video.installer.dlna

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.base.app.AppConstants
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.services.ServiceActions
import com.torleren.ui.course.video.livedata.CourseViewModel
import com.torleren.ui.videoPlayer.installer.BaseFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.installer.InstallerCallback
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.findParent
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.util.kotlin.getOrAddFragmentByTag
import com.torleren.util.kotlin.removeFragment

class CourseFloatWindowInterfaceDlnaLauncherFragment : BaseFloatWindowInterfaceDlnaLauncherFragment<DlnaViewModel, CourseVideoDetailWrapper>() {

    companion object : InstallerCallback {
        const val TAG = "KW_CourseDlnaLauncherF"

        /**
         * The stop broadcast is limited to the app's own package. The enter type resets only if
         * the activity implements EnterTypeListener, but the fragment is removed either way.
         */
        override fun onResult(activity: FragmentActivity, stopDlna: Boolean) {
            if (stopDlna) {
                // 提前结束投屏
                activity.sendBroadcast(Intent(ServiceActions.ACTION_STOP_DLNA).setPackage(AppConstants.PACKAGE_NAME))
            }
            (activity as? EnterTypeListener)?.onEnterType(EnterTypeListener.ENTER_TYPE_NONE)
            activity.supportFragmentManager.findFragmentByTag(TAG)?.let { fragment ->
                fragment.removeFragment()
            }
        }

        /**
         * Does nothing if no fragment has TAG or if that fragment is of another type.
         */
        override fun onStart(activity: FragmentActivity) {
            // 尝试启动 DLNA 选择面板
            activity.supportFragmentManager.findFragmentByTag(TAG)?.run {
                this as? CourseFloatWindowInterfaceDlnaLauncherFragment
            }?.run {
                startDlnaPicker()
            }
        }

        /**
         * @param activity 宿主
         */
        fun showFragment(activity: FragmentActivity) {
            // Entering from showFragment never resumes an existing DLNA session.
            val enterResumeDlna = false
            activity.supportFragmentManager.addFragment(enterResumeDlna)
        }

        fun FragmentManager.addFragment(resumeDlna: Boolean) {
            // A new fragment has null arguments, so a fresh Bundle is created to carry the
            // resumeDlna flag.
            getOrAddFragmentByTag(TAG, CourseFloatWindowInterfaceDlnaLauncherFragment::class.java, false) {
                val fragment = CourseFloatWindowInterfaceDlnaLauncherFragment()
                val arguments = fragment.arguments ?: Bundle()
                arguments.putBoolean("resumeDlna", resumeDlna)
                fragment.arguments = arguments
                fragment
            }
        }

    }

    // 以 key 区分，共享 Activity 作用域内的 DlnaViewModel
    private val dlnaViewModel: DlnaViewModel by run {
        // The factory ignores modelClass and returns a new DlnaViewModel on every create call.
        val factoryProducerBlock: (() -> DlnaViewModel)? = { DlnaViewModel() }
        val factoryProducer: () -> ViewModelProvider.Factory = if (factoryProducerBlock != null) {
            {
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = factoryProducerBlock() as T
                }
            }
        } else {
            getDefaultFactoryProducer()
        }
        val key = "DlnaViewModel"
        val viewModelLazy: Lazy<DlnaViewModel> = if (key.isBlank()) {
            // The lambdas call requireActivity only when the lazy is first read, which happens in
            // onCreate once the fragment is attached.
            ViewModelLazy(DlnaViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        } else {
            KeyedViewModelLazy(key, DlnaViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        }
        viewModelLazy
    }

    /**
     * 课程视频
     */
    private val courseViewModel by lazy {
        // Using this string key returns the CourseViewModel that other screens store under the
        // same key in the activity's store.
        ViewModelProvider(requireActivity().viewModelStore, getDefaultFactoryProducer()())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", CourseViewModel::class.java)
    }

    /**
     * Holds the last lesson seen, seeded from liveInfo, and is the baseline for spotting a change.
     */
    private var lessonPosition: Int = 0

    override val viewModel: DlnaViewModel
        get() = dlnaViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // The companion itself is the installer, so results go through the activity-level
        // callbacks above.
        super.onCreate(savedInstanceState)
        // 用来反馈结果
        viewModel.installer = CourseFloatWindowInterfaceDlnaLauncherFragment
        //  录播默认集数
        courseViewModel.liveInfo.value?.let { lessonPosition = it.lessonPosition }
        //  录播默认集数监听
        courseViewModel.lessonPosition.observe(this) {
            //只接受DLNA初始化之后的数据
            if (viewModel.serviceInfo.value == null) {
                // An early emission is dropped without updating lessonPosition, so the next
                // accepted value is compared against the seeded one.
                return@observe
            }

            // Example: lessonPosition is 2 and 3 arrives, so it becomes 3 and a restart is posted.
            // A second 3 then does nothing.
            if (lessonPosition != it) {
                lessonPosition = it
                // The restart goes to the nearest parent that implements EnterTypeListener, and
                // nothing happens if there is none.
                BaseFragment.postFromOuter(this) { findParent(this@CourseFloatWindowInterfaceDlnaLauncherFragment, EnterTypeListener::class.java)?.onEnterType(EnterTypeListener.ENTER_TYPE_DLNA_RESTART) }
            }
        }
    }


}
