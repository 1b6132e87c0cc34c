/*
 * Gives activities a shared toolbar setup: each setContentView overload calls initToolbar straight
 * after the content is set, so that the toolbar lookup can find a view in the new layout. A routed
 * "title" extra, injected into titleText, takes precedence over the activity's own title.
 */
package com.torleren.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.torleren.component_base.R;

public abstract class BaseActivity extends StatisticsActivity {

    public static final int BACK_ICON_RES = R.mipmap.ic_back;

    public Toolbar toolbar;

    @Autowired(name = "title")
    public String titleText;


    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Re-sends the current title once creation has finished, so the displayed title is
        // refreshed; child activities skip this.
        if (!isChild()) {
            onTitleChanged(getTitle(), getTitleColor());
        }
    }

    public final void initToolbar() {
        //如果路由页面传入了title
        if (!TextUtils.isEmpty(titleText))
            setTitle(titleText);
        toolbar = findViewById(R.id.toolbar);
        if (toolbar == null)
            return;
        setSupportActionBar(toolbar);
        // After setSupportActionBar the action bar is the toolbar, so this call cannot see null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolbar();
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        initToolbar();
    }

}
