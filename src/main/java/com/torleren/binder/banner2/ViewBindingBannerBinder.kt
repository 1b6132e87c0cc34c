package com.torleren.binder.banner2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 基于[ViewBinding]的[BaseBannerBinder2]构建
 * @param Flash 对象
 * @param V ViewBinding
 * @param viewBindingInflater viewBinding构造器
 */
abstract class ViewBindingBannerBinder<Flash, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V
) :
    AbsBannerBinder<Flash, BaseBannerBinder2<Flash>, V>(viewBindingInflater) {

}
