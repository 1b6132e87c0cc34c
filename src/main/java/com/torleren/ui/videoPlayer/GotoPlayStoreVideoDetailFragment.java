/*
 * Back-press consumer fragment that, on a qualifying back press, shows a three-button feedback
 * dialog and then removes itself. canConsumeBackPress asks BrowseRecordPrefs whether to prompt. If
 * so, it stores the host activity, because the button callbacks run after the fragment is gone,
 * and returns true to take the back press. The positive button opens the app's store page and
 * finishes the activity. The negative button routes to the feedback screen and finishes only on
 * arrival. The neutral button just closes the dialog.
 */
package com.torleren.ui.videoPlayer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.torleren.base.app.AppConstants;
import com.torleren.base.fragment.BackPressConsumer;
import com.torleren.base.fragment.BaseFragment;
import com.torleren.component_media.R;
import com.torleren.util.BrowseRecordPrefs;
import com.torleren.util.ToastUtil;
import com.torleren.util.kotlin.FragmentFinderKtKt;

import router.Router;

public class GotoPlayStoreVideoDetailFragment extends BaseFragment implements BackPressConsumer {

  /**
   * Stops this instance from showing a second dialog; once it is true, back presses pass through.
   */
  public boolean feedbackDialogShown = false;

  private Activity hostActivity;

  private void openPlayStore(DialogInterface dialog, int which) {
    final Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse("market://details?id=" + AppConstants.PACKAGE_NAME));
    // resolveActivity checks that something can handle the market: URI; if nothing can, a toast is
    // shown and the activity stays open.
    if (intent.resolveActivity(hostActivity.getPackageManager()) != null) {
      hostActivity.startActivity(intent);
      hostActivity.finish();
    } else {
      ToastUtil.show(hostActivity, R.string.mainMy_gotoPlayStoreFeedback_notFound);
    }
  }

  private void navigateToFeedback(DialogInterface dialog, int which) {
    Router.getInstance().build("/user/feedback").navigation(hostActivity, new NavigationCallback() {
      @Override public void onFound(Postcard postcard) {
        // ignore
      }

      @Override public void onLost(Postcard postcard) {
        // ignore
      }

      // Only arrival finishes the host; a lost or interrupted route leaves the detail screen open.
      @Override public void onArrival(Postcard postcard) {
        hostActivity.finish();
      }

      @Override public void onInterrupt(Postcard postcard) {
        // ignore
      }
    });
  }

  public static void styleDialogButtons(final AlertDialog dialog, DialogInterface di) {
    final TextView btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
    final TextView btnNeutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
    btnNegative.setTextColor(0xff808080);
    btnNeutral.setTextColor(0xff808080);
  }

  @Override
  public boolean canConsumeBackPress() {
    // The prefs call is evaluated before the flag, so it runs on every back press, even after the
    // dialog has been shown.
    if (!new BrowseRecordPrefs(requireContext()).recordLaunchAndCheckGotoStore() || feedbackDialogShown) {
      return false;
    }

    feedbackDialogShown = true;
    hostActivity = requireActivity();
    final AlertDialog dialog = new AlertDialog.Builder(requireContext())
        .setTitle(R.string.gotoPlayStoreFeedback_title)
        .setMessage(R.string.gotoPlayStoreFeedback_content)
        .setPositiveButton("\uD83D\uDE18" + getString(R.string.gotoPlayStoreFeedback_yes), this::openPlayStore)
        .setNegativeButton(R.string.gotoPlayStoreFeedback_po, this::navigateToFeedback)
        .setNeutralButton(R.string.gotoPlayStoreFeedback_no, null)
        .create();
    // Dialog buttons exist only once the dialog is shown, so they are styled from the show
    // listener.
    dialog.setOnShowListener(di -> styleDialogButtons(dialog, di));
    dialog.show();
    // The fragment is removed right after show; the button handlers go through hostActivity, not
    // the fragment's own context.
    FragmentFinderKtKt.removeSelf(GotoPlayStoreVideoDetailFragment.this);
    return true;
  }
}
