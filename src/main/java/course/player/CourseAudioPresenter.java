/*
 * Fills the course audio player page from its view binding: lesson title and cover, favourite and
 * buy state, the elapsed/total time text and the timed-stop choice. Click listeners are handed in
 * by the caller and attached to the binding's buttons. The Course given to the constructor stays
 * fixed and supplies the subtitle and fallback cover, while updateCourse can show a newer Course's
 * flags.
 */
package course.player;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.text.format.DateUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.component_course.databinding.ActivityCourseAudioPlayerBinding;
import com.torleren.services.MediaServiceManager;
import com.torleren.services.audio.CourseAudioPlayerService;

/**
 * 课程音频播放页的界面：课节信息、收藏/购买状态、播放时间文字，以及按钮的点击监听。
 */
public class CourseAudioPresenter {

    public final Activity activity;
    public final ActivityCourseAudioPlayerBinding binding;
    /**
     * Used by bindLesson for the subtitle and fallback cover, even after updateCourse is called
     * with another Course.
     */
    public final Course course;

    public CourseAudioPresenter(Activity activity, ActivityCourseAudioPlayerBinding binding, Course course) {
        this.activity = activity;
        this.binding = binding;
        this.course = course;
        // Runs at once so the favourite and buy views match the course before any lesson is bound.
        updateCourse(course);
    }

    public void setOnFavoriteClickListener(View.OnClickListener listener) {
        binding.likeButton.setOnClickListener(listener);
    }

    public void setOnShareClickListener(View.OnClickListener listener) {
        binding.shareButton.setOnClickListener(listener);
    }

    public void setOnTimedStopClickListener(View.OnClickListener listener) {
        binding.timedOffButton.setOnClickListener(listener);
    }

    /**
     * 显示课节标题、课程名、封面（课节无封面时用课程封面），只能试听时显示试听标记。
     */
    public void bindLesson(Lesson lesson) {
        binding.title.setText(lesson.getTitle());
        binding.subTitle.setText(course.getTitle());
        binding.demoText.setVisibility(lesson.hasDemo() ? View.VISIBLE : View.GONE);
        // A lesson without its own cover shows the course cover.
        String cover = lesson.getCover() != null ? lesson.getCover() : course.getCover();
        // Loading is tied to the activity, so Glide stops it with the activity.
        Glide.with(activity).load(cover).into(binding.coverImage);
    }

    /**
     * 刷新收藏状态和购买入口。
     */
    public void updateCourse(Course course) {
        binding.likeButton.setChecked(course.isFavorite());
        // The buy button shows if either the VIP or the pay hint applies; the VIP discount hint is
        // set separately.
        boolean showBuy = course.needHintOpenVip() || course.hintGotoPay();
        binding.buyButton.setVisibility(showBuy ? View.VISIBLE : View.GONE);
        binding.vipHint.setVisibility(course.showVipDiscountHint() ? View.VISIBLE : View.GONE);
    }

    /**
     * 当前播放位置/总时长，如 "01:05 / 10:00"。
     */
    public void updateTimeText() {
        // The bar works in milliseconds; integer division drops the remainder, e.g. progress 65400
        // gives 65 s.
        long position = binding.mediaProgress.getProgress() / 1000;
        long duration = binding.mediaProgress.getMax() / 1000;
        // formatElapsedTime gives MM:SS under an hour, e.g. 65 and 600 give "01:05 / 10:00", and
        // H:MM:SS beyond.
        binding.durationText.setText(DateUtils.formatElapsedTime(position) + " / " + DateUtils.formatElapsedTime(duration));
    }

    /**
     * 定时关闭列表中当前生效的选项：0 不开启，1-4 为10/20/30/60分钟，5 为播完本节后停止（关闭自动续播）。
     */
    public int getTimedStopChoice() {
        // Null means no timer is set for the course audio service.
        Long duration = MediaServiceManager.getStopDuration(CourseAudioPlayerService.class);
        if (duration != null) {
            // Whole minutes, e.g. 1800000 ms gives 30 and choice 3; a duration matching no option,
            // such as 15 minutes, falls through to the check below.
            long minutes = duration / DateUtils.MINUTE_IN_MILLIS;
            if (minutes == 10) return 1;
            if (minutes == 20) return 2;
            if (minutes == 30) return 3;
            if (minutes == 60) return 4;
        }
        // The service marks the manager active exactly when auto-next is off.
        return MediaServiceManager.INSTANCE.getActive() ? 5 : 0;
    }

    public TimePickerDialog createTimePickerDialog(TimePickerDialog.OnTimeSetListener listener) {
        // Starts at 00:00 in 24-hour form.
        return new TimePickerDialog(activity, listener, 0, 0, true);
    }
}
