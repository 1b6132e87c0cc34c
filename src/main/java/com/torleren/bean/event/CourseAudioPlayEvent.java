/*
 * Sticky event pairing a course id with the lesson being played, where the one-argument
 * constructor records STOPPED (-1) as the position.
 */
package com.torleren.bean.event;

import com.torleren.util.StickyEventBus;

public final class CourseAudioPlayEvent implements StickyEventBus.StickyEvent {

    public static final int STOPPED = -1;

    /**
     * 课程id
     */
    public final int courseId;

    /**
     * 播放的课时
     */
    public final int lessonPosition;

    public CourseAudioPlayEvent(int courseId) {
        this(courseId, STOPPED);
    }

    public CourseAudioPlayEvent(int courseId, int lessonPosition) {
        this.courseId = courseId;
        this.lessonPosition = lessonPosition;
    }
}
