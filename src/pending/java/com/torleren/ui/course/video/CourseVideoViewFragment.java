/*
 * Hosts the course video player view. newInstance stores the lesson detail and session id as
 * fragment arguments, onCreateView inflates the course player layout, and the base contract
 * fragment gets its presenter and an empty detail holder through the two factory methods.
 * changePlayInfo switches to another lesson without recreating the fragment, and
 * changeVideoPlaySize shows or hides the title-bar share icon whenever the player size changes.
 */
package com.torleren.ui.course.video;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.bean.course.Lesson;
import com.torleren.ui.videoPlayer.videoView.BaseVideoViewContractFragment;
import com.torleren.widget.video.IjkCourseVideoHelpView;

import app.core.ui.video.presenter.VideoViewPresenter;

public class CourseVideoViewFragment extends BaseVideoViewContractFragment<CourseVideoDetailWrapper, CourseVideoDetailWrapper, VideoViewPresenter> {

	public static CourseVideoViewFragment newInstance(CourseVideoDetailWrapper videoDetail, long sessionId) {
		final CourseVideoViewFragment fragment = new CourseVideoViewFragment();
		final Bundle bundle = new Bundle();
		bundle.putLong("sessionId", sessionId);
		bundle.putParcelable("videoDetail", videoDetail);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Writes the lesson into the course's lesson list at position, overwriting what was there;
	 * position must be a valid index of that list, or set throws.
	 */
	public void changePlayInfo(int position, Lesson lesson){
		mVideoDetailInfo.setLessonPosition(position);
		mVideoDetailInfo.getCourse().getLesson().set(position,lesson);
		((IjkCourseVideoHelpView)mIjkPlayerHelpView).notifyChangedLesson();
		// The detail is updated and the help view notified before the path is set, so the path is
		// built from the replaced lesson; launchFirstPlay runs only after that.
		mIjkPlayerHelpView.setVideoPath(mVideoDetailInfo,0);
		mIjkPlayerHelpView.launchFirstPlay();
	}

	@Override
	public void changeVideoPlaySize(boolean gone) {
		super.changeVideoPlaySize(gone);
		//全屏状态下有分享按钮
		View rl = getView().findViewById(R.id.video_titlebar);
		View shareView = rl.findViewById(R.id.titlebar_icon_share);
		// gone == true maps to VISIBLE and false to GONE, and the same value is then passed to
		// VdsAgent.
		int vis = gone ? View.VISIBLE : View.GONE;
		shareView.setVisibility(vis);
		VdsAgent.onSetViewVisibility(shareView, vis);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_ijk_course_video_view, container, false);
		return rootView;
	}


	@Override
	public VideoViewPresenter createPresenter() {
		return new VideoViewPresenter(this, this);
	}

	@NonNull
	@Override
	public CourseVideoDetailWrapper createVideoInfo() {
		return new CourseVideoDetailWrapper();
	}
}
