/*
 * Binds the item_go_site_content layout: a LinearLayout root holding one RecyclerView and two
 * TextViews, each found under the root by id. inflate builds the view and calls bind, which looks
 * the children up in a fixed order and throws on the first one missing. ItemGoSiteHeadBinding
 * reuses bind for two included copies of this layout, so the same field names serve both sections.
 */
package com.torleren.component_liveproxy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_liveproxy.R;

public final class ItemGoSiteContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  public ItemGoSiteContentBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvContent,
      @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.root = root;
    this.rvContent = rvContent;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGoSiteContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoSiteContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens after inflation and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_go_site_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoSiteContentBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; with
      // rv_content found and tv_more absent, the break leaves id equal to R.id.tv_more and
      // tv_title is never searched.
      id = R.id.rv_content;
      // findChildViewById casts to the declared type, so a view with this id that is not a
      // RecyclerView throws ClassCastException rather than breaking out.
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ItemGoSiteContentBinding((LinearLayout) rootView, rvContent, tvMore, tvTitle);
    }
    // Converts the numeric id into its full resource name, in the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
