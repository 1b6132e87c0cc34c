/*
 * Creates data bindings for a view that exists, for a layout inflated into a parent, or for an
 * Activity's content view, as static methods that Java can call. bind and setContentView set a
 * lifecycle owner on the binding, and inflate leaves that to the caller.
 */
package com.torleren.util.kotlin

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import android.view.View
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class DataBindings {
    companion object BindingFactory {
        @JvmStatic
        fun <T : ViewDataBinding> bind(view: View, lifecycleOwner: LifecycleOwner?): T {
            // !! throws when bind returns null for this view.
            val binding = DataBindingUtil.bind<ViewDataBinding>(view)!!
            binding.lifecycleOwner = lifecycleOwner
            // The cast is unchecked, so a wrong T fails only where the caller uses the result.
            @Suppress("UNCHECKED_CAST")
            return binding as T
        }

        /**
         * Java gets overloads for the defaults; by default the parent only supplies layout params.
         */
        @JvmStatic
        @JvmOverloads
        fun <Binding : ViewDataBinding> inflate(
            parent: ViewGroup,
            @LayoutRes layoutId: Int,
            attachToParent: Boolean = false,
            inflater: LayoutInflater = LayoutInflater.from(parent.context)
        ): Binding =
            DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)

        @JvmStatic
        fun <T : ViewDataBinding> setContentView(activity: Activity, @LayoutRes layoutId: Int): T {
            val binding = DataBindingUtil.setContentView<ViewDataBinding>(activity, layoutId)
            // Activities that are not a LifecycleOwner get no owner.
            if (activity is LifecycleOwner) binding.lifecycleOwner = activity
            @Suppress("UNCHECKED_CAST")
            return binding as T
        }
    }
}
