/*
 * Edit-text preference dialog whose input field shows the preference's current summary as its hint
 * while the field is empty.
 */
package com.torleren.preference;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.preference.EditTextPreferenceDialogFragmentCompat;

public class SummaryHintEditTextPreferenceDialogFragmentCompat extends EditTextPreferenceDialogFragmentCompat {

    /**
     * Packs the preference key into the fragment arguments under ARG_KEY; the base dialog reads it
     * back to look up the preference it edits.
     */
    public static SummaryHintEditTextPreferenceDialogFragmentCompat newInstance(String key) {
        final SummaryHintEditTextPreferenceDialogFragmentCompat fragment =
                 new SummaryHintEditTextPreferenceDialogFragmentCompat();
        final Bundle b = new Bundle(1);
        b.putString(ARG_KEY, key);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);
        EditText editText = view.findViewById(android.R.id.edit);
        // A null summary gives a null hint, which leaves the field with no hint.
        CharSequence summary = getPreference().getSummary();
        editText.setHint(summary);
    }
}
