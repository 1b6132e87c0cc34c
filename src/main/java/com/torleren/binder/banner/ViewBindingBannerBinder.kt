/*
 * Fixes the controller type to BaseBannerBinder, so subclasses choose only the entry type and the
 * view binding.
 */
package com.torleren.binder.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingBannerBinder<Flash, V : ViewBinding>(
    viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> V
) : AbsBannerBinder<Flash, BaseBannerBinder<Flash>, V>(viewBindingInflater)
