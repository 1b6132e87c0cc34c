/*
 * Supplies the binding inflater by resolving the subclass's concrete ViewBinding type argument at
 * runtime, so subclasses only declare the type.
 */
package com.torleren.base.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.util.kotlin.inflateFunc
import generics.TypeArgumentResolver

@Suppress("UNCHECKED_CAST")
abstract class BaseViewBindingFragment<ViewBinding : androidx.viewbinding.ViewBinding> :
    BaseViewBindingInflaterFragment<ViewBinding>() {

    /**
     * Resolves type argument 0 of BaseViewBindingInflaterFragment against this object's runtime
     * class on every call, then turns it into an inflate function.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding =
        TypeArgumentResolver.resolve(BaseViewBindingInflaterFragment::class.java, javaClass, 0).toClass<ViewBinding>().inflateFunc()
}
