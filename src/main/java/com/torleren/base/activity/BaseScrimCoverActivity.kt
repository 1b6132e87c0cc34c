/*
 * Base activity for fragment hosts that inflates activity_base_scrim_cover as its layout and keeps
 * the binding; initLayout is final, so subclasses cannot swap the layout.
 */
package com.torleren.base.activity

import androidx.fragment.app.Fragment
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityBaseScrimCoverBinding
import com.torleren.util.kotlin.bindActivityWithBlock

abstract class BaseScrimCoverActivity<F : Fragment> : BaseFragmentContentActivity<F>() {

    lateinit var binding: ActivityBaseScrimCoverBinding

    final override fun initLayout() {
        binding = bindActivityWithBlock(R.layout.activity_base_scrim_cover) { ActivityBaseScrimCoverBinding.bind(it) }
    }

}
