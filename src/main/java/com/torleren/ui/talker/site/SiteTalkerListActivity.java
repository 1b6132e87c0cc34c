/*
 * Lists a talker collection passed in through the launching intent and opens a talker's page when
 * its row is tapped. createIntent packs the list as a parcelable extra, and onCreate reads it back
 * under the same key. The list then goes straight into a vertical MultiType list whose only
 * registered item type is the talker bean.
 */
package com.torleren.ui.talker.site;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.torleren.base.activity.BaseActivity;
import com.torleren.bean.site.GotoSiteDetailTalkerBean;
import com.torleren.component_liveproxy.R;
import com.torleren.util.WebSettingUtil;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SiteTalkerListActivity extends BaseActivity {
    /**
     * createIntent and onCreate both use this key, so changing it on one side only leaves the list
     * unread.
     */
    public static final String EXTRA_TALKER_ALL = "talker_all";
    public List<GotoSiteDetailTalkerBean> talkers;
    public RecyclerView recyclerView;

    public static Intent createIntent(Context context, ArrayList<GotoSiteDetailTalkerBean> talkers) {
        Intent intent = new Intent(context, SiteTalkerListActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_TALKER_ALL, talkers);
        return intent;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_talker_list);
        talkers = getIntent().getParcelableArrayListExtra(EXTRA_TALKER_ALL);
        recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MultiTypeAdapter adapter= new MultiTypeAdapter(talkers);
        adapter.register(GotoSiteDetailTalkerBean.class, new SiteTalkerBinder() {
            @Override
            public void onBeanClick(@NotNull GotoSiteDetailTalkerBean item) {
                // Navigation is handed to WebSettingUtil with the bean's info, icon and page
                // values.
                WebSettingUtil.jumpToPage(SiteTalkerListActivity.this,item.getInfo(),item.getIcon(),item.getPage());
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
