package com.torleren.util

import androidx.lifecycle.DefaultLifecycleObserver

/**
 * 生命周期观察者的空实现，子类只重写需要的回调
 */
abstract class SimpleLifecycleObserver : DefaultLifecycleObserver
