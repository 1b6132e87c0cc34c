package com.torleren.base.app

import kotlin.annotation.AnnotationTarget.FIELD
import kotlin.annotation.AnnotationTarget.VALUE_PARAMETER

/**
 * 路由路径标记载体.
 */
@Target(FIELD, VALUE_PARAMETER)
annotation class RoutePath
