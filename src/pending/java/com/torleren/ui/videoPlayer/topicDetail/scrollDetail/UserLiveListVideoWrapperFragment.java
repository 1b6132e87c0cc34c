/*
 * Holds the actual video player as a child fragment and hands it the play state and the header
 * click listener. When its view is made it reuses a tagged child player if one exists, or creates
 * one by the video's orientation. It also shows a reward button when the video has a room id above
 * zero: the button opens a gift dialog, and a gift chosen there comes back through sendGift and is
 * added to the gift panel. Position and playing queries go to the child player and report 0 or
 * false while there is none.
 */
package com.torleren.ui.videoPlayer.topicDetail.scrollDetail;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.message.GiftMessageContent;
import com.torleren.bean.user.User;
import com.torleren.bean.userLive.UserLiveGift;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.component_ugcplay.R;
import com.torleren.module.UserHolder;
import com.torleren.ui.videoPlayer.topicDetail.TopicVideoGiftDialogFragment;
import com.torleren.ui.videoPlayer.topicDetail.videoView.IjkListVideoViewFragment;
import com.torleren.ui.videoPlayer.topicDetail.videoView.IjkVideoViewFragment;
import com.torleren.ui.videoPlayer.videoView.BaseMediaViewFragment;
import com.torleren.ui.videoPlayer.videoView.EmptyMediaViewPresenter;

import lib.core.service.locator.AccountManager;
import lib.core.ui.video.widget.gift.GiftPanelPresenter;
import lib.core.ui.video.player.VideoPlayerControl;
import lib.core.image.ImageBindingAdapter;

import io.rong.imlib.model.UserInfo;

public class UserLiveListVideoWrapperFragment extends BaseMediaViewFragment<LiveTopicFeedVideo, EmptyMediaViewPresenter<LiveTopicFeedVideo>> implements VideoPlayerControl {
	private static final String FRAGMENT_TAG = "UserLiveListVideoFragment";
	/**
	 * Kept so a play state set before the child player exists can still be passed on to it later.
	 */
	private VideoPlayState playState2;
	private BaseMediaViewFragment<LiveTopicFeedVideo, ?> playerFragment;
	private TopicVideoGiftDialogFragment giftDialog;
	private GiftPanelPresenter mGiftPanelPresenter;
	/**
	 * Stored so a list player created or found later receives it, because the activity sets it
	 * before this fragment has a view.
	 */
	private View.OnClickListener playerClickListener;
	private final UserHolder userHolder = AccountManager.getUserHolder();

	public static UserLiveListVideoWrapperFragment newInstance(long sessionId, LiveTopicFeedVideo video) {
		UserLiveListVideoWrapperFragment fragment = new UserLiveListVideoWrapperFragment();
		Bundle args = new Bundle();
		// These keys hold the same string values as the activity's SESSION_ID_KEY and
		// VIDEO_DETAIL_KEY.
		args.putLong("sessionId", sessionId);
		args.putParcelable("detail", video);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Sets the click listener handed to the list player for its clickable views.
	 *
	 * @param playerClickListener 事件对象
	 */
	public void setPlayerClickListener(View.OnClickListener playerClickListener) {
		this.playerClickListener = playerClickListener;
		// Applied at once only if the list player already exists; otherwise findExistingPlayer or
		// createPlayerFragment applies the stored listener.
		if (playerFragment != null && playerFragment instanceof IjkListVideoViewFragment) {
			((IjkListVideoViewFragment) playerFragment).setHeaderOnClickListener2(playerClickListener);
		}
	}

	/**
	 * Does nothing until both the child player and the play state are present; it is called again
	 * each time a new play state arrives.
	 */
	private void applyPlayState() {
		if (playerFragment != null && playState2 != null) {
			playerFragment.setPlayState(playState2);
		}
	}

	@Override
	public void setPlayState(@NonNull VideoPlayState playState2) {
		super.setPlayState(playState2);
		this.playState2 = playState2;
		applyPlayState();
	}

	@Override
	public int getCurrentPosition() {
		// Reports 0 while no child player exists.
		return playerFragment == null ? 0 : playerFragment.getCurrentPosition();
	}

	@Override
	public boolean isPlaying() {
		return playerFragment != null && playerFragment.isPlaying();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_user_live_list_video_wrapper, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		giftDialog = obtainGiftDialog();
		View rewardView = view.findViewById(R.id.iv_reward);
		// For example, room id 5 shows the reward button, and room id 0 or below hides it.
		int visibility = videoInfo.getRoom_id() > 0 ? View.VISIBLE : View.GONE;
		rewardView.setVisibility(visibility);
		VdsAgent.onSetViewVisibility(rewardView, visibility);
		rewardView.setOnClickListener(this::onRewardClicked);
		// After recreation the fragment manager may already hold the tagged player, so it is
		// reused instead of adding a second one.
		playerFragment = findExistingPlayer();
		if (playerFragment == null) {
			playerFragment = createPlayerFragment();
			FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
			FragmentTransaction replaced = transaction.replace(R.id.video_qCloudVideoViewController, playerFragment, FRAGMENT_TAG);
			VdsAgent.onFragmentTransactionReplace(transaction, R.id.video_qCloudVideoViewController, playerFragment, FRAGMENT_TAG, replaced);
			replaced.commitAllowingStateLoss();
		}
		playerFragment.setPlayState(playState2);
		mGiftPanelPresenter = new GiftPanelPresenter((ViewGroup) view.findViewById(R.id.ll_gift), 4);
	}

	/**
	 * Reuses a gift dialog the fragment manager kept under its tag; if that tag holds a fragment
	 * of another type, it is removed and a new dialog is made.
	 */
	private TopicVideoGiftDialogFragment obtainGiftDialog() {
		FragmentManager fm = getChildFragmentManager();
		Fragment child = fm.findFragmentByTag("UserLiveGiftPanelDialogFragment");
		final TopicVideoGiftDialogFragment giftDialog;
		if (child == null) {
			giftDialog = TopicVideoGiftDialogFragment.newInstance(videoInfo);
		} else if (child instanceof TopicVideoGiftDialogFragment) {
			giftDialog = (TopicVideoGiftDialogFragment) child;
		} else {
			giftDialog = TopicVideoGiftDialogFragment.newInstance(videoInfo);
			fm.beginTransaction().remove(child).commitAllowingStateLoss();
		}
		return giftDialog;
	}

	private void onRewardClicked(View view) {
		VdsAgent.lambdaOnClick(view);
		// A user who is not logged in is sent to the login route and the gift dialog is not shown.
		if (userHolder.getUser() == null) {
			h.c.b.a.e.a.i().c("/user/loginImpl").navigation();
			return;
		}
		//礼物弹窗
		DialogFragment dialog = giftDialog;
		FragmentManager fragmentManager = getChildFragmentManager();
		dialog.show(fragmentManager, "UserLiveGiftPanelDialogFragment");
		VdsAgent.showDialogFragment(dialog, fragmentManager, "UserLiveGiftPanelDialogFragment");
	}

	@Override
	public void onAttachFragment(Fragment childFragment) {
		super.onAttachFragment(childFragment);
		// Each time a gift dialog attaches, including a restored one, it gets the current video
		// and the gift callback.
		if (childFragment instanceof TopicVideoGiftDialogFragment) {
			TopicVideoGiftDialogFragment fragment = (TopicVideoGiftDialogFragment) childFragment;
			fragment.video = videoInfo;
			fragment.giftCallback = this::sendGift;
		}
	}

	private void sendGift(final UserLiveGift gift, final Integer count) {
		// Sender info stays null when no user is logged in, and the avatar Uri stays null when the
		// full avatar URL is empty.
		final User mUser = userHolder.getUser();
		UserInfo info = null;
		if (mUser != null) {
			final String url = ImageBindingAdapter.toFullUrl(mUser.getHeadimgurl());
			info = new UserInfo(String.valueOf(mUser.getUid()), mUser.getUsername(), TextUtils.isEmpty(url) ? null : Uri.parse(url));
		}
		UserLiveGift userLiveGift = new UserLiveGift(gift, count);
		final GiftMessageContent content = new GiftMessageContent(userLiveGift);
		content.setUserInfo(info);
		mGiftPanelPresenter.addGift(content);
	}

	@Override
	public EmptyMediaViewPresenter<LiveTopicFeedVideo> createPresenter() {
		return new EmptyMediaViewPresenter<>(this, this);
	}

	/**
	 * Returns the tagged child only if it is one of the two player types; a fragment of any other
	 * type under the tag is removed and null is returned so a new player is made.
	 */
	private BaseMediaViewFragment<LiveTopicFeedVideo, ?> findExistingPlayer() {
		Fragment fragment = getChildFragmentManager().findFragmentByTag(FRAGMENT_TAG);
		if (fragment != null) {
			if (fragment instanceof IjkListVideoViewFragment) {
				((IjkListVideoViewFragment) fragment).setHeaderOnClickListener2(playerClickListener);
				return (BaseMediaViewFragment<LiveTopicFeedVideo, ?>) fragment;
			} else if (fragment instanceof IjkVideoViewFragment) {
				return (BaseMediaViewFragment<LiveTopicFeedVideo, ?>) fragment;
			} else {
				getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
				return null;
			}
		}
		return null;
	}

	/**
	 * Orientation 1 gets the list player with the click listener, any other the plain player.
	 *
	 * @return 播放器
	 */
	private BaseMediaViewFragment<LiveTopicFeedVideo, ?> createPlayerFragment() {
		if (videoInfo.getOrientation() == 1) {
			IjkListVideoViewFragment playerFragment = IjkListVideoViewFragment.newInstance(sessionId, videoInfo);
			playerFragment.setHeaderOnClickListener2(playerClickListener);
			return playerFragment;
		} else {
			IjkVideoViewFragment playerFragment = IjkVideoViewFragment.newInstance(sessionId, videoInfo);
			return playerFragment;
		}
	}

	@NonNull
	@Override
	public LiveTopicFeedVideo createVideoInfo() {
		return new LiveTopicFeedVideo();
	}
}
