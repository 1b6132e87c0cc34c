/*
 * Edit-text preference dialog that keeps its parent's summary-as-hint behaviour and also limits
 * the input to a single line.
 */
package com.torleren.preference;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

public class SingleLineEditTextPreferenceDialogFragmentCompat extends SummaryHintEditTextPreferenceDialogFragmentCompat {

    /**
     * Stores the key under the inherited ARG_KEY so the base dialog can find its preference; the
     * parent's factory would build the parent class instead of this one.
     */
    public static SingleLineEditTextPreferenceDialogFragmentCompat newInstance(String key) {
        final SingleLineEditTextPreferenceDialogFragmentCompat fragment =
                new SingleLineEditTextPreferenceDialogFragmentCompat();
        final Bundle b = new Bundle(1);
        b.putString(ARG_KEY, key);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);
        EditText editText = view.findViewById(android.R.id.edit);
        editText.setSingleLine(true);
    }
}
