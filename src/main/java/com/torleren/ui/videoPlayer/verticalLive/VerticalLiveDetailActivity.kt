/*
 * Hosts a vertical live detail screen. It opens a chat room client for the LiveDetailInfo passed
 * in the Intent, creates the LiveViewModel and adds VerticalLiveDetailFragment. Each
 * LivePlayerControl call is forwarded to the first attached fragment that implements it, or to
 * NoOpLivePlayerControl. A fragment lifecycle callback connects any ChatRoomFragment to the chat
 * room and turns local danmaku into chat comments. The chat room connects in onCreate and
 * onResume, closes in onStop and is released in onDestroy.
 */
package com.torleren.ui.videoPlayer.verticalLive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.ViewAdLoader
import com.torleren.bean.live.LiveComment
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.services.MediaServiceManager
import com.torleren.ui.videoPlayer.liveDetail.NoOpLivePlayerControl
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.PolyvChatRoom
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveDetailDataSource
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.ui.videoPlayer.verticalLive.liveDetail.ChatRoomFragment
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.launch
import player.LivePlayerControl

/**竖屏直播*/
class VerticalLiveDetailActivity : BaseActivity(), LivePlayerControl {

    companion object {

        const val EXTRA_DETAIL = "detail"

        /**
         * onCreate requires the detail under EXTRA_DETAIL. The album goes under the "liveAlbum"
         * key, which this activity does not read.
         */
        fun createIntent(context: Context, detailInfo: LiveDetailInfo, liveAlbum: LiveAlbum?): Intent {
            return Intent(context, VerticalLiveDetailActivity::class.java).apply {
                putExtra(EXTRA_DETAIL, detailInfo)
                putExtra("liveAlbum", liveAlbum)
            }
        }
    }

    /**
     * The lookup runs once on first access and is cached. If a player method is called before a
     * LivePlayerControl fragment is attached, NoOpLivePlayerControl stays as the host for the
     * activity's lifetime.
     */
    private val host: LivePlayerControl by lazy {
        supportFragmentManager.fragments.firstOrNull {
            it is LivePlayerControl
        } as? LivePlayerControl ?: NoOpLivePlayerControl
    }

    override fun getContainerView(): ViewGroup? {
        return host.getContainerView()
    }

    override fun setLayoutMode(mode: Int) {
        host.setLayoutMode(mode)
    }

    override fun setLiveTitle(title: CharSequence?) {
        host.setLiveTitle(title)
    }

    override fun getChatManager(): PolyvChatManager? {
        return host.getChatManager()
    }

    override fun setMuted(muted: Boolean) {
        host.setMuted(muted)
    }

    override fun getOverlayContainer(): ViewGroup? {
        return host.getOverlayContainer()
    }

    override fun setFullScreen(fullScreen: Boolean) {
        host.setFullScreen(fullScreen)
    }

    override fun getSessionId(): String? {
        return host.getSessionId()
    }

    override fun getVideoView(): PolyvCommonVideoView<*, *>? {
        return host.getVideoView()
    }

    /**
     * Assigned in onCreate; onResume, onStop and onDestroy all use it and rely on that assignment
     * having happened.
     */
    lateinit var  chatRoomClient : PolyvChatRoom
    /**
     * Filled in by the lifecycle callback when a ChatRoomFragment attaches.
     */
    private var chatRoomFragment : ChatRoomFragment? = null



    override fun isPlaying(): Boolean {
        return host.isPlaying()
    }

    override fun seekTo(position: Int) {
        host.seekTo(position)
    }

    override fun isPlayerReady(): Boolean {
        return host.isPlayerReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vertical_live)
        // Throws if the activity was started without EXTRA_DETAIL, for example not through
        // createIntent.
        val detail = intent.getParcelableExtra<LiveDetailInfo>(EXTRA_DETAIL)!!
        this.chatRoomClient  = PolyvChatRoom(this, detail)
        this.chatRoomClient.connect(true)

        // The factory builds a LiveViewModel from this activity's intent whatever class is
        // requested. It runs only when no instance is stored under DetailViewModel.TAG, so an
        // existing instance in viewModelStore is reused.
        val viewModel: LiveViewModel =
            ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(aClass: Class<T>): T {
                    return LiveViewModel(
                        this@VerticalLiveDetailActivity,
                        LiveDetailDataSource(intent)
                    ) as T
                }
            }).get(DetailViewModel.TAG, LiveViewModel::class.java)

        // commit() runs asynchronously, so the lifecycle callback registered next is already in
        // place when fragments attach.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl, VerticalLiveDetailFragment())
            .commit()

        // The true argument makes the callback recursive, so a ChatRoomFragment nested in child
        // fragment managers is also caught.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object :
            FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                super.onFragmentAttached(fm, f, context)
                if (f is ChatRoomFragment){
                    this@VerticalLiveDetailActivity.chatRoomFragment = f
                    // Each attach adds the fragment's listener, while localDanmakuListener is
                    // replaced and always points at the latest attached fragment.
                    chatRoomClient.listeners.add(f.chatRoomListener)
                    //弹幕转为聊天消息显示在聊天室
                    chatRoomClient.localDanmakuListener = { info: DanmakuInfo ->
                        val user = AppServiceLocator.userHolder.currentUser
                        f.addComment(
                            LiveComment(
                                0,
                                user?.uid ?: 0,
                                info.mid,
                                user?.username ?: "",
                                info.content,
                                info.time,
                                user?.headimgurl
                            )
                        )
                    }
                }

            }


        }, true)

        // The popup ad request uses this activity, the value 1 and the live id. liveInfo must
        // already hold a value, or the assertion throws. The ad is shown only when the fetch
        // returns one.
        lifecycleScope.launch {
            ViewAdLoader
                .fetchPopupAd(
                    this@VerticalLiveDetailActivity,
                    1,
                    viewModel.liveInfo.value!!.id
                )
                ?.show(this@VerticalLiveDetailActivity)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The chat room is released only after super.onDestroy has run.
        this.chatRoomClient.release()
        MediaServiceManager.stopOtherServices(this, null)
    }

    override fun onResume() {
        super.onResume()
        this.chatRoomClient.connect(true)
        // Other media services are stopped again each time the screen returns to the foreground,
        // alongside the chat room reconnect.
        MediaServiceManager.stopOtherServices(this, null)
    }

    override fun onStop() {
        super.onStop()
        // The chat room closes whenever the screen is no longer visible, and onResume reconnects
        // it.
        this.chatRoomClient.close(0)
    }



}
