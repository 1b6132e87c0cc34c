/*
 * Renders a video's header rows from one VideoAndDownloadInfo and forwards taps to four abstract
 * callbacks that subclasses implement. bindVideoInfo can be called again for each new detail:
 * every row is reset, hidden when its data is missing and shown otherwise. The publisher from the
 * latest bind is kept in a field, and the two listeners set up once in init read that field at tap
 * time. The talker row gets a fresh listener on each bind. updatePublisher is public so the
 * subscribe box can be redrawn after a follow change without rebinding everything.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.user.Talker
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.component_video.R
import com.torleren.component_video.databinding.ItemVideoDetailBinding

/**
 * Fills the video detail header (title, play count, summary, ads, publisher and talkers) from a
 * [VideoAndDownloadInfo], and hands the clicks on publisher and talkers to the subclass.
 */
abstract class BaseDetailHolder(
    protected val context: Context,
    protected val binding: ItemVideoDetailBinding
) {

    /**
     * Null before the first bind or when the detail has no publisher; taps on the publisher row
     * then do nothing.
     */
    private var publisher: Publisher? = null

    init {
        binding.talkerInfo.root.setOnClickListener { publisher?.let { onPublisherClick(it) } }
        binding.talkerInfo.subscribeBox.setOnClickListener { publisher?.let { onPublisherFollow(it) } }
    }

    fun bindVideoInfo(value: VideoAndDownloadInfo) {
        val info = value.info
        binding.title.text = value.title
        // A missing detail or counter shows "0".
        binding.playCount.text = context.getString(R.string.videoDetail_playCount, info?.viewCounter ?: "0")
        val summary = value.summary
        binding.summary.text = summary
        // Null, empty and whitespace-only summaries hide the row.
        binding.summaryLayout.visibility = if (summary.isNullOrBlank()) View.GONE else View.VISIBLE

        // 头部广告
        val headerAdImg = info?.header_ad?.img
        binding.ad0.visibility = if (headerAdImg == null) View.GONE else View.VISIBLE
        if (headerAdImg != null) {
            loadImage(binding.ad0, headerAdImg, R.drawable.video_detail_recommend)
        }
        // 广告
        val advertising = info?.advertising
        // Shown only when the advertising has a page; the two texts are set either way, and are
        // null when there is no advertising.
        binding.adLayout.visibility = if (advertising?.page == null) View.GONE else View.VISIBLE
        binding.adContent.text = advertising?.content
        binding.adGo.text = advertising?.button

        bindPublisher(info?.publisher)
        bindTalkers(info?.talker.orEmpty())
    }

    private fun bindPublisher(publisher: Publisher?) {
        this.publisher = publisher
        val header = binding.talkerInfo
        if (publisher == null) {
            header.root.visibility = View.GONE
            return
        }
        header.root.visibility = View.VISIBLE
        header.nameText.text = publisher.source_name
        // The summary is used only when the slogan is null, not when it is blank.
        header.briefSummary.text = publisher.slogan ?: publisher.summary
        loadImage(header.cover, publisher.icon, R.drawable.video_detail_recommend)
        updatePublisher(publisher)
    }

    /** Shows the publisher's subscription state on the subscribe box. */
    fun updatePublisher(publisher: Publisher) {
        val box = binding.talkerInfo.subscribeBox
        val subscribed = publisher.isSubscribed()
        box.isChecked = subscribed
        box.setText(if (subscribed) R.string.publisher_subscribed else R.string.publisher_subscribe)
        // A publisher that may not be unsubscribed hides the box once subscribed.
        box.visibility = if (subscribed && publisher.isDisableUnsubscribe()) View.GONE else View.VISIBLE
    }

    private fun bindTalkers(talkers: List<Talker>) {
        val group = binding.talkers
        if (talkers.isEmpty()) {
            group.root.visibility = View.GONE
            return
        }
        group.root.visibility = View.VISIBLE
        // There are six fixed slots: three talkers, for example, fill cover0 to cover2 and hide
        // the other three.
        val covers = listOf(group.cover0, group.cover1, group.cover2, group.cover3, group.cover4, group.cover5)
        covers.forEachIndexed { index, cover ->
            val talker = talkers.getOrNull(index)
            cover.visibility = if (talker == null) View.GONE else View.VISIBLE
            if (talker != null) {
                loadImage(cover, talker.icon ?: talker.cover, R.drawable.video_detail_recommend)
            }
        }
        // Eight talkers show six avatars plus the more icon; exactly six show no more icon.
        group.moreIcon.visibility = if (talkers.size > covers.size) View.VISIBLE else View.GONE
        group.nameText.text = talkers.mapNotNull { it.name }.joinToString("、")
        // The brief appears only for a single talker and is cleared otherwise.
        group.briefSummary.text = if (talkers.size == 1) talkers[0].brief else null
        group.root.setOnClickListener {
            // One talker goes to onTalkerClick; two or more go to onTalkersClick with the list
            // captured at bind time.
            if (talkers.size == 1) onTalkerClick(talkers[0]) else onTalkersClick(talkers)
        }
    }

    private fun loadImage(view: ImageView, url: String?, placeholder: Int) {
        // The same drawable is shown while loading and when loading fails.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    abstract fun onPublisherClick(publisher: Publisher)

    abstract fun onPublisherFollow(publisher: Publisher)

    abstract fun onTalkerClick(talker: Talker)

    abstract fun onTalkersClick(talkers: List<Talker>)
}
