/*
 * A FrameLayout playback controller that inflates a data-bound layout, slides up from the bottom
 * of its parent when shown and slides back down when hidden, with an auto-hide timer. While it is
 * visible, progressRunnable polls the player about once a second and copies position, duration,
 * buffer and the playing flag into the shared VideoPlayState, which the binding and the seek-bar
 * handler also hold. Seeks from the seek bar and from ProgressSeeker both go through scheduleSeek,
 * which debounces them by 200 ms. setPlayState and setMediaPlayer should be called first, since
 * the key, toggle and seek paths use both without null checks. The refresh button posts a request
 * event and stays disabled until a detail event with the same session id arrives.
 */
package com.torleren.view.video.mediaController;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.annotation.FloatRange;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torleren.R;
import com.torleren.bean.event.RequestRefreshVideoInfoEvent;
import com.torleren.bean.event.VideoDetailRefreshEvent;
import com.torleren.bean.viewBean.VideoPlayState;
import com.torleren.databinding.VideoControllerBinding;
import com.torleren.lib_ijkhelper.widget.VideoMediaController;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.util.EventBus;
import com.torleren.util.analytics.EventTracker;
import com.torleren.view.video.TitleBar;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 视频播放控制器，使用databinding
 * {@link MediaControlInterface}
 */
public class MediaController extends FrameLayout implements MediaControlInterface {
	private static final String TAG = "KW_MediaController";

	/**
	 * Auto-hide delay used by show, touch, trackball and most key handling.
	 */
	private static final int DEFAULT_TIMEOUT_MS = 3000;

	/**
	 * Compared with the sessionId of each VideoDetailRefreshEvent, so only the matching refresh
	 * response re-enables this controller's button.
	 */
	long sessionId;
	/**
	 * Shared state written by updatePlaybackState, togglePlay and ProgressSeeker, bound to the
	 * layout and observed through playStateCallback.
	 */
	VideoPlayState playState;
	private String fileName;
	VideoMediaController.MediaPlayerControl mediaPlayer;

	private TitleBar titleBar;
	/**
	 * Holds the last debounced seek so that scheduleSeek can cancel it before posting a new one.
	 */
	private Runnable pendingSeekAction;
	/**
	 * Resumes playback after the pause made by {@link #playStateCallback}
	 */
	public final Runnable pausePlayingRunnable = () -> playState.setInPlaying(true);
	/**
	 * Posted 100 ms after the matching refresh event arrives.
	 */
	Runnable resetPlayInfoAction;
	/**
	 * Duration from the last progress poll; ProgressSeeker.seekTo does nothing while it is still
	 * 0.
	 */
	private long videoDuration;
	private VideoMediaController.OnHiddenListener onHiddenListener;
	private VideoMediaController.OnShownListener onShownListener;

	public MediaController(Context context) {
		this(context, null);
	}

	public MediaController(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The callback is removed only in onDetachedFromWindow, and only from whichever state is
	 * current at that point.
	 */
	public void setPlayState(@NonNull VideoPlayState playState) {
		this.playState = playState;
		touchSeekHandler.setPlayState(this.playState);
		binding.setPlayState(this.playState);
		this.playState.addOnPropertyChangedCallback(playStateCallback);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (playState != null)
			playState.removeOnPropertyChangedCallback(playStateCallback);
	}

	public void setSessionId(long sessionId) {
		this.sessionId = sessionId;
	}

	public void setResetPlayInfoAction(Runnable resetRunnable) {
		this.resetPlayInfoAction = resetRunnable;
	}

	public void setTitleBarView(TitleBar titleBarView) {
		this.titleBar = titleBarView;
	}

	//region use video controller components

	@Override
	public void setAnchorView(View view) {
	}

	@Override
	public void setMediaPlayer(VideoMediaController.MediaPlayerControl player) {
		this.mediaPlayer = player;
	}

	@Override
	public void show() {
		showWithTimeout(DEFAULT_TIMEOUT_MS);
	}

	@Override
	public void setFileName(String fileName) {
		// Only the first non-null name is kept, so later calls leave the title unchanged.
		if (this.fileName == null) {
			this.fileName = fileName;
			// Show the file name as the title
			binding.titleText.setText(this.fileName);
		}
	}

	@Override
	public void setInfoView(com.torleren.lib_ijkhelper.widget.VideoInfoView infoView) {
	}

	/**
	 * Disables the play button when the player can't pause and never re-enables it here. The catch
	 * swallows IncompatibleClassChangeError, such as an AbstractMethodError from a player class
	 * that doesn't match the interface.
	 */
	private void updateRefreshButton() {
		try {
			if (!mediaPlayer.canPause()) {
				binding.playButton.setEnabled(false);
			}
		} catch (IncompatibleClassChangeError ignored) {
			// ignored
		}
	}

	@Override
	public void setAnimationStyle(int style) {
	}

	@Override
	public void showWithTimeout(int timeout) {
		updateRefreshButton();
		if (titleBar != null) {
			titleBar.show();
		}
		setVisibility(View.VISIBLE);

		// Only animate once the controller has been measured.
		if (getMeasuredHeight() != 0) {
			// With no measured height the controller just becomes visible without sliding.
			// setListener(null) clears the GONE listener left by hide, because a
			// ViewPropertyAnimator keeps its listener between animations.
			ViewGroup parent = (ViewGroup) getParent();
			animate().cancel();
			animate().yBy(parent.getMeasuredHeight())
					.y(parent.getMeasuredHeight() - getMeasuredHeight())
					.setDuration(300)
					.setListener(null)
					.start();
		}

		if (onShownListener != null) {
			onShownListener.onShown();
		}
		// Starts polling immediately. A timeout of 0 leaves the controller up until hide is
		// called; otherwise any earlier hide is dropped so the timer restarts.
		post(progressRunnable);
		if (timeout != 0) {
			removeCallbacks(hideRunnable);
			postDelayed(hideRunnable, timeout);
		}
	}

	@Override
	public boolean isShowing() {
		// Still true while the hide slide runs, because GONE is set only when that animation ends.
		return getVisibility() == VISIBLE;
	}

	@Override
	public void hide() {
		if (titleBar != null) {
			titleBar.hide();
		}
		// An IllegalArgumentException from this block is logged and swallowed; the hidden listener
		// below still runs.
		try {
			removeCallbacks(progressRunnable);
			if (isShowing()) {
				ViewGroup parent = (ViewGroup) getParent();
				animate().cancel();
				animate().yBy(parent.getMeasuredHeight() - getMeasuredHeight())
						.y(parent.getMeasuredHeight())
						.setDuration(300)
						.setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								setVisibility(View.GONE);
							}
						})
						.start();
			}
		} catch (IllegalArgumentException ex) {
			Log.d(TAG, "MediaController already removed");
		}
		// Runs even when the controller was already hidden.
		if (onHiddenListener != null) {
			onHiddenListener.onHidden();
		}
	}

	@Override
	public void setOnShownListener(VideoMediaController.OnShownListener listener) {
		onShownListener = listener;
	}

	@Override
	public void setOnHiddenListener(VideoMediaController.OnHiddenListener listener) {
		onHiddenListener = listener;
	}
	//endregion

	private long updatePlaybackState() {
		// Returns 0 and leaves the state alone while the user drags the seek bar, so the drag
		// position isn't overwritten.
		long pos = 0;
		if (playState != null && mediaPlayer != null && !touchSeekHandler.isTracking()) {
			playState.setInPlaying(mediaPlayer.isPlaying());

			int position = mediaPlayer.getCurrentPosition();
			int duration = mediaPlayer.getDuration();
			playState.setCurrentPosition(position);
			playState.setDuration(duration);

			int percent = mediaPlayer.getBufferPercentage();
			// Converts a percentage to milliseconds, for example 40 percent of 600000 ms gives
			// 240000.
			playState.setBufferDuration(percent * duration / 100);

			// A non-positive duration is treated as a live stream.
			playState.setInLive(duration <= 0);
			videoDuration = duration;
			pos = position;
		}
		return pos;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes every touch and restarts the auto-hide timer each time.
		showWithTimeout(DEFAULT_TIMEOUT_MS);
		return true;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev) {
		showWithTimeout(DEFAULT_TIMEOUT_MS);
		// Returns false so the trackball event keeps propagating.
		return false;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		int keyCode = event.getKeyCode();
		// Only the first ACTION_DOWN of these keys toggles playback. Repeats and key-ups of them
		// fall through to the else branch.
		final boolean uniqueDown =
				event.getRepeatCount() == 0
						&& event.getAction() == KeyEvent.ACTION_DOWN
						&& (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
						|| keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE
						|| keyCode == KeyEvent.KEYCODE_SPACE);

		if (uniqueDown) {
			// Toggle play state
			togglePlay();
			showWithTimeout(DEFAULT_TIMEOUT_MS);
			binding.playButton.requestFocus();
		} else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
			// Stop and back/menu are handled on both down and up events and always consumed.
			if (mediaPlayer.isPlaying()) {
				playState.setInPlaying(false);
			}
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK
				|| keyCode == KeyEvent.KEYCODE_MENU) {
			hide();
			return true;
		} else {
			showWithTimeout(DEFAULT_TIMEOUT_MS);
			return super.dispatchKeyEvent(event);
		}
		return true;
	}

	final Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			hide();

			// Also closes the resolution popup that setResolutions stores as the button's tag.
			if (binding.resolutionButton.getTag() instanceof ResolutionMenu) {
				((ResolutionMenu) binding.resolutionButton.getTag()).dismiss();
			}
		}
	};

	private final Runnable progressRunnable = new Runnable() {
		@Override
		public void run() {
			long pos = updatePlaybackState();
			if (!touchSeekHandler.isTracking()
					&& isShowing()) {
				// Aligns the next poll to the next whole second of playback, for example pos 2350
				// gives a 650 ms delay. The chain ends while tracking or once the controller is
				// hidden.
				MediaController.this.postDelayed(progressRunnable, 1000 - (pos % 1000));
			}
		}
	};

	public void togglePlay() {
		playState.setInPlaying(!playState.isInPlaying());
	}

	/**
	 * If three seeks arrive within 200 ms, only the last reaches the player, 200 ms after it was
	 * requested.
	 */
	private void scheduleSeek(int seekPosition) {
		removeCallbacks(pendingSeekAction);
		pendingSeekAction = () -> mediaPlayer.seekTo(seekPosition);
		postDelayed(pendingSeekAction, 200);
	}

	/**
	 * Steps a target position forward or back, and the target builds up over repeated calls until
	 * stopSeeking resets it. It reads the controller's width and player.
	 */
	public class ProgressSeeker {

		/**
		 * -1 means no target yet, so the next step starts from the current playback position.
		 */
		int seekPosition;
		/**
		 * Milliseconds per unit factor, 1000 until computeProgressStep succeeds.
		 */
		int progressStep;
		boolean initialized;

		{
			initialized = false;
			progressStep = 1000;
			seekPosition = -1;
		}

		public void refresh() {
			initialized = false;
			computeProgressStep();
		}

		private void computeProgressStep() {
			// Runs once per refresh and only when the width and duration are non-zero. Longer
			// videos get larger steps and wider views get smaller ones. For example, a 5-minute
			// video at width 1080 gives 450000 / 1080 = 416 ms.
			if (!initialized && getWidth() != 0 && mediaPlayer.getDuration() != 0) {
				int duration = mediaPlayer.getDuration();
				if (duration < 4 * 60 * 1000) {
					progressStep = 270000 / getWidth();
				} else if (duration < 10 * 60 * 1000) {
					progressStep = 450000 / getWidth();
				} else if (duration < 20 * 60 * 1000) {
					progressStep = 720000 / getWidth();
				} else {
					progressStep = 1080000 / getWidth();
				}

				Log.i(TAG, "initProgressStep " + progressStep
						+ " 视频时长 " + duration
						+ " 控件宽度 " + getWidth());

				initialized = true;
			}
		}

		/**
		 * Forward video playback in steps.
		 *
		 * @param factor 快进的级数
		 */
		public void forward(@FloatRange(from = 0.0) float factor) {
			if (mediaPlayer == null) return;
			computeProgressStep();

			// Forward one progress step.
			// 如果记录的点比播放点小，则使用播放点作为基础
			if (seekPosition == -1 || seekPosition < mediaPlayer.getCurrentPosition())
				seekPosition = mediaPlayer.getCurrentPosition();
			// For example, step 416 with factor 2.5 advances 1040 ms. The int cast truncates
			// fractions.
			seekPosition = (int) (seekPosition + progressStep * factor);

			// Seek limit to duration
			if (seekPosition > mediaPlayer.getDuration())
				seekPosition = mediaPlayer.getDuration();

			seekTo(seekPosition);
		}

		/**
		 * Rewind video playback in steps.
		 *
		 * @param factor 快倒的级数
		 */
		public void rewind(float factor) {
			if (mediaPlayer == null) return;
			computeProgressStep();

			// Successive rewinds keep subtracting from the accumulated target, even if playback
			// has moved past it.
			if (seekPosition == -1)
				seekPosition = mediaPlayer.getCurrentPosition();
			seekPosition = (int) (seekPosition - progressStep * factor);

			// Seek limit to 0
			if (seekPosition < 0)
				seekPosition = 0;
			seekTo(seekPosition);
		}

		/**
		 * Shows the controller and stops polling so the displayed target isn't overwritten.
		 * Polling stays stopped until stopSeeking or restartProgressUpdates.
		 */
		private void seekTo(int seekPos) {
			show();
			removeCallbacks(progressRunnable);
			if (videoDuration != 0) {
				playState.setCurrentPosition(seekPos);
				scheduleSeek(seekPos);
			}
		}

		/**
		 * Restarts polling after 1 s and clears the target, so the next step starts from the
		 * playhead.
		 */
		public void stopSeeking() {
			postDelayed(progressRunnable, 1000);
			seekPosition = -1;
		}
	}

	final VideoControllerBinding binding;
	/**
	 * Records an analytics event named after the current playing flag and restarts auto-hide.
	 */
	private View.OnClickListener playClickListener = view -> {
		EventTracker.track(mediaPlayer.isPlaying() ? "ClickSmallPause_fromPlayer" : "ClickSmallPlay_fromPlayer");
		show();
	};
	/**
	 * Drag start halts polling, and the released position goes through the same 200 ms debounce.
	 */
	private SeekBarHandler touchSeekHandler = new SeekBarHandler(getContext(), this, new SeekBarHandler.SeekBarListener() {
		@Override
		public void onSeek(int seekPosition) {
			scheduleSeek(seekPosition);
		}

		@Override
		public void onStartTracking() {
			removeCallbacks(progressRunnable);
		}
	});

	public MediaController(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// Field initializers, including refreshClickListener declared further down, run before
		// this body, so the listeners attached here are not null.
		binding = DataBindingUtil.inflate(LayoutInflater.from(context),
				R.layout.video_play_controller, this, true);

		binding.refreshButton.setOnClickListener(refreshClickListener);

		binding.playButton.setOnClickListener(playClickListener);

		binding.seekBar.setOnSeekBarChangeListener(touchSeekHandler);
		binding.seekBar.setThumbOffset(1);

		// fileName is still null here, so the title starts empty until setFileName.
		binding.titleText.setText(fileName);
	}

	/**
	 * True from a refresh click until 100 ms after the matching detail event.
	 */
	boolean refreshing = false;
	private View.OnClickListener refreshClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Cancels auto-hide so the controller stays up while the refresh is pending.
			removeCallbacks(hideRunnable);
			EventBus.getDefault().post(new RequestRefreshVideoInfoEvent(sessionId));

			refreshing = true;
			binding.refreshButton.setEnabled(false);

			Animatable animator;

			Drawable drawable = binding.refreshButton.getDrawable();
			// The button spins only when its drawable is Animatable.
			if (drawable instanceof Animatable) {
				animator = (Animatable) binding.refreshButton.getDrawable();
			} else {
				animator = null;
			}
			if (animator != null) {
				animator.start();
			}

			// The first lambda compares each event's sessionId with this controller's. The handler
			// lambda shows the controller, re-enables the button and stops the spinner.
			EventBus.getDefault().toObservable(VideoDetailRefreshEvent.class)
					.l(event -> event.sessionId == sessionId)
					.m()
					.a(AndroidSchedulers.mainThread())
					.b(event -> {
						// Both runnables use the same 100 ms delay and are posted in this order,
						// so the reset action runs before refreshing is cleared.
						postDelayed(resetPlayInfoAction, 100);
						postDelayed(() -> refreshing = false, 100);
						show();
						binding.refreshButton.setEnabled(true);
						if (animator != null) {
							animator.stop();
						}
					}, RxUtil.onErrorAction(null));
		}
	};

	@Override
	public void setEnabled(boolean enabled) {
		binding.playButton.setEnabled(enabled);
		binding.seekBar.setEnabled(enabled);
		// Runs after the play button is enabled, so a player that can't pause keeps the play
		// button disabled.
		updateRefreshButton();

		super.setEnabled(enabled);
	}

	@Override
	public void cancelPendingPause() {
		// Drops the scheduled resume, so playback stays paused after playStateCallback pauses it.
		MediaController.this.removeCallbacks(pausePlayingRunnable);
	}

	public void restartProgressUpdates() {
		if (isShowing()) {
			// Removing before posting keeps a single polling chain rather than two.
			MediaController.this.removeCallbacks(progressRunnable);
			MediaController.this.post(progressRunnable);
		}
	}

	/**
	 * selectedIndex must be a valid index into resolutions. The popup cancels auto-hide when it
	 * opens, and its tag lets hideRunnable and setResolutionEnable find it.
	 */
	public void setResolutions(String[] resolutions,
							   int selectedIndex,
							   ResolutionMenu.ResolutionListener resolutionListener) {
		ResolutionMenu popupMenu = ResolutionMenu.builder()
				.context(getContext())
				.mediaController(this)
				.anchorView(binding.resolutionButton)
				.resolutions(resolutions)
				.selectedIndex(selectedIndex)
				.listener(resolutionListener)
				.onShowAction(() -> removeCallbacks(hideRunnable))
				.build();

		binding.resolutionButton.setOnClickListener(popupMenu);
		binding.resolutionButton.setTag(popupMenu);
		binding.resolutionButton.setText(resolutions[selectedIndex]);
	}

	public void setResolutionEnable(boolean enable) {
		// Visible only when enabled and a resolution menu has been set.
		binding.resolutionButton.setVisibility(enable ?
				(binding.resolutionButton.getTag() instanceof ResolutionMenu ? View.VISIBLE : View.GONE)
				: View.GONE);
	}

	/**
	 * For property id 16 on a non-live state, playback is paused and pausePlayingRunnable is
	 * scheduled to resume after 2000 ms, replacing any earlier pending resume. Every property
	 * change ends with binding.e().
	 */
	private Observable.OnPropertyChangedCallback playStateCallback = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			switch (propertyId) {
				case 16:
					if (!playState.isInLive()) {
						playState.setInPlaying(false);
						removeCallbacks(pausePlayingRunnable);
						postDelayed(pausePlayingRunnable, 2000);
					}
					break;

			}
			binding.e();
		}
	};

	@Override
	public boolean isRefreshing() {
		return refreshing;
	}
}
