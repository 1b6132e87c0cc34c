/*
 * Adapts ItemSubscribeCategoryBinding.inflate to a plain function type, so PublisherCategoryBinder
 * can pass it to its base binder as the inflater.
 */
package com.torleren.ui.publisher.list.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemSubscribeCategoryBinding

internal object CategoryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSubscribeCategoryBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean): ItemSubscribeCategoryBinding = ItemSubscribeCategoryBinding.inflate(inflater, parent, attachToParent)

}
