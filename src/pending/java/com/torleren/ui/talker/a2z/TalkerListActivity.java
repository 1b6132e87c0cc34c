/*
 * Hosts a talker list fragment under a search view and keeps one search query. A submitted query
 * goes from applySearchQuery to updateQuery, which stores it, sets the title and passes it to the
 * fragment through setQuery. searchView is assigned in onCreate, and setupSearchView and
 * onCreateOptionsMenu both rely on that.
 */
package com.torleren.ui.talker.a2z;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.torleren.base.activity.BaseFragmentContentActivity;
import com.torleren.component_list.R;

/**
 * 讲师搜索主界面
 */
@Route(path = "/talker/a2z")
public class TalkerListActivity
        extends BaseFragmentContentActivity<TalkerA2zListFragment> {
    private String query;
    private MaterialSearchView searchView;

    /**
     * 应用搜索条件
     */
    private void updateQuery(@Nullable String query) {
        // A null or empty query restores the plain title. Either way the same value, null
        // included, is passed on to setQuery.
        this.query = query;
        setTitle(TextUtils.isEmpty(query) ? getString(R.string.title_activity_talker_list) : getString(R.string.title_activity_talker_list_search, query));
        fragment.setQuery(query);
    }

    /**
     * 通知搜索条件改变
     */
    public static void applySearchQuery(TalkerListActivity thiz, String query) {
        thiz.updateQuery(query);
    }

    /**
     * 取搜索视图
     */
    public static MaterialSearchView getSearchView(TalkerListActivity thiz) {
        return thiz.searchView;
    }

    private void setupSearchView() {
        // Only a submit changes the query. onQueryTextChange returns false, so typing alone never
        // reaches updateQuery.
        searchView.setOnQueryTextListener(new MaterialSearchView.h_2() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                applySearchQuery(TalkerListActivity.this, query);
                getSearchView(TalkerListActivity.this).m();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
    }

    /**
     * 创建意图
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TalkerListActivity.class);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_talker_list);
    }

    @NonNull
    @Override
    public TalkerA2zListFragment createFragment() {
        return new TalkerA2zListFragment();
    }

    @Override
    public void onBackPressed() {
        // When searchView.s() is false, back leaves the screen only if no query is set. Otherwise
        // it clears the query through updateQuery(null) and the screen stays open.
        if (searchView.s())
            searchView.m();
        else if (TextUtils.isEmpty(query))
            super.onBackPressed();
        else {// 取消搜索
            updateQuery(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化搜索视图
        searchView = findViewById(R.id.search_view);
        setupSearchView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // 绑定Menu-SeearchView
        MenuItem item = menu.findItem(R.id.action_search);
        // searchView must already be set by onCreate here, since this call is made on it.
        searchView.setMenuItem(item);

        return true;
    }
}
