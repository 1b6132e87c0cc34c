/*
 * Wraps ItemSubscribeTitleBinding.inflate in a singleton function object, so it can be passed
 * wherever a (LayoutInflater, ViewGroup?, Boolean) inflater is expected.
 */
package com.torleren.ui.publisher.list.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemSubscribeTitleBinding

internal object SubscribeTitleInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSubscribeTitleBinding {

    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemSubscribeTitleBinding = ItemSubscribeTitleBinding.inflate(p1, p2, p3)

}
