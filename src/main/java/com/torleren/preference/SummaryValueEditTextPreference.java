/*
 * Edit-text preference whose summary mirrors its text. Each call to setText, including calls made
 * by the base class when it restores or saves a value, ends by copying the text into the summary.
 */
package com.torleren.preference;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.EditTextPreference;

public class SummaryValueEditTextPreference extends EditTextPreference {

    public SummaryValueEditTextPreference(Context context) {
        super(context);
    }

    public SummaryValueEditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SummaryValueEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public SummaryValueEditTextPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Only this constructor sets the summary at construction; with the other three, the
        // summary changes at the first setText call.
        updateSummary();
    }

    public final void updateSummary() {
        // A null text gives a null summary.
        setSummary(getText());
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        updateSummary();
    }
}
