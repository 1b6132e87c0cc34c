/*
 * Picks the dialog fragment that opens for an edit-text preference. The "nickName" key gets a
 * single-line editor, any other EditTextPreference gets the summary-hint editor, and every other
 * preference is declined by returning false. The chosen dialog targets the calling preference
 * fragment and is shown in that fragment's parent fragment manager under a fixed tag.
 */
package com.torleren.ui.user.editProfile;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.torleren.preference.SingleLineEditTextPreferenceDialogFragmentCompat;
import com.torleren.preference.SummaryHintEditTextPreferenceDialogFragmentCompat;

class EditProfileCallBack extends Fragment implements PreferenceFragmentCompat.OnPreferenceDisplayDialogCallback {

    /**
     * The tag under which the dialog is added, so it can be found by tag in the fragment manager.
     */
    public final static String DIALOG_TAG = "android.support.v7.preference.PreferenceFragment.DIALOG";

    public EditProfileCallBack() {}

    @Override
    public boolean onPreferenceDisplayDialog(@NonNull PreferenceFragmentCompat caller, Preference pref) {
        DialogFragment dialogFragment = null;
        // The key is checked before the type test, so nickName gets the single-line dialog even if
        // it is also an EditTextPreference.
        if ("nickName".equals(pref.getKey())) {
            dialogFragment = SingleLineEditTextPreferenceDialogFragmentCompat.newInstance(pref.getKey());
        } else if (pref instanceof EditTextPreference) {
            dialogFragment = SummaryHintEditTextPreferenceDialogFragmentCompat.newInstance(pref.getKey());
        }
        if (dialogFragment != null) {
            // The target fragment links the dialog back to the calling preference fragment.
            dialogFragment.setTargetFragment(caller, 0);
            dialogFragment.show(caller.getParentFragmentManager(), DIALOG_TAG);
            return true;
        }
        // Returning false tells the preference fragment that this callback did not show a dialog.
        return false;
    }
}
