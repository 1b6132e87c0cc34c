/*
 * Fragment that lists a video's slides and can switch to a second recycler showing one slide's
 * cover strings. When PptCoverBinder calls bindCover, the detail recycler and back text appear and
 * the list is hidden; the back text reverses this. For users without a valid VIP, a mask swallows
 * touches and the hint text opens the VIP center.
 */
package com.torleren.ui.videoPlayer.ext

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.video.PptInfo
import com.torleren.component_media.databinding.FragmentMediaDetailPptBinding
import com.torleren.util.kotlin.ParcelableListArgDelegate
import com.alibaba.android.arouter.launcher.ARouter

class PptInfoFragment : BaseFragment() {

    companion object {
        /**
         * The list is stored through pptListState under the key "detail" before the fragment is
         * shown.
         */
        fun createInstance(pptList: List<PptInfo>): PptInfoFragment = PptInfoFragment().also {
            it.pptList = pptList
        }
    }

    private lateinit var viewBinding: FragmentMediaDetailPptBinding

    private val pptListState = ParcelableListArgDelegate<PptInfo>("detail")

    private var pptList by pptListState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMediaDetailPptBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The outer adapter takes pptList as its items, and each PptInfo is drawn by
        // PptCoverBinder.
        viewBinding.pptListRecycler.adapter = MultiTypeAdapter(pptList).apply {
            register(PptInfo::class.java, object : PptCoverBinder() {

                override fun bindCover(info: PptInfo) {
                    // The detail adapter is created on the first bindCover call and then reused;
                    // later calls only replace its items.
                    val adapter =
                        viewBinding.pptRecycler.adapter as? MultiTypeAdapter ?: MultiTypeAdapter().apply {
                            register(String::class.java, PptDetailBinder())
                            viewBinding.pptRecycler.adapter = this
                        }
                    // Each String in info.cover becomes one row drawn by PptDetailBinder, and
                    // notifyDataSetChanged redraws them all.
                    adapter.items = info.cover
                    adapter.notifyDataSetChanged()
                    viewBinding.pptRecycler.visibility = View.VISIBLE
                    viewBinding.backText.visibility = View.VISIBLE
                    viewBinding.pptListRecycler.visibility = View.GONE
                }
            })
        }

        viewBinding.backText.setOnClickListener {
            viewBinding.pptListRecycler.visibility = View.VISIBLE
            viewBinding.pptRecycler.visibility = View.GONE
            viewBinding.backText.visibility = View.GONE
        }

        // VIP status is checked once, when the view is created. No observer follows it, so a
        // purchase made elsewhere takes effect only when the view is created again.
        if (AppServiceLocator.userHolder.getCurrentUser()?.isVipValid() == true) {
            viewBinding.maskView.visibility = View.GONE
            viewBinding.hintText.visibility = View.GONE
        } else {
            // Consuming every touch blocks both recyclers below the mask.
            viewBinding.maskView.setOnTouchListener { _, _ -> true }
            viewBinding.hintText.setOnClickListener {
                ARouter.getInstance().build("/vip/vipCenter").greenChannel().navigation()
            }
        }
    }
}
