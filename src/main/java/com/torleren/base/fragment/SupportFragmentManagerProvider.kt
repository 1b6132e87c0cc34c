/*
 * Lets hosts expose the manager where bridge fragments are looked up and added. BaseFragment
 * returns its child manager.
 */
package com.torleren.base.fragment

import androidx.fragment.app.FragmentManager

interface SupportFragmentManagerProvider {
    fun getSupportFragmentManager(): FragmentManager
}
