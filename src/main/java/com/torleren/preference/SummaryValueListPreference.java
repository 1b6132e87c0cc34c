/*
 * List preference whose summary shows the label of the selected entry, refreshed after each
 * setValue call.
 */
package com.torleren.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

public class SummaryValueListPreference extends ListPreference {
    public SummaryValueListPreference(Context context) {
        super(context);
    }

    public SummaryValueListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SummaryValueListPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SummaryValueListPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 已保存过值或不持久化时，用当前选项文字作为摘要
     */
    public final void updateSummary() {
        // Example: entries Low and High for values 0 and 1; after setValue of 1 on a persisted
        // preference the key is stored, so the summary becomes High. Before any value is saved,
        // the summary from the layout is kept.
        if ((getSharedPreferences().contains(getKey())) || !isPersistent()) {
            // getEntry is null when the value matches no entry value; the previous summary is then
            // left in place.
            if (getEntry() != null) {
                setSummary(getEntry());
            }
        }
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        updateSummary();
    }
}
