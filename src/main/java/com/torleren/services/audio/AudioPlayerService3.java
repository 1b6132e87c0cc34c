/*
 * Answers CourseAudioPlayer's request for a lesson address by returning the lesson's
 * getPlayableUrl unchanged.
 */
package com.torleren.services.audio;

import com.torleren.bean.course.Lesson;

/**
 * 课程音频的播放器Presenter：播放课节的完整地址，未购买时播放试听地址。
 * {@link CourseAudioPlayerService} 按类名创建它，所以需要无参构造。
 */
public class AudioPlayerService3 extends CourseAudioPlayer {

    @Override
    public String getLessonUrl(Lesson lesson) {
        return lesson.getPlayableUrl();
    }
}
