// Stand-in for the NewbieGuide library (com.github.huburt-Hu:NewbieGuide): shows each labelled guide once, as its
// pages' layouts laid over the activity's content; a tap moves to the next page and then closes the guide.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    private final Activity activity;
    private final List<GuidePage> pages = new ArrayList<>();
    private String label;

    public Builder(Activity activity) {
        this.activity = activity;
    }

    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        pages.add(page);
        return this;
    }

    public void show() {
        SharedPreferences prefs = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
        // A null label gives the key label_null here, whereas the library throws
        // IllegalArgumentException when setLabel was not called.
        String key = "label_" + label;
        if (pages.isEmpty() || prefs.getBoolean(key, false)) {
            return;
        }
        prefs.edit().putBoolean(key, true).apply();
        ViewGroup content = activity.findViewById(android.R.id.content);
        FrameLayout layer = new FrameLayout(activity);
        layer.setClickable(true);
        content.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage(content, layer, 0);
    }

    private void showPage(ViewGroup content, FrameLayout layer, int index) {
        if (index >= pages.size()) {
            content.removeView(layer);
            return;
        }
        layer.removeAllViews();
        LayoutInflater.from(activity).inflate(pages.get(index).getLayoutRes(), layer, true);
        layer.setOnClickListener((View v) -> showPage(content, layer, index + 1));
    }
}
