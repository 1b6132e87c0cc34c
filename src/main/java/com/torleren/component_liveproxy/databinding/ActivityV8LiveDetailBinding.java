/*
 * Binds the activity_v8_live_detail layout: a toolbar, a SwipeRefreshLayout, a LinearLayout for
 * summary images, and an included head section that is wrapped in its own
 * IncludeV8LiveDetailHeadBinding. bind looks up the include's view first, binds it at once, and
 * then finds the other three views. Any missing ID stops the lookups and is reported through a
 * NullPointerException, and the root must be a LinearLayout.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;

/**
 * Binds activity_v8_live_detail (no first-commit copy exists): the toolbar, the refresh layout,
 * the not-yet-started head (include_v8_live_detail_head) and the container of the summary's long
 * image pieces, as V8LiveDetailActivity and LiveDetailViewHolder use them.
 */
public final class ActivityV8LiveDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the included view, not the view itself; its own fields
   * give access to the head section's children.
   */
  @NonNull
  public final IncludeV8LiveDetailHeadBinding detailContent;

  @NonNull
  public final LinearLayout lvSummaryImages;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityV8LiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeV8LiveDetailHeadBinding detailContent, @NonNull LinearLayout lvSummaryImages,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.detailContent = detailContent;
    this.lvSummaryImages = lvSummaryImages;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes from the XML get no parent to
   * become layout params from.
   */
  @NonNull
  public static ActivityV8LiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityV8LiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_v8_live_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityV8LiveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched, so the break path reports the exact
    // ID that failed.
    missingId: {
      id = R.id.detailContent;
      View detailContent = ViewBindings.findChildViewById(rootView, id);
      if (detailContent == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown inside the nested bind surfaces
      // before this binding checks its own other views.
      IncludeV8LiveDetailHeadBinding binding_detailContent = IncludeV8LiveDetailHeadBinding.bind(detailContent);

      id = R.id.lv_summaryImages;
      LinearLayout lvSummaryImages = ViewBindings.findChildViewById(rootView, id);
      if (lvSummaryImages == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups passed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityV8LiveDetailBinding((LinearLayout) rootView, binding_detailContent,
          lvSummaryImages, refreshLayout, toolbar);
    }
    // getResourceName converts the failing ID to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
