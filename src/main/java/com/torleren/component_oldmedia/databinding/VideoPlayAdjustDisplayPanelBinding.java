/*
 * Holds direct references to the views of the adjust display panel layout. The inflate overloads
 * create the layout and hand its root to bind. bind looks up five child views by id in a fixed
 * order inside a labeled block; the first lookup that returns null breaks out, and the id recorded
 * last becomes the resource name in a NullPointerException. When every view is found, the root
 * view is cast to ConstraintLayout and passed twice, once as the root returned by getRoot and once
 * as rootLayout.
 */
package com.torleren.component_oldmedia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_oldmedia.R;

public final class VideoPlayAdjustDisplayPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView adjustCurrentNum;

  @NonNull
  public final TextView adjustDiv;

  @NonNull
  public final ImageView adjustIcon;

  @NonNull
  public final ProgressBar adjustProgress;

  @NonNull
  public final TextView adjustTotalNum;

  /**
   * Same object as root: bind passes the one cast rootView for both, so either reference may be
   * used.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private VideoPlayAdjustDisplayPanelBinding(@NonNull ConstraintLayout root,
      @NonNull TextView adjustCurrentNum, @NonNull TextView adjustDiv,
      @NonNull ImageView adjustIcon, @NonNull ProgressBar adjustProgress,
      @NonNull TextView adjustTotalNum, @NonNull ConstraintLayout rootLayout) {
    this.root = root;
    this.adjustCurrentNum = adjustCurrentNum;
    this.adjustDiv = adjustDiv;
    this.adjustIcon = adjustIcon;
    this.adjustProgress = adjustProgress;
    this.adjustTotalNum = adjustTotalNum;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static VideoPlayAdjustDisplayPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayAdjustDisplayPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the explicit
    // addView below does the attaching. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.video_play_adjust_display_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayAdjustDisplayPanelBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can name whichever id failed, e.g.
    // adjust_div when only adjust_current_num was found.
    int id;
    missingId: {
      id = R.id.adjust_current_num;
      TextView adjustCurrentNum = rootView.findViewById(id);
      if (adjustCurrentNum == null) {
        break missingId;
      }

      id = R.id.adjust_div;
      TextView adjustDiv = rootView.findViewById(id);
      if (adjustDiv == null) {
        break missingId;
      }

      id = R.id.adjust_icon;
      ImageView adjustIcon = rootView.findViewById(id);
      if (adjustIcon == null) {
        break missingId;
      }

      id = R.id.adjust_progress;
      ProgressBar adjustProgress = rootView.findViewById(id);
      if (adjustProgress == null) {
        break missingId;
      }

      id = R.id.adjust_total_num;
      TextView adjustTotalNum = rootView.findViewById(id);
      if (adjustTotalNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new VideoPlayAdjustDisplayPanelBinding((ConstraintLayout) rootView, adjustCurrentNum,
          adjustDiv, adjustIcon, adjustProgress, adjustTotalNum, rootLayout);
    }
    // getResourceName returns the package:type/name form, so the message reads like "Missing
    // required view with ID: <package>:id/adjust_progress".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
