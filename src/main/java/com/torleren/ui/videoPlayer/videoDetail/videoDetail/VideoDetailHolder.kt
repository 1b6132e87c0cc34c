/*
 * Binds a video's detail card: a list of sibling videos from the parent speech or source video, ad
 * click-throughs, collapsible summary and talker introduction, and publisher and talker actions.
 * Each assignment to videoInfo after construction rebinds through bindVideoInfo, and refresh
 * reruns the sibling list, that binding and the introduction. The init block assigns videoInfo and
 * fills items, so those fields must be declared above it. A click on a sibling reaches subclasses
 * through onDetailInfoChanged. The introduction is rendered as rich text, and a one-shot layout
 * listener then decides whether its expand control shows.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import androidx.fragment.app.Fragment
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.user.Talker
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.video.VideoParentLiveSpeechInfo
import com.torleren.component_video.databinding.ItemVideoDetailBinding
import com.torleren.module.PublisherSubscribeHelper
import com.torleren.ui.talkers.TalkersDialog
import com.torleren.util.ToastUtil
import com.torleren.util.WebSettingUtil
import com.torleren.util.kotlin.coroutines.fragmentScope
import com.zzhoujay.richtext.RichText
import density.DensityUtils
import kotlinx.coroutines.launch
import router.Router
import videodetail.VideoDetailLiveBrotherBinder

abstract class VideoDetailHolder(
    val fragment: Fragment,
    binding: ItemVideoDetailBinding,
    value: VideoAndDownloadInfo
) : BaseDetailHolder(fragment.requireContext(),binding  ){

    /**
     * Used by onPublisherFollow to toggle the subscription.
     */
    private val followHelper = PublisherSubscribeHelper()

    /**
     * The initializer writes the field without the setter, so bindVideoInfo first runs when init
     * reassigns it.
     */
    var videoInfo: VideoAndDownloadInfo = value
        set(value) {
            field = value
            bindVideoInfo(value)
        }
    abstract fun onDetailInfoChanged(value: VideoDetailInfo)

    val root: View = binding.root

    /**
     * Backing list shared with the MultiTypeAdapter; updateVideoList refills it in place and
     * notifies, so the list instance must stay the same.
     */
    private val items = ArrayList<VideoDetailInfo>()
    // 是否需要滚动到当前播放
    private var needScrollToCurrent = true

    @SuppressLint("SetTextI18n")
    private fun updateVideoList() {
        // speechData is preferred; sourceVideoData is used only when speechData is null.
        val videoParentLiveSpeechInfo = videoInfo.info?.speechData ?: videoInfo.info?.sourceVideoData
        val liveSpeechVideos = videoParentLiveSpeechInfo?.videos
        items.clear()
        // With fewer than two videos the header is hidden and items stays empty, so the recycler
        // shows nothing.
        if (
            videoParentLiveSpeechInfo == null ||
            liveSpeechVideos.isNullOrEmpty() ||
            liveSpeechVideos.size == 1
        ) {
            binding.brotherHeader.visibility = View.GONE
        } else {
            binding.titleLayout.setOnClickListener { onSpeechClick(videoParentLiveSpeechInfo, it) }
            binding.brotherHeader.visibility = View.VISIBLE
            binding.speechTitle.text = videoParentLiveSpeechInfo.a_title
            // For the third of five videos index is 2 and the label reads "3/5"; if the current id
            // is absent, index is -1, the label reads "0/5" and no scroll happens.
            val index = liveSpeechVideos.indexOfFirst { it.id == videoInfo.id }
            binding.numLecture.text = "${index + 1}/${liveSpeechVideos.size}"
            items.addAll(liveSpeechVideos)
            // The flag makes the scroll happen once per holder, so later refresh calls leave the
            // user's position alone; post defers it until the list can lay out.
            if (needScrollToCurrent && index >= 0) {
                needScrollToCurrent = false
                binding.brotherVideos.post {
                    binding.brotherVideos.scrollToPosition(index)
                }
            }
        }
        binding.brotherVideos.adapter?.notifyDataSetChanged()
    }

    private fun onSpeechClick(info: VideoParentLiveSpeechInfo, view: View) {
        WebSettingUtil.jumpToPage(view.context, info.page)
    }

    init {
        // Goes through the setter so the first bindVideoInfo runs here.
        videoInfo = value
        val adapter = MultiTypeAdapter(items)
        // The binder receives the id from construction, not later videoInfo values.
        adapter.register(object : VideoDetailLiveBrotherBinder(value.id) {
            override fun onBeanClick(info: VideoDetailInfo) {
                // A copy is passed so the receiver gets an instance separate from the adapter's
                // item.
                onDetailInfoChanged(info.copy())
            }
        })
        binding.brotherVideos.adapter = adapter
        binding.brotherVideos.setHasFixedSize(true)
        updateVideoList()
        // 头部广告
        binding.ad0.setOnClickListener { view ->
            WebSettingUtil.jumpToPage(
                view.context,
                "",
                videoInfo.info?.header_ad!!.img,
                videoInfo.info?.header_ad!!.page
            )
        }
        // 广告
        binding.adLayout.setOnClickListener { view ->
            WebSettingUtil.jumpToPage(
                view.context,
                videoInfo.info?.advertising!!.page
            )
        }
        // 标题展开/收起
        binding.summaryLayout.setOnClickListener { view ->
            val isCollapsed = binding.summary.maxLines == Int.MAX_VALUE
            // isCollapsed is true when maxLines is Int.MAX_VALUE; that state switches to one line
            // with the arrow at 180 and a 29dp end margin, otherwise it goes back to unlimited
            // lines, 0 rotation and no margin.
            binding.summary.maxLines = if (!isCollapsed) Int.MAX_VALUE else 1
            binding.summaryMore.rotation = if (isCollapsed) 180f else 0f
            // marginEnd = 29.dp
            binding.summary.updateLayoutParams<FrameLayout.LayoutParams> {
                updateMarginsRelative(end = if (isCollapsed) DensityUtils.dp2px(fragment.requireActivity(), 29f) else 0)
            }
        }
        // Toggles the introduction between two lines and unlimited, swapping the label between the
        // two vertical captions.
        binding.talkerSummaryLayout.setOnClickListener {
            // maxLine = 2 <---> any
            val isCollapsed = binding.talkerSummaryText.maxLines == Int.MAX_VALUE
            binding.talkerSummaryText.maxLines = if (!isCollapsed) Int.MAX_VALUE else 2
            binding.talkerSummaryMoreText.text = if (isCollapsed) "展\n开" else "收\n起"
            binding.talkerSummaryMoreIcon.rotation = if (isCollapsed) 180f else 0f
        }
        bindIntroduction(binding)
    }

    /**
     * Removes itself on its first layout change, so it acts once per registration, after the rich
     * text is laid out.
     */
    private class TitleLineCountListener(private val binding: ItemVideoDetailBinding) :
        View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            // One line or less hides divider, label and icon together; two or more shows them.
            val moreActionVisibility = if (binding.talkerSummaryText.lineCount < 2) View.GONE else View.VISIBLE
            binding.talkerSummaryMoreDivider.visibility = moreActionVisibility
            binding.talkerSummaryMoreText.visibility = moreActionVisibility
            binding.talkerSummaryMoreIcon.visibility = moreActionVisibility
        }
    }

    /**
     * Reruns all three bindings from the current videoInfo; the scroll-to-current step does not
     * repeat.
     */
    fun refresh() {
        updateVideoList()
        this.bindVideoInfo(videoInfo)
        bindIntroduction(binding)
    }

    private fun bindIntroduction(binding: ItemVideoDetailBinding) {
        // Only the first talker's info is shown; null or blank hides both the badge and the
        // layout.
        val talkerInfo = videoInfo.info?.talker?.firstOrNull()?.info
        if (talkerInfo.isNullOrBlank()) {
            binding.talkerSummaryBadge.visibility = View.GONE
            binding.talkerSummaryLayout.visibility = View.GONE
            return
        }
        binding.talkerSummaryBadge.visibility = View.VISIBLE
        binding.talkerSummaryLayout.visibility = View.VISIBLE
        // Paragraph tags are renamed before parsing; a tapped image opens the photo route with
        // that image's URL and the video title.
        RichText.from(
                talkerInfo.replace("<p>", "<pp>").replace("</p>", "</pp>")
            )
                .bind(binding)
                .imageClick { images, position ->
                    Router.getInstance().build("/view/photo")
                        .withString("url", images[position] as String)
                        .withString("title", videoInfo.title)
                        .navigation()
                }
                .done {
                    // 布局完成后按行数决定是否显示展开按钮
                    binding.talkerSummaryText.addOnLayoutChangeListener(TitleLineCountListener(binding))
                }
                .into(binding.talkerSummaryText)
    }

    override fun onPublisherClick(publisher: Publisher) {
        WebSettingUtil.jumpToPage(fragment.requireContext(), publisher.page)
    }

    override fun onPublisherFollow(publisher: Publisher) {
        // Runs in the fragment's scope, calling updatePublisher before and after the toggle so the
        // view is refreshed on both sides of it.
        fragment.fragmentScope.launch {
            updatePublisher(publisher)
            followHelper.togglePublisherSubscription(publisher, fragment.requireContext())
            updatePublisher(publisher)
        }
    }

    override fun onTalkerClick(talker: Talker) {
        // A non-blank unavailableMsg shows a toast instead of opening the detail page.
        if (!talker.unavailableMsg.isNullOrBlank()) {
            ToastUtil.showToast(fragment, talker.unavailableMsg)
        } else {
            Router.getInstance().build("/talker/detail").withParcelable("detail", talker).navigation()
        }
    }

    override fun onTalkersClick(talkers: List<Talker>) {
        // Shows every talker in a dialog.
        TalkersDialog(fragment.requireContext(), talkers).show()
    }

}
