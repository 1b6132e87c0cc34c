/*
 * Screen that hosts a single ReplenishRecordFragment, created through the base content activity.
 */
package com.torleren.ui.withdraw.history;

import androidx.annotation.NonNull;

import com.torleren.base.activity.BaseFragmentContentActivity;

public class TradeRecordActivity extends BaseFragmentContentActivity<ReplenishRecordFragment> {

    @NonNull
    @Override
    public ReplenishRecordFragment createFragment() {
        return new ReplenishRecordFragment();
    }

}
