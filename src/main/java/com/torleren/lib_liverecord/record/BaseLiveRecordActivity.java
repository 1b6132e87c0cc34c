package com.torleren.lib_liverecord.record;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.torleren.base.activity.StatisticsActivity;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.component_userlive.R;
import com.torleren.component_userlive.databinding.ActivityBasicStateRecordBinding;

/**
 * Base of the user-live record screen: the live room (the "detail" extra) as {@link #info}, shown
 * through the record layout's {@link #binding}.
 */
public abstract class BaseLiveRecordActivity extends StatisticsActivity {
    /** 直播间信息 */
    protected LiveRoomInfo info;
    protected ActivityBasicStateRecordBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        info = getIntent().getParcelableExtra("detail");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_basic_state_record);
        binding.setLiveRoomInfo(info);
    }
}
