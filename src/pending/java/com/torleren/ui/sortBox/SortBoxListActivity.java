/*
 * Hosts one SortBoxFragment, which the base content activity obtains through createFragment.
 */
package com.torleren.ui.sortBox;

import androidx.annotation.NonNull;

import com.torleren.base.activity.BaseFragmentContentActivity;

public class SortBoxListActivity
        extends BaseFragmentContentActivity<SortBoxFragment> {

    @NonNull
    @Override
    public SortBoxFragment createFragment() {
        return new SortBoxFragment();
    }

}
