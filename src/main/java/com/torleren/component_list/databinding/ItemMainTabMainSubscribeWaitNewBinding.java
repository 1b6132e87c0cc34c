/*
 * Binds the item_main_tab_main_subscribe_wait_new layout: a ConstraintLayout root holding a check
 * box, a rounded cover image, a nested RecyclerView, and summary and title texts. inflate creates
 * the views and passes the root to bind, which looks up each child by id and either returns a
 * binding holding all five or throws. The fields are final, so a binding stays tied to the views
 * found at bind time.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;

/**
 * 主界面；订阅标签；等待最新
 */
public final class ItemMainTabMainSubscribeWaitNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox subscribeCheckBox;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  private ItemMainTabMainSubscribeWaitNewBinding(@NonNull ConstraintLayout root,
      @NonNull CheckBox subscribeCheckBox, @NonNull RoundedImageView cover,
      @NonNull RecyclerView content, @NonNull TextView summary, @NonNull TextView title) {
    this.root = root;
    this.subscribeCheckBox = subscribeCheckBox;
    this.cover = cover;
    this.content = content;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMainTabMainSubscribeWaitNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainTabMainSubscribeWaitNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_tab_main_subscribe_wait_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainTabMainSubscribeWaitNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break out of this block leaves id on the view that was
    // not found. Lookups run in a fixed order and stop at the first miss; for example, if
    // cb_subscribe exists but iv_cover does not, the error names iv_cover.
    missingId: {
      id = R.id.cb_subscribe;
      CheckBox subscribeCheckBox = rootView.findViewById(id);
      if (subscribeCheckBox == null) break missingId;

      id = R.id.iv_cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) break missingId;

      id = R.id.rv_content;
      RecyclerView content = rootView.findViewById(id);
      if (content == null) break missingId;

      id = R.id.tv_summary;
      TextView summary = rootView.findViewById(id);
      if (summary == null) break missingId;

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) break missingId;

      return new ItemMainTabMainSubscribeWaitNewBinding((ConstraintLayout) rootView, subscribeCheckBox,
          cover, content, summary, title);
    }
    // Only reached through a break. getResourceName turns the stored id into a readable name for
    // the message.
    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }
}
