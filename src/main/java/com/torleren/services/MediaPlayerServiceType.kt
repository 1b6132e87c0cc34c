package com.torleren.services

/**
 * 媒体播放服务的分类。
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class MediaPlayerServiceType(val value: Int)
