/*
 * Same list as its parent, except that every resume calls z1(true) after the base onResume.
 * newInstance writes the parent's argument keys, so the inherited status, block and title
 * delegates read them.
 */
package com.torleren.ui.vip.newVip.assets

import android.os.Bundle

class ItemsAssetsPreferentialLiveFragment :ItemsAssetsPreferentialFragment(){
    override fun onResume() {
        super.onResume()
        z1(true)
    }
    companion object{
        @JvmStatic
        fun newInstance(status: Int, block: Int, title: String): ItemsAssetsPreferentialLiveFragment {
            return ItemsAssetsPreferentialLiveFragment().apply {
                val nonNullArguments = arguments ?: Bundle()
                nonNullArguments.putInt(ItemsAssetsPreferentialFragment.KEY_STATUS, status)
                nonNullArguments.putInt(ItemsAssetsPreferentialFragment.KEY_BLOCK, block)
                nonNullArguments.putString(ItemsAssetsPreferentialFragment.ARG_TITLE, title)
                arguments = nonNullArguments
            }
        }
    }
}
