/*
 * Adds live-room behaviour on top of the chat-client activity: an optional question tab with a
 * badge, a bottom comment bar that shows or hides with the selected page, and sending comments
 * through the chat room. Fragments that implement CommentSentListener are captured as they attach,
 * and they are told about questions that were sent. The user LiveData drives the VIP badge beside
 * the comment bar. When a new intent names a different live id, every fragment is removed before
 * the intent is replaced.
 */
package com.torleren.ui.videoPlayer.liveDetail;

import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.badgeview.BGABadgeAppCompatTextView;

import com.torleren.app.LiveSendCommentDialog;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.user.User;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.component_live.R;
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveChatRoomWebViewFragment;
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveDetailNewFragment;
import com.torleren.ui.videoPlayer.liveDetail.webview.LivePptInfoWebViewFragment;
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveSpeechDraftFragment;
import com.torleren.util.DensityUtil;
import com.torleren.util.DurationFormatter;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.ToastUtil;
import com.torleren.util.VipBadgeRenderer;

import java.util.List;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 直播间播放器Activity基类
 */
public abstract class BaseIjkLiveDetailActivity extends BaseIjkLiveDetailChatClientActivity {

    /**
     * Request code passed to the login route, so a result from the login screen can be matched to
     * this activity.
     */
    public static final int loginRequestCode = 23;
    /**
     * Assigned by the fragment attach listener and read only after a question is sent; it stays
     * null until an attached fragment implements the interface.
     */
    public CommentSentListener commentSentListener;
    /**
     * Kept so that each new live info can first detach the observer it registered last time, which
     * avoids stacking duplicate observers on the same LiveData.
     */
    private Observer<User> userAvatarObserver;

    public static void applyOverlay(BaseIjkLiveDetailActivity activity, View chatView, boolean overlay) {
        activity.applyOverlayStyle(chatView, overlay);
    }

    public static LiveDetailQuestionFragment newQuestionFragment(LiveDetailInfo info) {
        return LiveDetailQuestionFragment.newInstance(info);
    }

    /**
     * Overlay mode makes the tab bar transparent and flat and shows the send bar; otherwise the
     * bar is white with 4dp elevation and the send bar is hidden.
     */
    public final void applyOverlayStyle(View sendView, boolean overlay) {
        View tabLayout = binding.tabs;
        if (overlay) {
            tabLayout.setBackgroundColor(Color.TRANSPARENT);
            ViewCompat.setElevation(tabLayout, 0F);
            sendView.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setBackgroundColor(Color.WHITE);
            ViewCompat.setElevation(tabLayout, DensityUtil.dp2px(4));
            sendView.setVisibility(View.GONE);
        }
    }

    /**
     * Adds the question page only for Polyv live rooms, then registers an observer that redraws
     * tab badges whenever the adapter changes.
     */
    public void initQuestionTab() {
        LiveDetailInfo detailInfo = getVideoInfo();
        if (detailInfo.isPolyvLive()) {
            //添加问答列表
            mAdapter.appendPage(LiveDetailQuestionFragment.class, getString(R.string.livingDetail_question),
                    () -> newQuestionFragment(detailInfo));
            mAdapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    // Badges are refreshed through the task executor, not inside onChanged itself,
                    // because they read tab views that the change is updating.
                    AppTaskExecutor.INSTANCE.post(this::refreshTabBadges);
                }

                public final void refreshTabBadges() {
                    // The tab layout's first child is taken as the strip that holds one
                    // badge-capable text view per tab.
                    ViewGroup tabContainer = (ViewGroup) binding.tabs.getChildAt(0);
                    //移除所有角标
                    for (int i = 0; i < tabContainer.getChildCount(); i++) {
                        ((BGABadgeAppCompatTextView) tabContainer.getChildAt(i)).hiddenBadge();
                    }
                    //为问答页添加角标
                    int index = mAdapter.indexOfClass(LiveDetailQuestionFragment.class);
                    // The index is range-checked because indexOfClass returns a negative value
                    // when the page is missing, and the strip may hold fewer tabs than the
                    // adapter.
                    if (index >= 0 && index < tabContainer.getChildCount())
                        ((BGABadgeAppCompatTextView) tabContainer.getChildAt(index)).showDrawableBadge(BadgeBitmapHelper.Companion.createBadge(BaseIjkLiveDetailActivity.this, detailInfo.getPrivateChatPrompt().getBadgeText()));
                }
            });
            //通知数据改变
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens the comment dialog for signed-in users only; anyone else is sent to the login gateway.
     */
    private void onChatClicked(View sendView) {
        //1、未登录 到登录页
        if (AppServiceLocator.getUserHolder().getCurrentUser() == null) {
            ARouter.getInstance().build("/user/loginGateway").navigation(this, loginRequestCode);
            return;
        }

        LiveSendCommentDialog commentDialog = new LiveSendCommentDialog(this, false);
        commentDialog.setHintRes(R.string.videoDetail_add_chat);
        // The lambda captures commentDialog, so sendComment can dismiss the same dialog that was
        // shown.
        commentDialog.setCallback((dialog, text) -> sendComment(commentDialog, dialog, text));
        commentDialog.show();
    }

    /**
     * Sends according to the current page. The question page sends message type 2 and the chat
     * page sends type 1, each stamped with the player position as formatted seconds. Any other
     * page counts as success and only closes the dialog.
     */
    private void sendComment(LiveSendCommentDialog commentDialog, LiveSendCommentDialog dialog, String text) {
        boolean success;
        //如果当前切换到问答页
        Class<?> aClass = mAdapter.getPageClass(binding.vpContent.getCurrentItem());
        if (LiveDetailQuestionFragment.class.isAssignableFrom(aClass)) {
            success = getChatRoom().sendMessage(text, 2, DurationFormatter.formatSeconds(getMediaViewInstaller().playerFragment.getMediaControl().getCurrentPosition()));
            if (success) {
                // Only question sends notify the captured listener; this needs an attached
                // CommentSentListener fragment, since the field is otherwise null.
                commentSentListener.onCommentSent(text);
            }
        } else if (LiveChatRoomWebViewFragment.class.isAssignableFrom(aClass)) {
            success = getChatRoom().sendMessage(text, 1, DurationFormatter.formatSeconds(getMediaViewInstaller().playerFragment.getMediaControl().getCurrentPosition()));
        } else {
            success = true;
        }

        if (success) {
            commentDialog.dismiss();
        } else {
            //聊天发送失败
            ToastUtil.show(this, "发送失败");
        }
    }

    /**
     * Runs for every fragment attach, so the listener ends up as the fragment that attached most
     * recently and implements the interface.
     */
    private void captureCommentSentListener(FragmentManager fm, Fragment f) {
        if (f instanceof CommentSentListener) {
            commentSentListener = (CommentSentListener) f;
        }
    }

    public final void bindUserAvatar(@NotNull LiveDetailInfo info) {
        ImageView userAvatar = addCommentViewBinding.vipLevel;
        //绑定用户头像
        if (userAvatarObserver != null)
            AppServiceLocator.getUserHolder().getUserLiveData().removeObserver(userAvatarObserver);
        // The observer closes over the current vipLevel view, and the info argument itself is not
        // read.
        userAvatarObserver = user -> showUserAvatar(userAvatar, user);
        AppServiceLocator.getUserHolder().getUserLiveData().observe(this, userAvatarObserver);
    }

    /**
     * 展示用户头像
     */
    private void showUserAvatar(ImageView userAvatar, User user) {
        // If the renderer returns no badge, for example because there is no user, the view is
        // hidden instead of left showing an earlier badge.
        Drawable badge = VipBadgeRenderer.INSTANCE.getUserBadgeDrawable(this, user, true);
        if (badge != null) {
            userAvatar.setVisibility(View.VISIBLE);
            userAvatar.setImageDrawable(badge);
        } else {
            userAvatar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so that fragments attached or restored during the base
        // setup are captured as well.
        getSupportFragmentManager().addFragmentOnAttachListener(
                (fm, f) -> captureCommentSentListener(fm, f)
        );
        super.onCreate(savedInstanceState);

        int ask = getVideoInfo().isAsk();
        // A value of -2 from isAsk skips the question tab entirely.
        if (ask != -2)
            this.initQuestionTab();

        //聊天点击事件
        addCommentViewBinding.getRoot().setOnClickListener(this::onChatClicked);
        // Reads the class of the current item to decide whether the send bar overlays the page:
        // shown on chat, shown on questions only for some users, and hidden everywhere else.
        binding.vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position){
                ConstraintLayout chatView = addCommentViewBinding.getRoot();
                Class<?> aClass = mAdapter.getPageClass(binding.vpContent.getCurrentItem());
                if (LiveDetailNewFragment.class.isAssignableFrom(aClass)) {
                    applyOverlay(BaseIjkLiveDetailActivity.this, chatView, false);
                } else if (LivePptInfoWebViewFragment.class.isAssignableFrom(aClass)) {
                    applyOverlay(BaseIjkLiveDetailActivity.this, chatView, false);
                } else if (LiveSpeechDraftFragment.class.isAssignableFrom(aClass)) {
                    applyOverlay(BaseIjkLiveDetailActivity.this, chatView, false);
                } else if (LiveChatRoomWebViewFragment.class.isAssignableFrom(aClass)) {
                    applyOverlay(BaseIjkLiveDetailActivity.this, chatView, true);
                } else if (LiveDetailQuestionFragment.class.isAssignableFrom(aClass)) {
                    User user = AppServiceLocator.getUserHolder().getCurrentUser();
                    //显示悬浮视图
                    applyOverlay(BaseIjkLiveDetailActivity.this, chatView, user != null && ArraysKt.contains(com.torleren.bean.vip.User.Companion.getMoreOfPlatinum(), user.getMid()));
                } else {
                    applyOverlay(BaseIjkLiveDetailActivity.this, chatView, false);
                }
            }
        });
        //默认隐藏发送框
        applyOverlayStyle(addCommentViewBinding.getRoot(), false);
        //绑定用户头像
        viewModel.getLiveInfo().observe(this, this::bindUserAvatar);

    }


    @Override
    public void setIntent(Intent newIntent) {
        // Compares the incoming "detail" parcelable id with the current one, so re-sending the
        // same live room keeps its fragments.
        if (newIntent.<LiveDetailInfo>getParcelableExtra("detail").getId() != getVideoInfo().getId()) {
            FragmentManager fm = getSupportFragmentManager();
            List<Fragment> fragments = fm.getFragments();
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment fragment : fragments) {
                ft.remove(fragment);
            }
            //提交事务
            ft.commitNowAllowingStateLoss();
        }
        super.setIntent(newIntent);
    }

    public void addLinkMicFragment(String sessionId, boolean chatHint) {
        // Places the link-mic fragment in fl_linkMic under the tag "linkMic"; commit() runs the
        // change later, not right away.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_linkMic, PolyvLinkMicParentPortraitFragment.newInstance(chatHint), "linkMic")
                .commit();
    }
}
