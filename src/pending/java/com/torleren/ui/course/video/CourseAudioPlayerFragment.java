/*
 * Provides the audio-only player screen for a course lesson. newInstance stores the lesson detail
 * under "videoDetail" and the session id under "sessionId" in the fragment arguments. The base
 * controller fragment then calls createPresenter and createVideoInfo to get its presenter and an
 * empty detail object.
 */
package com.torleren.ui.course.video;

import androidx.annotation.NonNull;

import android.os.Bundle;

import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.ui.videoPlayer.videoView.BaseAudioPlayerControllerFragment;

import app.core.ui.player.audio.AudioPlayerPresenter;

public class CourseAudioPlayerFragment extends BaseAudioPlayerControllerFragment<CourseVideoDetailWrapper, AudioPlayerPresenter<CourseVideoDetailWrapper>> {
	public static CourseAudioPlayerFragment newInstance(CourseVideoDetailWrapper videoDetail, long sessionId) {
		final CourseAudioPlayerFragment fragment = new CourseAudioPlayerFragment();
		final Bundle bundle = new Bundle();
		bundle.putParcelable("videoDetail", videoDetail);
		bundle.putLong("sessionId", sessionId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public AudioPlayerPresenter<CourseVideoDetailWrapper> createPresenter() {
		// The fragment itself fills both constructor arguments of the presenter.
		return new AudioPlayerPresenter<>(this, this);
	}

	@NonNull
	@Override
	public CourseVideoDetailWrapper createVideoInfo() {
		return new CourseVideoDetailWrapper();
	}
}
