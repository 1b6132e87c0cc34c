/*
 * Finds the next or previous playable lesson of a course by walking its lesson list in one
 * direction from a given position.
 */
package com.torleren.util;

import com.torleren.bean.course.Course;
import com.torleren.bean.course.Lesson;

import java.util.List;

/**
 * 课程课节查找
 */
public class CourseUtil {

    /**
     * 下一个可播放课节的位置。
     *
     * @param skipUnplayable true: 跳过不能播放的课节，找到之后第一个可播放的；false: 只看紧邻的下一节
     * @return 课节位置，没有时返回-1
     */
    public static int nextLessonIndex(Course course, int lessonIndex, boolean skipUnplayable) {
        return findPlayable(course, lessonIndex, 1, skipUnplayable);
    }

    /**
     * 上一个可播放课节的位置。
     *
     * @param skipUnplayable true: 跳过不能播放的课节，找到之前第一个可播放的；false: 只看紧邻的上一节
     * @return 课节位置，没有时返回-1
     */
    public static int previousLessonIndex(Course course, int lessonIndex, boolean skipUnplayable) {
        return findPlayable(course, lessonIndex, -1, skipUnplayable);
    }

    private static int findPlayable(Course course, int lessonIndex, int step, boolean skipUnplayable) {
        List<Lesson> lessons = course.getLesson();
        if (lessons == null) return -1;
        // Example with lessons [playable, unplayable, playable] from index 0 forward: skipping
        // returns 2, not skipping stops at lesson 1 and returns -1; an index at either end also
        // gives -1.
        for (int i = lessonIndex + step; i >= 0 && i < lessons.size(); i += step) {
            if (lessons.get(i).canPlay()) return i;
            if (!skipUnplayable) return -1;
        }
        return -1;
    }
}
