package com.torleren.util.kotlin

import androidx.lifecycle.ViewModelProvider

/**
 * 默认的ViewModel工厂：以无参构造创建ViewModel
 */
fun getDefaultFactoryProducer(): () -> ViewModelProvider.Factory = { ViewModelProvider.NewInstanceFactory() }
