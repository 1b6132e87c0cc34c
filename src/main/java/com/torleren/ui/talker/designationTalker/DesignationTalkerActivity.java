/*
 * Shows a fixed layout with a wait label and closes itself when that label is tapped.
 */
package com.torleren.ui.talker.designationTalker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torleren.base.activity.BaseActivity;
import com.torleren.component_list.R;

/**
 * @description 指定主播页面
 */
@Route(path = "/designationTalker/detail")
public class DesignationTalkerActivity extends BaseActivity implements View.OnClickListener {
    public TextView waitTextView;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designation_talker);
        // The view must exist in activity_designation_talker, or findViewById returns null and the
        // next line throws.
        waitTextView=findViewById(R.id.tv_wait);
        waitTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any click sent here ends the activity, and the wait label is the only view registered.
        finish();
    }
}
