/*
 * Plays a course's lessons as audio on top of BasePlayerActivity and wires up its lesson-list and
 * article buttons. Picking a playable lesson in CourseLessonListDialogFragment sends a jump
 * broadcast built by CoursePlayerService, and each lesson change enables or disables the article
 * button and rebinds the current lesson.
 */
package com.torleren.ui.course.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;
import com.torleren.services.audio.CoursePlayerService;
import com.torleren.ui.course.LessonArticleDialogFragment;

import com.torleren.common.ui.media.player.BasePlayerActivity;

public class CourseAudioPlayerActivity extends BasePlayerActivity {

    /**
     * Builds the launch intent; the position is stored as an int extra under "lesson" and is an
     * index into the course's lesson list.
     */
    public static Intent newIntent(Context context, Course course, int position) {
        Intent intent = new Intent(context, CourseAudioPlayerActivity.class);
        intent.putExtra("course", course);
        intent.putExtra("lesson", position);
        return intent;
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof CourseLessonListDialogFragment) {
            ((CourseLessonListDialogFragment) fragment).setOnClickCallback((i, lesson) -> {
                if (!lesson.canPlay()) {
                    return;
                }
                sendBroadcast(CoursePlayerService.buildJumpIntent(mCourse,i));
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.btnLessonList.setOnClickListener(v -> {
            CourseLessonListDialogFragment.checkToOpen(this, this, getSupportFragmentManager(), mCourse, mLessonPosition);
        });
        mBinding.btnArticle.setOnClickListener(v ->
                LessonArticleDialogFragment.checkToOpen(this,
                        getSupportFragmentManager(), mCourse.getLesson().get(mLessonPosition)));
    }

    @Override
    public void onLessonChanged(int previousIndex, int index) {
        super.onLessonChanged(previousIndex, index);
        Lesson rs = this.mCourse.getLesson().get(index);
        // Only a positive article id enables the article button; with id 0 the button is disabled
        // and drawn at 22% opacity.
        boolean is_enable = rs.getArticle_id() > 0;
        mBinding.btnArticle.setEnabled(is_enable);
        mBinding.btnArticle.setAlpha(is_enable ? 1f : .22f);
        mBinding.setLesson(rs);
    }

    @SuppressLint("CheckResult")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
