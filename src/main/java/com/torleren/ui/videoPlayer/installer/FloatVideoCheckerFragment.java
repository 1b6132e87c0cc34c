/*
 * Headless fragment that checks the overlay permission when it is created. With permission, it
 * removes itself at once. Without it, a rationale dialog appears whose allow button opens the
 * system overlay settings for a result. onActivityResult shows a toast saying whether permission
 * is now held and then removes the fragment. Denying in the dialog leaves the fragment attached.
 */
package com.torleren.ui.videoPlayer.installer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.torleren.base.fragment.BaseFragment;
import com.torleren.component_media.R;
import com.torleren.util.ToastUtil;
import com.torleren.util.kotlin.FragmentFinderKtKt;
import com.torleren.util.kotlin.SettingsIntentsKt;

import org.jetbrains.annotations.Nullable;

/**
 * 用于权限检查
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class FloatVideoCheckerFragment extends BaseFragment {

  /**
   * Request code that onActivityResult compares against to recognise the return from the settings
   * screen.
   */
  public static final int REQUEST_OVERLAY_PERMISSION = 1234;

  private void requestOverlayPermission(DialogInterface dialog, int which) {
    SettingsIntentsKt.startSettingsForResult(requireActivity(), Settings.ACTION_MANAGE_OVERLAY_PERMISSION, REQUEST_OVERLAY_PERMISSION);
  }

  public final void checkOverlayPermission() {
    if (!Settings.canDrawOverlays(requireContext())) {
      new AlertDialog.Builder(requireContext())
          .setTitle(android.R.string.dialog_alert_title)
          .setMessage(R.string.permissionRationale_floatVideoWindow_systemAlertWindow)
          .setPositiveButton(R.string.permission_allow, this::requestOverlayPermission)
          .setNegativeButton(R.string.permission_deny, null)
          .show();
    } else {
      FragmentFinderKtKt.removeSelf(FloatVideoCheckerFragment.this);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_OVERLAY_PERMISSION) {
      // Permission is read again here; resultCode is not used.
      if (!Settings.canDrawOverlays(requireContext())) {
        ToastUtil.show(this, R.string.permissionDenied_floatVideoWindow_systemAlertWindow);
      } else {
        ToastUtil.show(this, R.string.permissionAllowed_floatVideoWindow_systemAlertWindow);
      }
      FragmentFinderKtKt.removeSelf(this);
    }
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    checkOverlayPermission();
  }
}
