/*
 * Holds references for a red-envelope list row: two check boxes, a MotionLayout content area,
 * three text views and a CommonShapeTextView, all under a LinearLayout root. The inflate variants
 * create the row and hand it to bind. bind resolves the seven children by id in the order the
 * fields are declared and builds the holder only if all are present. Otherwise it throws a
 * NullPointerException naming the first absent id. Keeping the returned object lets later code
 * reach each view without repeating the lookups.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_list.R;

public final class ItemAssetsRedEnvelopeItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CheckBox summaryCheckBox;

  @NonNull
  public final CheckBox useCheckBox;

  @NonNull
  public final MotionLayout contentLayout;

  @NonNull
  public final TextView deadlineHintText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CommonShapeTextView typeView;

  /**
   * Private so that instances only come from bind, which guarantees all seven references are
   * non-null.
   */
  private ItemAssetsRedEnvelopeItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull CheckBox summaryCheckBox, @NonNull CheckBox useCheckBox,
      @NonNull MotionLayout contentLayout, @NonNull TextView deadlineHintText,
      @NonNull TextView endTimeText, @NonNull TextView priceText,
      @NonNull CommonShapeTextView typeView) {
    this.rootLayout = rootLayout;
    this.summaryCheckBox = summaryCheckBox;
    this.useCheckBox = useCheckBox;
    this.contentLayout = contentLayout;
    this.deadlineHintText = deadlineHintText;
    this.endTimeText = endTimeText;
    this.priceText = priceText;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemAssetsRedEnvelopeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssetsRedEnvelopeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when asked; parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_assets_red_envelope_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssetsRedEnvelopeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups stop at the first null, so only one id is ever reported; with both cb_use and
      // tv_price absent, the message names cb_use.
      id = R.id.cb_summary;
      CheckBox summaryCheckBox = rootView.findViewById(id);
      if (summaryCheckBox == null) {
        break missingId;
      }

      id = R.id.cb_use;
      CheckBox useCheckBox = rootView.findViewById(id);
      if (useCheckBox == null) {
        break missingId;
      }

      id = R.id.cl_content;
      // findViewById is generic, so the MotionLayout type is checked only by the implicit cast; a
      // view of another class under cl_content throws ClassCastException rather than the
      // missing-id error.
      MotionLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv_deadlineHint;
      TextView deadlineHintText = rootView.findViewById(id);
      if (deadlineHintText == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView endTimeText = rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      // The same implicit cast applies to CommonShapeTextView; a plain TextView under tv_type
      // would fail with ClassCastException.
      CommonShapeTextView typeView = rootView.findViewById(id);
      if (typeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemAssetsRedEnvelopeItemBinding((LinearLayout) rootView, summaryCheckBox, useCheckBox,
          contentLayout, deadlineHintText, endTimeText, priceText, typeView);
    }
    // Reached only by a break, when id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
