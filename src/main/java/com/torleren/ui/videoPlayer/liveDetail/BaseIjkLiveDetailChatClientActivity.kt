/*
 * Builds the live-stream detail screen inside the base video detail layout: a tabbed pager of
 * detail, optional hookup-platform, speech-draft, PPT and comment pages, plus a bottom comment bar
 * and an ad fragment. A lazily created chat room follows the activity lifecycle: it connects in
 * onStart, closes in onStop and is released in onDestroy. A result for REQUEST_CODE_CHAT makes the
 * room send its login again. Fragment attach hooks route the room's danmaku to whichever attached
 * fragment implements DanmakuListener, and its radio messages to the chat web view fragment's
 * marquee.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.ViewPagerTabBinder
import com.torleren.component_live.R
import com.torleren.component_live.databinding.IncludeIjkLiveDetailBinding
import com.torleren.component_live.databinding.PlaceHolderAddCommentEmojiBinding
import com.torleren.ui.videoPlayer.BaseContentDlnaVolumeVideoDetailActivity
import com.torleren.ui.videoPlayer.BaseContentVideoDetailActivity
import com.torleren.ui.videoPlayer.installer.BaseMediaViewInstaller
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.ChatRoom
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.ChatRoomClient
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.PolyvChatRoom
import com.torleren.ui.videoPlayer.liveDetail.installer.LiveDetailMediaInstaller
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveDetailDataSource
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.webview.HookupPlatformWebViewFragment
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveChatRoomWebViewFragment
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveDetailNewFragment
import com.torleren.ui.videoPlayer.liveDetail.webview.LivePptInfoWebViewFragment
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveSpeechDraftFragment
import com.torleren.ui.videoPlayer.videoView.DanmakuListener
import com.torleren.view.FragmentInstancePagerAdapter
import dorrobex.SdkInitializer

/**
 * 直播详情 Ijk 详情直播弹幕聊天
 */
@Suppress("PropertyName")
abstract class BaseIjkLiveDetailChatClientActivity :
    BaseContentDlnaVolumeVideoDetailActivity<LiveDetailInfo, LiveViewModel>(),
    EnterTypeListener {
    lateinit var binding: IncludeIjkLiveDetailBinding
    lateinit var mAdapter: FragmentInstancePagerAdapter

    /**
     * 评论view
     */
    lateinit var addCommentViewBinding: PlaceHolderAddCommentEmojiBinding

    /**
     * Built on the first read of chatRoom, so getVideoInfo() must already return data by then. For
     * platform 2 the SDK is initialized with the channel before the PolyvChatRoom is constructed;
     * any other value gets a ChatRoomClient.
     */
    private val chatRoomLazy = lazy<ChatRoom> {
        getVideoInfo().run {
            if (platform == 2/*保利威视*/) {
                // 保利威视直播
                SdkInitializer.initialize(channel)
                PolyvChatRoom(this@BaseIjkLiveDetailChatClientActivity, this)
            } else {
                ChatRoomClient(this)
            }
        }
    }

    val chatRoom: ChatRoom by chatRoomLazy

    override fun createInstaller(): BaseMediaViewInstaller<LiveDetailInfo> {
        return LiveDetailMediaInstaller(this)
    }

    /**
     * The fixed key means the factory runs only when the viewModelStore holds no model under that
     * key. Later calls, including after the activity is recreated with a retained store, return
     * the stored LiveViewModel.
     */
    override fun createViewModel(): LiveViewModel {
        return ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return LiveViewModel(
                    this@BaseIjkLiveDetailChatClientActivity,
                    LiveDetailDataSource(intent)
                ) as T
            }
        }).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    /**
     * The detail page comes first and the comment page last. Speech-draft and PPT pages are
     * inserted at index 1 once liveInfo arrives. For example, [Detail, Hookup, Comment] receiving
     * both URLs becomes [Detail, Speech, Hookup, Comment], and then [Detail, PPT, Speech, Hookup,
     * Comment].
     */
    fun setupPages(pager: ViewPager) {
        val data = getVideoInfo()

        mAdapter = FragmentInstancePagerAdapter(supportFragmentManager).apply {
            appendPage(
                LiveDetailNewFragment::class.java,
                getString(R.string.livingDetail_detail)
            ) {
                LiveDetailNewFragment.newInstance(data)
            }

            // The hookup-platform page is added only when both its URL and its title are
            // non-blank.
            data.hookupplatform_url
                ?.takeIf { !it.isBlank() }
                ?.takeIf { !data.hookupplatform_title.isNullOrBlank() }
                ?.let {
                    appendPage(
                        HookupPlatformWebViewFragment::class.java,
                        data.hookupplatform_title
                    ) {
                        HookupPlatformWebViewFragment.newInstance(data)
                    }
                }

            viewModel.liveInfo.observe(this@BaseIjkLiveDetailChatClientActivity) {
                // liveInfo can emit more than once, so the indexOfClass check keeps each optional
                // page from being inserted twice.
                if (indexOfClass(LiveSpeechDraftFragment::class.java) < 0) {
                    // 演讲稿
                    if (!it.speech_draft_url.isNullOrBlank()) {
                        addPage(1, LiveSpeechDraftFragment::class.java, "演讲稿") {
                            LiveSpeechDraftFragment()
                        }
                        notifyDataSetChanged()
                    }
                }

                if (indexOfClass(LivePptInfoWebViewFragment::class.java) < 0) {
                    // PPT
                    if (!it.ppt_url.isNullOrBlank()) {
                        addPage(1, LivePptInfoWebViewFragment::class.java, "PPT") {
                            LivePptInfoWebViewFragment()
                        }
                        notifyDataSetChanged()
                    }
                }
            }

            appendPage(
                LiveChatRoomWebViewFragment::class.java,
                getString(R.string.livingDetail_comment)
            ) {
                LiveChatRoomWebViewFragment.newInstance(data)
            }
        }
        pager.adapter = mAdapter
    }


    /**
     * Relies on createInstaller having returned a LiveDetailMediaInstaller.
     */
    override fun onEnterType(enterType: Int) {
        (installer as LiveDetailMediaInstaller).onEnterType(enterType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The login is resent for this request code whatever the resultCode is.
        if (requestCode == REQUEST_CODE_CHAT) {
            chatRoom.sendLogin()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated straight into the base activity's content container, so the pager
        // exists before setupPages runs.
        binding = IncludeIjkLiveDetailBinding.inflate(layoutInflater, (this as BaseContentVideoDetailActivity<*, *>).binding.contentContainer, true)
        setupPages(binding.vpContent)
        binding.tabs.tabBinder = ViewPagerTabBinder(binding.vpContent)
        binding.tabs.setupWithViewPager(binding.vpContent, true)

        addCommentViewBinding =
            PlaceHolderAddCommentEmojiBinding.inflate(layoutInflater, (this as BaseContentVideoDetailActivity<*, *>).binding.toolbarContainerBottom, true)

        // The fragment manager restores fragments on recreation, so the tag lookup stops a second
        // ad fragment from being added.
        if (supportFragmentManager.findFragmentByTag("ad") == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.v_root, LiveAdFragment(), "ad")
                .commit()
        }

        // Handles a LiveChatRoomWebViewFragment that was restored and attached before the attach
        // listener below was registered. The listener covers only attaches that happen afterwards.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is LiveChatRoomWebViewFragment) {
                chatRoom.onRadio = { message ->
                    runOnUiThread {
                        fragment.showMarquee(message)
                    }
                }
            }
        }

        viewModel.liveInfo.observe(this) {
            // 改变标题
            title = it.title
        }

        // Passing false limits these callbacks to fragments held directly by
        // supportFragmentManager, not to nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentAttached(
                fm: FragmentManager,
                f: Fragment,
                context: Context
            ) {
                super.onFragmentAttached(fm, f, context)
                if (f is DanmakuListener) {
                    // Only one danmaku handler is held, so the most recently attached
                    // DanmakuListener receives the messages.
                    chatRoom.onDanmaku = { data ->
                        f.onDanmaku(data)
                    }
                }
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                super.onFragmentDetached(fm, f)
                if (f is DanmakuListener) {
                    // Sets a no-op handler after detach, so danmaku arriving while no listener is
                    // attached are dropped.
                    chatRoom.onDanmaku = { }
                }
            }

        }, false)

        supportFragmentManager.addFragmentOnAttachListener { fragmentManager, fragment ->
            if (fragment is LiveChatRoomWebViewFragment) {
                // The marquee update is posted with runOnUiThread so it reaches the fragment on
                // the UI thread whichever thread delivers the radio message.
                chatRoom.onRadio = { message ->
                    runOnUiThread {
                        fragment.showMarquee(message)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy(), so this also creates the lazy chat room if nothing has
        // read it yet.
        chatRoom.release()
    }

    override fun onStart() {
        super.onStart()
        // Called on every start, so the room reconnects each time the activity becomes visible
        // again after onStop closed it.
        chatRoom.connect(true)
    }

    override fun onStop() {
        super.onStop()
        chatRoom.close(0)
    }

    companion object {
        /**
         * Checked in onActivityResult to trigger chatRoom.sendLogin().
         */
        const val REQUEST_CODE_CHAT = 23
    }

}
