/*
 * Shows a folder chooser dialog that starts in the app's external cache directory and lists only
 * its subdirectories, with a leading ".." row to go up. A single DirectoryAdapter holds the
 * current directory and its sorted child names; list taps, the make-folder dialog and the OK
 * button all read or change that adapter. OK hands the current directory to the callback and
 * Cancel hands null.
 */
package com.torleren.ui.preference;

import callback.Callback2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.dialog.InputDialogBuilder;

import com.torleren.component_list.R;

import java.io.File;
import java.util.Arrays;

import kotlin.Unit;

public class DirectoryPicker {
    public static void showDirectoryPicker(@NonNull Context context, Callback2<File> callback) {
        final DirectoryAdapter adapter = new DirectoryAdapter(context);
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.settings_common_useCustomOfflineDir_title)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onResult(DirectoryAdapter.getCurrentDir(adapter)))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onResult(null))
                .setNeutralButton(R.string.settings_common_useCustomOfflineDir_makeDir, null)
                .setAdapter(adapter, null).create();
        // Taps move the adapter to another folder and refresh the list instead of choosing an
        // item, so the dialog stays open while browsing.
        alertDialog.getListView().setOnItemClickListener((parent, view, position, id) -> adapter.navigateTo(position));
        // AlertDialog buttons can only be fetched once the dialog is shown, so show() must come
        // before the neutral listener is replaced.
        alertDialog.show();
        // The neutral button keeps the picker open while the make-folder dialog is shown.
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(v -> showMakeDirDialog(context, adapter));
    }

    public static void showMakeDirDialog(Context context, DirectoryAdapter adapter) {
        new InputDialogBuilder(context).setTitle(R.string.settings_common_useCustomOfflineDir_makeDir).setSingleLine()
                .setPositiveButtonForInput(android.R.string.ok, (dialog, editText, which) -> {
                    String newDir = editText.getText().toString();
                    // only plain names without path separators are created
                    if (newDir.indexOf('/') < 0 && newDir.indexOf('\\') < 0)
                        new File(DirectoryAdapter.getCurrentDir(adapter), newDir).mkdir();
                    // Reloads and refreshes even when nothing was made, so the list matches the
                    // folder on disk and a new folder appears in its sorted place.
                    adapter.loadDirectory(DirectoryAdapter.getCurrentDir(adapter));
                    adapter.notifyDataSetChanged();
                    // The builder's input callback returns Kotlin Unit, so Java must return
                    // Unit.INSTANCE.
                    return Unit.INSTANCE;
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class DirectoryAdapter extends BaseAdapter {
        public String[] subDirs;
        public File currentDir;
        public final String rootPath;

        public DirectoryAdapter(Context context) {
            // The starting directory also becomes rootPath, the floor that navigateTo will not
            // climb above.
            File rootFile = context.getExternalCacheDir();
            rootPath = rootFile.getAbsolutePath();
            loadDirectory(rootFile);
        }

        @Override
        public int getCount() {
            // One extra row for the ".." entry at position 0.
            return subDirs.length + 1;
        }

        @Override
        public String getItem(int position) {
            // Position 0 is the parent row; other positions are shifted by one, so with subDirs
            // ["a", "b"] position 2 returns "b".
            if (position == 0)
                return "..";
            else
                return subDirs[position - 1];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View result = convertView;
            if (result == null)
                result = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dir, parent, false);
            // The item_dir layout's root is used directly as the row's TextView.
            TextView textView = (TextView) result;
            textView.setText(getItem(position));
            return result;
        }

        public void navigateTo(final int position) {
            // the root directory has no parent to go up to
            if (position == 0 && rootPath.equals(currentDir.getAbsolutePath()))
                return;
            // Going up from a directory without a parent passes null, which loadDirectory ignores,
            // leaving the list unchanged.
            if (position == 0)
                loadDirectory(currentDir.getParentFile());
            else
                loadDirectory(new File(currentDir, getItem(position)));
            notifyDataSetChanged();
        }

        public void loadDirectory(File dir) {
            if (dir == null)
                return;
            currentDir = dir;
            // Keeps only entries that are directories; File.list returns null when the path cannot
            // be listed, which becomes an empty list so getCount stays valid.
            subDirs = currentDir.list((dir1, name) -> new File(dir1, name).isDirectory());
            if (subDirs == null)
                subDirs = new String[]{};
            // Sorted by String.compareTo, which is case-sensitive, so "B" comes before "a".
            if (subDirs.length > 0)
                Arrays.sort(subDirs, String::compareTo);
        }

        public static File getCurrentDir(DirectoryAdapter adapter) {
            return adapter.currentDir;
        }
    }
}
