/*
 * Extends a shared audio player screen with course-specific actions: favoriting, sharing, the
 * lesson list, the lesson article, buying, and a sleep timer. onCreate wires each control to a
 * handler. updateNavigation reads the lesson at nextPosition to enable the article button and
 * rebind the presenter. Timer choices and lesson picks reach the playback service through
 * broadcasts and MediaServiceManager. Lesson-list dialogs receive their selection listener when
 * they attach to the fragment manager, so dialogs restored after recreation are wired as well.
 */
package com.torleren.ui.course.audio.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.CourseVideoDetailWrapper;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.VideoDetailRefreshEvent;
import com.torleren.bean.result.NetResult;
import com.torleren.component_course.R;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.services.MediaServiceManager;
import com.torleren.services.audio.BaseCourseAudioPlayerService;
import com.torleren.services.audio.CourseAudioPlayerService;
import com.torleren.ui.course.CourseFavoriteToggler;
import com.torleren.ui.course.LessonArticleDialogFragment;
import com.torleren.ui.course.buy.BuyCourseDialogFragment;
import com.torleren.ui.course.buy.BuyCourseVipHintDialogFragment;
import com.torleren.ui.share.ShareDialogs;
import com.torleren.util.StickyEventBus;
import com.torleren.util.ToastUtil;

import course.player.CourseAudioPlayerActivity2;

import io.reactivex.Single;

import io.reactivex.functions.Consumer;

import com.alibaba.android.arouter.launcher.ARouter;

public class CourseAudioPlayerActivity extends CourseAudioPlayerActivity2 implements BuyCourseDialogFragment.BuyCourseCallback {

    /**
     * Performs the favorite request used by onFavoriteClick.
     */
    public final CourseFavoriteToggler favoriteToggler = new CourseFavoriteToggler();

    /**
     * @param currentPosition 当前播放进度
     * @param lessonPosition  当前所选课时
     */
    public static Intent createIntent(Context context, Course course, int lessonPosition, int currentPosition) {
        // The extra keys are plain strings, so whatever reads this intent must use exactly these
        // names.
        Intent intent = new Intent(context, CourseAudioPlayerActivity.class);
        intent.putExtra("detail", course);
        intent.putExtra("lessonPosition", lessonPosition);
        intent.putExtra("currentPosition", currentPosition);
        return intent;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(null);
        binding.toolbar.setTitleTextColor(Color.WHITE);
        // The favorite button toggles the favorite state through onFavoriteClick. The share button
        // opens the share dialog through onShareClick.
        presenter.setOnFavoriteClickListener(this::onFavoriteClick);
        presenter.setOnShareClickListener(this::onShareClick);
        presenter.setOnTimedStopClickListener(this::onTimedStopClick);
        binding.menuText.setOnClickListener(this::onLessonListClick);
        binding.articleText.setOnClickListener(this::onArticleClick);
        binding.buyButton.setOnClickListener(this::onBuyClick);
        // Every fragment attached from here on passes through onFragmentAttached, which wires only
        // lesson-list dialogs.
        getSupportFragmentManager().addFragmentOnAttachListener(this::onFragmentAttached);
    }

    @Override
    public void updateNavigation(int prevPosition, int nextPosition) {
        super.updateNavigation(prevPosition, nextPosition);
        // nextPosition is treated as the lesson now selected and must be a valid index into the
        // course's lessons.
        final Lesson lesson = course.getLesson().get(nextPosition);
        boolean hasArticle = lesson.getArticle_id() > 0;
        binding.articleText.setEnabled(hasArticle);
        // A lesson without an article keeps the button visible but dimmed to 22% opacity and
        // unclickable.
        binding.articleText.setAlpha(hasArticle ? 1f : 0.22f);
        presenter.bindLesson(lesson);
    }

    @Override
    public void onPurchaseDone() {
        // After a purchase, the course detail gateway is opened with the course id and this player
        // is closed.
        ARouter.getInstance().build("/courseDetail/gateway").withInt("id", course.getId()).navigation();
        finish();
    }

    private void onFavoriteClick(View view) {
        Single observable = favoriteToggler.toggleFavorite(this, this, course);
        // A null result means the toggler started no request, so there is nothing to subscribe to.
        if (observable == null) {
            return;
        }
        observable.subscribe((Consumer<NetResult>) this::onRefreshResult, RxUtil.defaultErrorConsumer());
    }

    private void onShareClick(View view) {
        ShareDialogs.forCourse(course).show(getSupportFragmentManager(), "CommonShareFactory");
    }

    private void onTimedStopClick(View view) {
        showTimedStopDialog();
    }

    private void onLessonListClick(View view) {
        CourseLessonListDialogFragment.showForCourse(this, this, getSupportFragmentManager(), course, lessonIndex);
    }

    private void onArticleClick(View view) {
        LessonArticleDialogFragment.showIfHasArticle(this, getSupportFragmentManager(), course.getLesson().get(lessonIndex));
    }

    private void onBuyClick(View view) {
        // The VIP hint takes priority over payment. When neither hint applies, the click does
        // nothing.
        if (course.needHintOpenVip()) {
            ARouter.getInstance().build("/vip/vipCenter").navigation();
        } else if (course.hintGotoPay()) {
            showBuyOptions();
        }
    }

    private void onRefreshResult(NetResult result) throws Exception {
        // Pushes the changed course to the presenter, then posts a refresh event carrying the
        // current lesson index.
        presenter.updateCourse(course);
        //更新完数据通知刷新列表
        StickyEventBus.getDefault().post(new VideoDetailRefreshEvent<>(-1L, new CourseVideoDetailWrapper(lessonIndex, course)));
    }

    public final void showBuyOptions() {
        // The checks run in order: a signed-out user goes to login, then the VIP discount hint,
        // then the plain buy dialog.
        if (AppServiceLocator.getUserHolder().getCurrentUser() == null) {
            ARouter.getInstance().build("/user/loginGateway").navigation();
        } else if (course.showVipDiscountHint()) {
            BuyCourseVipHintDialogFragment.Companion.newInstance(course).show(getSupportFragmentManager(), "BuyCourseVipHintDialogFragment");
        } else {
            BuyCourseDialogFragment.Companion.showBuyDialog(this, getSupportFragmentManager(), course);
        }
    }

    public final void showTimedStopDialog() {
        // Preselects the choice the presenter reports as active.
        int currentItem = presenter.getTimedStopChoice();
        new AlertDialog.Builder(this)
                .setTitle(R.string.course_timedStop_title)
                .setSingleChoiceItems(R.array.course_timeArray, currentItem, this::onTimedStopChosen)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Row 0 passes -1, which takes the cancel path in setTimedStop. Rows 1 to 4 schedule 10, 20,
     * 30 or 60 minutes; row 2, for example, gives 20 × 60 000 = 1 200 000 ms. Row 5 turns
     * auto-advance off instead of scheduling. Any other index only dismisses the dialog.
     */
    private void onTimedStopChosen(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                setTimedStop(-1);
                break;
            case 1:
                setTimedStop(10 * DateUtils.MINUTE_IN_MILLIS);
                break;
            case 2:
                setTimedStop(20 * DateUtils.MINUTE_IN_MILLIS);
                break;
            case 3:
                setTimedStop(30 * DateUtils.MINUTE_IN_MILLIS);
                break;
            case 4:
                setTimedStop(60 * DateUtils.MINUTE_IN_MILLIS);
                break;
            case 5:
                stopPlaybackAfterTimer();
                break;
        }
        dialog.dismiss();
    }

    public final void showTimePicker() {
        presenter.createTimePickerDialog(this::onTimePicked).show();
    }

    private void onTimePicked(TimePicker view, int hourOfDay, int minute) {
        // Converts the picked time to a duration. For 1 h 30 min, that is (60 + 30) × 60 000 = 5
        // 400 000 ms. 0:00 gives 0, which cancels the timer.
        setTimedStop(((hourOfDay * 60L) + minute) * DateUtils.MINUTE_IN_MILLIS);
    }

    public final void setTimedStop(long duration) {
        // Auto-advance is switched back on first, undoing stopPlaybackAfterTimer, whichever branch
        // follows.
        Intent intent = BaseCourseAudioPlayerService.createAutoNextIntent(true);
        sendBroadcast(intent);
        // A zero or negative duration cancels any scheduled stop instead of scheduling one.
        if (duration <= 0) {
            MediaServiceManager.cancelScheduledStop(CourseAudioPlayerService.class);
            ToastUtil.showToast(this, R.string.toast_course_timedStop_canceled);
        } else {
            MediaServiceManager.scheduleStop(this, duration, CourseAudioPlayerService.class);
            final long now = System.currentTimeMillis();
            // The toast shows how far away the stop time is, measured from now at one-second
            // granularity.
            CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(now + duration, now, DateUtils.SECOND_IN_MILLIS);
            ToastUtil.showTextToast(this, getString(R.string.toast_course_timedStop_relativeTime, relativeTime));
        }
    }

    public final void stopPlaybackAfterTimer() {
        // Clears any scheduled stop and then turns auto-advance off through a broadcast;
        // setTimedStop turns it back on.
        MediaServiceManager.cancelScheduledStop(CourseAudioPlayerService.class);
        Intent intent = BaseCourseAudioPlayerService.createAutoNextIntent(false);
        sendBroadcast(intent);
        ToastUtil.showToast(this, R.string.toast_course_timedStop_autoCancel);
    }

    private void onFragmentAttached(FragmentManager fm, Fragment fragment) {
        // Other fragments are ignored; only lesson-list dialogs get the selection listener.
        if (!(fragment instanceof CourseLessonListDialogFragment)) {
            return;
        }
        ((CourseLessonListDialogFragment) fragment).setLessonSelectListener(this::sendPlayBroadcast);
    }

    private void sendPlayBroadcast(Integer position, Lesson lesson) {
        // Picking a lesson that cannot be played is silently ignored; otherwise the service is
        // told by broadcast to switch to that lesson index.
        if (!lesson.canPlay()) {
            return;
        }
        Intent intent = CourseAudioPlayerService.createSwitchLessonIntent(course, position);
        sendBroadcast(intent);
    }

}
