/*
 * A preference click handler that offers a two-level choice. The first dialog lists items; picking
 * one closes it and opens a second dialog listing the array mapped to that item in itemsByKey.
 * Picking from the second dialog reports the chosen item and sub-item to the callback. Both
 * dialogs reuse the preference's title and offer only a cancel button, so cancelling at either
 * level reports nothing.
 */
package com.torleren.ui.user.editProfile;

import android.content.DialogInterface;

import callback.PairCallback;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import java.util.Map;

public class ChoicePreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final String[]                    items;
    /**
     * Each entry of items is looked up here by its exact string, and the array found becomes the
     * second dialog's list.
     */
    public final Map<String, String[]>       itemsByKey;
    public final PairCallback<String, String> callback;

    public ChoicePreferenceClickListener(String[] items, Map<String, String[]> itemsByKey, PairCallback<String, String> callback) {
        this.items = items;
        this.itemsByKey = itemsByKey;
        this.callback = callback;
    }

    /**显示子列表。*/
    private void showSubItems(@NonNull Preference pref, DialogInterface dialog, int which) {
        // which is the row tapped in the first dialog, so with items {"A","B"} tapping the second
        // row uses key "B".
        String key = items[which];
        String[] subItems = itemsByKey.get(key);
        dialog.dismiss();
        new AlertDialog.Builder(pref.getContext())
                .setTitle(pref.getTitle())
                .setNegativeButton(android.R.string.cancel, null)
                .setItems(subItems, (dialog2, which2) -> onItemChosen(subItems, key, dialog2, which2))
                .show();
    }

    /**子列表选择结果。*/
    private void onItemChosen(String[] subItems, String key, DialogInterface dialog2, int which2) {
        dialog2.dismiss();
        String value = subItems[which2];
        // Reports the pair in the order (key, value), for example ("B", the tapped entry of
        // itemsByKey.get("B")).
        callback.call(key, value);
    }

    @Override
    public boolean onPreferenceClick(@NonNull Preference pref) {
        new AlertDialog.Builder(pref.getContext())
                .setTitle(pref.getTitle())
                .setNegativeButton(android.R.string.cancel, null)
                .setItems(items, (dialog, which) -> showSubItems(pref, dialog, which))
                .show();
        // Returning true marks the click as handled by this listener.
        return true;
    }
}
