// Stand-in for the GrowingIO SDK (not served by any registry): the auto-tracking hooks that its
// build plugin puts into click handlers and PendingIntent calls. Nothing is tracked here.
package com.growingio.android.sdk.autoburry;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

/**
 * Every hook here has an empty body and records nothing, so the calls the build plugin adds to
 * click, dialog, menu, broadcast and PendingIntent code simply return.
 */
public class VdsAgent {
    public static void onClick(Object listener, View view) {
    }

    public static void onClick(Object listener, DialogInterface dialog, int which) {
    }

    public static void lambdaOnClick(View view) {
    }

    public static void onStopTrackingTouch(Object listener, SeekBar seekBar) {
    }

    public static void onSetViewVisibility(View view, int visibility) {
    }

    public static void onBroadcastReceiver(Object receiver, Context context, Intent intent) {
    }

    public static void onPendingIntentGetBroadcastBefore(Context context, int requestCode, Intent intent, int flags) {
    }

    public static void onPendingIntentGetBroadcastAfter(Context context, int requestCode, Intent intent, int flags, PendingIntent pendingIntent) {
    }

    public static void onCheckedChanged(Object listener, android.widget.RadioGroup group, int checkedId) {
    }

    public static void lambdaOnDialogClick(DialogInterface dialog, int which) {
    }

    public static void onOptionsItemSelected(Object activity, android.view.MenuItem item) {
    }

    public static void showDialogFragment(Object fragment, Object fragmentManager, String tag) {
    }

    public static void handleClickResult(Boolean handled) {
    }

    public static void onFragmentTransactionAdd(Object transaction, Object fragment, String tag, Object added) {
    }

    public static void showDialog(android.app.Dialog dialog) {
    }
}
