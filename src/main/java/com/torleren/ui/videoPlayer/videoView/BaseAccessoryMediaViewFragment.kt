/*
 * Builds a fragment whose whole view is a ConstraintLayout with id cl_content, holding one render
 * child fragment and a set of accessory child fragments. On the first view creation, the render
 * fragment from createRenderFragment goes in under the "render" tag, in the same transaction as
 * the accessories. On later re-creation the restored tagged fragment is reused and no accessories
 * are added again. Before any child attaches, a lifecycle callback gives AccessoryHost children a
 * reference to this fragment. getMediaControl forwards to the render fragment, so it needs
 * onViewCreated to have run first.
 */
package com.torleren.ui.videoPlayer.videoView

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.component_media.R
import com.torleren.ui.videoPlayer.videoView.accessory.AccessoryHost
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment

/**
 * description:可添加配件；具备交互的MediaView绑定Fragment
 */
abstract class BaseAccessoryMediaViewFragment<VideoInfo, PlayConfig> : AbsMediaViewFragment<VideoInfo>() where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    companion object {
        /**
         * Tag used to find a render fragment the child manager has restored, so a new one is not
         * created on re-creation.
         */
        const val RENDER_TAG = "render"
    }

    /**创建配件*/
    abstract fun getAccessoryFragments(): Array<Fragment>

    abstract fun createRenderFragment(): BaseRenderFragment<PlayConfig>

    override fun getMediaControl(): MediaController.MediaPlayerControl {
        // Reads the lateinit renderFragment, so calling this before onViewCreated throws
        // UninitializedPropertyAccessException.
        return requireRenderFragment().playerControl
    }

    /**添加配件*/
    @CallSuper
    open fun addAccessoryFragments(transaction: FragmentTransaction) {
        // Each accessory is added to cl_content after the render fragment in the same transaction,
        // so its view comes later in the layout than the render view.
        getAccessoryFragments().forEach {
            transaction.add(
                R.id.cl_content, it
            )
        }
    }

    /**
     * Assigned in onViewCreated, either from the restored tagged fragment or from a newly created
     * one.
     */
    lateinit var renderFragment: BaseRenderFragment<PlayConfig>

    fun requireRenderFragment(): BaseRenderFragment<PlayConfig> {
        return renderFragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Pre-attach fires before the child's own onAttach, so an AccessoryHost already has
        // mediaFragment when its lifecycle starts. The true flag also covers children nested
        // deeper in this fragment's child manager.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                super.onFragmentPreAttached(fm, f, context)
                if (f is AccessoryHost) {
                    f.mediaFragment = this@BaseAccessoryMediaViewFragment
                }
            }
        }, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ConstraintLayout(requireContext()).apply {
            // Must match the container id that the replace and add calls in onViewCreated and
            // addAccessoryFragments target.
            id = R.id.cl_content
        }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val render = (childFragmentManager.findFragmentByTag(RENDER_TAG) as? BaseRenderFragment<PlayConfig>)
            ?: createRenderFragment().also {
                // Runs only when no tagged render exists, so accessories are added once per
                // fragment state and not duplicated when the state is restored.
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.cl_content, it, RENDER_TAG)
                    addAccessoryFragments(this)
                }.commit()
            }
        this.renderFragment = render
    }
}
