/*
 * Routed activity that hosts a single SpecialListFragment in the base fragment-content activity;
 * it is opened either through its route path or with the intent from createIntent.
 */
package com.torleren.ui.special;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.base.activity.BaseFragmentContentActivity;

@Route(path = "/special/list")
public class SpecialListActivity extends BaseFragmentContentActivity<SpecialListFragment> {

    /**
     * 启动专题列表页面的Intent
     *
     * @param context 上下文
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, SpecialListActivity.class);
    }

    @NonNull
    @Override
    public SpecialListFragment createFragment() {
        // Each call returns a new fragment instance.
        return new SpecialListFragment();
    }

}
