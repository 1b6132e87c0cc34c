/*
 * Gives typed access to the views of the fragment_main_all layout through final fields, so callers
 * do not look views up by hand. Both inflate methods inflate the layout and pass its root to bind.
 * bind can also be called on a root that was inflated elsewhere. bind finds ten child views by ID
 * in a fixed order, casts each one, and builds the binding through the private constructor only
 * when all ten are present. The first ID that is not found ends the lookups and is reported by
 * resource name in a NullPointerException.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sydara.contentlistfragment.widget.SmartRefreshLayout;
import com.torleren.component_list.R;
import com.torleren.widget.OutlineClipImageView;

public final class FragmentMainAllBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores this same root object in rootLayout as well, so both fields
   * refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView baseListRecyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView gifPageImage;

  @NonNull
  public final OutlineClipImageView headerImage;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView vipLiveImage;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final RecyclerView domainRecyclerView;

  @NonNull
  public final TextView userNameText;

  /**
   * Private, so instances come only from bind, which passes each argument only after it has been
   * found.
   */
  private FragmentMainAllBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView baseListRecyclerView, @NonNull RelativeLayout rootLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull ImageView gifPageImage,
      @NonNull OutlineClipImageView headerImage, @NonNull ImageView searchImage,
      @NonNull ImageView vipLiveImage, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout userInfoLayout, @NonNull RecyclerView domainRecyclerView,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.baseListRecyclerView = baseListRecyclerView;
    this.rootLayout = rootLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.gifPageImage = gifPageImage;
    this.headerImage = headerImage;
    this.searchImage = searchImage;
    this.vipLiveImage = vipLiveImage;
    this.headerLayout = headerLayout;
    this.userInfoLayout = userInfoLayout;
    this.domainRecyclerView = domainRecyclerView;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters. Attaching is
    // always false here and is done by hand below, so the view is added to the parent at most
    // once.
    View root = inflater.inflate(R.layout.fragment_main_all, parent, false);
    // Passing true for attachToParent requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAllBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so after a break, id holds the ID that
    // was not found. For example, if iv_search is absent, the block stops there and iv_vipLive and
    // the later IDs are never searched.
    missingId: {
      id = R.id.baseList_recyclerView;
      // findViewById searches rootView and its descendants. If a view with this ID exists but is
      // of another type, the cast throws ClassCastException instead of reaching the null check.
      RecyclerView baseListRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (baseListRecyclerView == null) {
        break missingId;
      }

      // The root itself serves as rootLayout without a lookup, so it can never be reported as
      // missing. A root that is not a RelativeLayout throws ClassCastException here, after only
      // the list has been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.baseList_swipe;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_gifPage;
      ImageView gifPageImage = (ImageView) rootView.findViewById(id);
      if (gifPageImage == null) {
        break missingId;
      }

      id = R.id.iv_header;
      OutlineClipImageView headerImage = (OutlineClipImageView) rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchImage = (ImageView) rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.iv_vipLive;
      ImageView vipLiveImage = (ImageView) rootView.findViewById(id);
      if (vipLiveImage == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout headerLayout = (LinearLayout) rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ll_userInfo;
      LinearLayout userInfoLayout = (LinearLayout) rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.rv_domain;
      RecyclerView domainRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (domainRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView userNameText = (TextView) rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      return new FragmentMainAllBinding((RelativeLayout) rootView, baseListRecyclerView, rootLayout,
          smartRefreshLayout, gifPageImage, headerImage, searchImage, vipLiveImage, headerLayout,
          userInfoLayout, domainRecyclerView, userNameText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
