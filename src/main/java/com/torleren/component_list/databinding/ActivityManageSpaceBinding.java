/*
 * Binds the manage-space screen's views, with a LinearLayout as the root. inflate inflates
 * unattached, adds the root to parent when asked and passes it to bind. bind resolves five ids in
 * order and throws a NullPointerException naming the first absent one.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torleren.component_list.R;

/**
 * Binds activity_manage_space: the offline-video and player-cache entries with their sizes, and
 * the clear-all-data entry.
 */
public final class ActivityManageSpaceBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind and the type getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The entry rows are plain View, so their classes are not checked; only the two size labels must
   * be TextViews.
   */
  @NonNull
  public final View offlineVideos;

  @NonNull
  public final TextView offlineVideosSize;

  @NonNull
  public final View valsaRoCache;

  @NonNull
  public final TextView valsaRoCacheSize;

  @NonNull
  public final View cleanAllData;

  /**
   * Private, so instances come only from bind after every lookup succeeds.
   */
  private ActivityManageSpaceBinding(@NonNull LinearLayout rootView, @NonNull View offlineVideos, @NonNull TextView offlineVideosSize, @NonNull View valsaRoCache, @NonNull TextView valsaRoCacheSize, @NonNull View cleanAllData) {
    this.rootView = rootView;
    this.offlineVideos = offlineVideos;
    this.offlineVideosSize = offlineVideosSize;
    this.valsaRoCache = valsaRoCache;
    this.valsaRoCacheSize = valsaRoCacheSize;
    this.cleanAllData = cleanAllData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are ignored until the view is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root. addView attaches it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_manage_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSpaceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent id. For example, if valsa_ro_cache is missing,
    // valsa_ro_cache_size and clean_all_data are never searched, and the message names
    // valsa_ro_cache.
    missingId: {
      id = R.id.offline_videos;
      View offlineVideos = ViewBindings.findChildViewById(rootView, id);
      if (offlineVideos == null) {
        break missingId;
      }

      id = R.id.offline_videos_size;
      TextView offlineVideosSize = ViewBindings.findChildViewById(rootView, id);
      if (offlineVideosSize == null) {
        break missingId;
      }

      id = R.id.valsa_ro_cache;
      View valsaRoCache = ViewBindings.findChildViewById(rootView, id);
      if (valsaRoCache == null) {
        break missingId;
      }

      id = R.id.valsa_ro_cache_size;
      TextView valsaRoCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (valsaRoCacheSize == null) {
        break missingId;
      }

      id = R.id.clean_all_data;
      View cleanAllData = ViewBindings.findChildViewById(rootView, id);
      if (cleanAllData == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityManageSpaceBinding((LinearLayout) rootView, offlineVideos, offlineVideosSize, valsaRoCache, valsaRoCacheSize, cleanAllData);
    }
    // id names the view not found, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
