/*
 * Shows a static About page from its layout and logs an entry event that names the settings screen
 * as its source.
 */
package com.torleren.ui.webView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torleren.R;
import com.torleren.base.activity.BaseActivity;
import com.torleren.util.statistics.EventTracker;

public class AboutActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Tracked on every creation, including recreation after a configuration change.
        EventTracker.track("EnterAbout_fromSetting");
    }
}
