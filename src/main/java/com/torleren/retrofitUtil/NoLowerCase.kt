package com.torleren.retrofitUtil

/**
 * 不把传入参数的不区分大小写。
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class NoLowerCase
