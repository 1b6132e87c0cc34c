/*
 * Shows a bottom dialog listing every lesson of a course and marks the one being played.
 * showForCourse is the entry point: when the course has no lessons yet, it loads the course detail
 * behind a blocking progress dialog and copies it into the passed course before showing. Otherwise
 * it shows the dialog at once. The course, window height and playing position travel in the
 * arguments bundle and are read back in onCreate. playingPosition is shared by the sticky
 * play-event subscription, the item binder (through getLessonPosition) and the click handler, and
 * each of them refreshes the adapter rows once the position changes.
 */
package com.torleren.ui.course.audio.player;

import callback.PairCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.app.ProgressDialog;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.bean.event.CourseAudioPlayEvent;
import com.torleren.component_course.R;
import com.torleren.retrofitUtil.NetResultRxUtil;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.course.LessonItemBinder;
import com.torleren.ui.main.ListOffsetUtil;
import com.torleren.util.DensityUtil;
import com.torleren.util.ObjectCopier;
import com.torleren.util.StickyEventBus;
import com.torleren.util.ToastUtil;
import statusbar.StatusBarUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 课程-所有章节列表底部Dialog
 */

public class CourseLessonListDialogFragment extends AppCompatDialogFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * constants.
     */
    public static final String HEIGHT_ARG = "height";
    public static final String COURSE_ARG = "course";
    public static final String LESSON_ARG = "lesson";
    /**
     * Window height in pixels, taken from the arguments and applied in onStart.
     */
    private int height;
    /**
     * 业务数据
     */
    private Course course;
    /**
     * 正在播放章节Position
     */
    private int playingPosition;

    /**
     * Receives the lesson's index in the course lesson list and the lesson itself when a playable
     * row is clicked. It is held only as a field, not in the arguments bundle.
     */
    @Nullable
    private PairCallback<Integer, Lesson> lessonSelectListener;

    /**
     * The height is three quarters of the decor view's measured height, so a 1920 px decor view
     * gives 1440 px. A null or empty lesson list triggers a detail request, and the dialog is only
     * shown from its success branch. The progress dialog cannot be cancelled, so the user waits
     * for the request to finish or fail.
     */
    @SuppressLint("CheckResult")
    public static void showForCourse(Activity activity, LifecycleOwner provider, FragmentManager fragmentManager, Course course
            , int lessonPosition) {
        int height = activity.getWindow().getDecorView().getMeasuredHeight() * 3 / 4;
        if (course.getLesson() == null || course.getLesson().isEmpty()) {
            final ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // The request is bound to the given lifecycle owner, so no result is delivered after
            // that owner's lifecycle ends. Results are observed on the main thread because the
            // success branch shows a fragment.
            AppServiceLocator.getCourseApi()
                    .getCourseDetailAsync(course.getId())
                    .compose(NetResultRxUtil.netResultTransformer())
                    .compose(AndroidLifecycle.createLifecycleProvider(provider).bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(progressDialog::dismiss)
                    .subscribe(netResult -> {
                        progressDialog.dismiss();
                        // The fetched content is copied into the caller's Course object, so the
                        // dialog and the caller share one instance that now holds the lessons.
                        ObjectCopier.copyTo(course, netResult.getContent());
                        newInstance(course, height, lessonPosition).show(fragmentManager, "CourseLessonListDialogFragment");
                    }, RxUtil.dialogErrorConsumer(progressDialog));
        } else {
            newInstance(course, height, lessonPosition).show(fragmentManager, "CourseLessonListDialogFragment");
        }
    }

    /**
     * All state goes into the arguments bundle rather than fields, so Android can restore it when
     * it recreates the fragment.
     */
    public static CourseLessonListDialogFragment newInstance(Course course, int height, int lessonPosition) {
        CourseLessonListDialogFragment dialogFragment = new CourseLessonListDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable(COURSE_ARG, course);
        arguments.putInt(HEIGHT_ARG, height);
        arguments.putInt(LESSON_ARG, lessonPosition);
        dialogFragment.setArguments(arguments);
        return dialogFragment;
    }

    public void setLessonSelectListener(@Nullable PairCallback<Integer, Lesson> lessonSelectListener) {
        this.lessonSelectListener = lessonSelectListener;
    }


    @SuppressLint("CheckResult")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is not null-checked, so instances must be created through newInstance.
        height = getArguments().getInt(HEIGHT_ARG);
        course = getArguments().getParcelable(COURSE_ARG);
        playingPosition = getArguments().getInt(LESSON_ARG);
        /*注册播放页控制器*/
        StickyEventBus.getDefault()
                .observeSticky(CourseAudioPlayEvent.class)
                .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .filter(this::isOtherLessonPlaying/*过滤重复Lesson播放*/)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAudioPlayEvent, RxUtil.tagErrorConsumer(null));
    }

    /**
     * Passes only events for this course whose position differs from the current one. For example,
     * with lesson 2 playing, an event for lesson 2 is dropped and an event for lesson 5 passes.
     */
    private boolean isOtherLessonPlaying(CourseAudioPlayEvent playEvent) throws Exception {
        return playEvent.courseId == course.getId() && playingPosition != playEvent.lessonPosition;
    }

    /**
     * 只要不是当前播放，就设置为播放状态
     */
    @SuppressLint("NotifyDataSetChanged")
    private void onAudioPlayEvent(CourseAudioPlayEvent playEvent) throws Exception {
        // The adapter is null until onViewCreated runs, but the position is still stored, so the
        // first bind shows the right row.
        playingPosition = playEvent.lessonPosition;
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AppCompatDialog(requireContext(), R.style.AppTheme_Dialog_BottomDialog_Summary);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_course_lesson_list, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs in onStart because the dialog window exists by then. The layout is full
        // width with the stored height, pinned to the bottom, over a tinted bottom-sheet
        // background.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            window.setGravity(Gravity.BOTTOM);
            Drawable viewBackgroundDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_bottom_dialog_summary);
            if (viewBackgroundDrawable != null) {
                DrawableCompat.setTint(viewBackgroundDrawable, ContextCompat.getColor(requireContext(), R.color.activityBackgroundDark));
                window.setBackgroundDrawable(viewBackgroundDrawable);
            }
        }
    }

    /**
     * Null until onViewCreated; onAudioPlayEvent checks for null before notifying.
     */
    private RecyclerView.Adapter<?> adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*关闭按钮*/
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
        RecyclerView list = view.findViewById(R.id.list);
        // Pads the list by the status bar height.
        ListOffsetUtil.setPaddingOffsets(list, 0, StatusBarUtils.getStatusBarHeight(requireContext()));
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.addItemDecoration(new HorizontalDividerItemDecoration.Builder(view.getContext())
                .margin(DensityUtil.dp(64 - 5), 0)
                .color(0xffe7e7e7)
                .size(DensityUtil.dp(1))
                .build());
        // The adapter uses the course's lesson list directly, and the binder reads the playing row
        // through getLessonPosition.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(course.getLesson());
        multiTypeAdapter.register(Lesson.class, new LessonItemBinder(course, this::getLessonPosition) {

            private void selectLesson(Lesson lesson) {

                // indexOf relies on Lesson.equals; a lesson not found in the list yields -1.
                playingPosition = CourseLessonListDialogFragment.this.course.getLesson().indexOf(lesson);
                /*通知外部 选择的Lesson*/
                if (lessonSelectListener != null)
                    lessonSelectListener.call(playingPosition, lesson);
            }

            @Override
            public void onBeanClick(Lesson lesson) {
                // The old row is notified before selectLesson changes playingPosition, and the new
                // row after. For example, with 1 playing, clicking lesson 4 rebinds rows 1 and 4.
                if (lesson.canPlay()) {
                    multiTypeAdapter.notifyItemChanged(playingPosition);
                    selectLesson(lesson);
                    getAdapter().notifyItemChanged(getAdapterItems().indexOf(lesson));
                } else {
                    // Lessons that cannot be played only show a "need to buy" toast and leave the
                    // selection unchanged.
                    ToastUtil.showToast(CourseLessonListDialogFragment.this, R.string.course_needBuy);
                }
            }
        });
        adapter = multiTypeAdapter;
        list.setAdapter(adapter);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private Integer getLessonPosition() {
        return playingPosition;
    }
}
