/*
 * Holds the views of the PPT detail page: a constraint root with two recycler views, a back label,
 * a hint label and a mask view. Either inflate overload creates the tree and delegates to bind.
 * bind finds the five children by ID, builds the holder, and throws a NullPointerException naming
 * the first ID it cannot find. Code using the holder works through these final fields instead of
 * searching the hierarchy.
 */
package com.torleren.component_media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_media.R;

/**
 * 视频详情PPT页
 */
public final class FragmentMediaDetailPptBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView pptRecycler;

  @NonNull
  public final RecyclerView pptListRecycler;

  @NonNull
  public final CommonShapeTextView backText;

  @NonNull
  public final CommonShapeTextView hintText;

  /**
   * Plain View type: the lookup only requires that something in the tree carries v_mask.
   */
  @NonNull
  public final View maskView;

  public FragmentMediaDetailPptBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView pptRecycler, @NonNull RecyclerView pptListRecycler,
      @NonNull CommonShapeTextView backText, @NonNull CommonShapeTextView hintText,
      @NonNull View maskView) {
    this.root = root;
    this.pptRecycler = pptRecycler;
    this.pptListRecycler = pptListRecycler;
    this.backText = backText;
    this.hintText = hintText;
    this.maskView = maskView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMediaDetailPptBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaDetailPptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true, the inflater would return the parent rather than the inflated
    // root, so it stays false. Attaching happens in the check below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_media_detail_ppt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaDetailPptBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Five lookups run in the order written; the first that returns null breaks out with id set to
    // that child's ID.
    missingId: {
      id = R.id.rv_ppt;
      RecyclerView pptRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pptRecycler == null) {
        break missingId;
      }

      id = R.id.rv_pptList;
      RecyclerView pptListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pptListRecycler == null) {
        break missingId;
      }

      id = R.id.tv_back;
      CommonShapeTextView backText = ViewBindings.findChildViewById(rootView, id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      CommonShapeTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      // Both recycler views are passed as found; no adapter or layout manager is set on them here.
      return new FragmentMediaDetailPptBinding((ConstraintLayout) rootView, pptRecycler,
          pptListRecycler, backText, hintText, maskView);
    }
    // Only reached via a break, so the name describes the missing child; the resources come from
    // the root view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
