/*
 * Maps this module's layout resource ids to their data-binding classes and back. getDataBinder
 * translates an R.layout id through layoutIdMap into a small local id. It then requires the root
 * view's tag to equal the matching "layout/<name>_0" string before constructing the corresponding
 * Impl class. getLayoutId does the reverse lookup from tag to R.layout id through LayoutLookup,
 * and convertBrIdToString resolves a binding-variable index through BindingNames. The three tables
 * must stay consistent with one another when a layout or variable is added.
 */
package com.torleren.component_oldmedia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_oldmedia.databinding.IncludeUserLiveListHeaderBindingImpl;
import com.torleren.component_oldmedia.databinding.UploadVideoPlayControllerBindingImpl;
import com.torleren.component_oldmedia.databinding.VideoPlayControllerVerticalBindingImpl;
import com.torleren.component_oldmedia.databinding.VideoPlayTitlebarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * one of this module's layouts" in getDataBinder.
   */
  private static final int includeUserLiveListHeaderLayoutId = 1;

  private static final int uploadVideoPlayControllerLayoutId = 2;

  private static final int videoPlayControllerLayoutId = 3;

  private static final int videoPlayControllerVerticalLayoutId = 4;

  private static final int videoPlayTitlebarLayoutId = 5;

  /**
   * Keyed by R.layout resource id and valued by the local ids above. It is filled once in the
   * static block and only read afterwards.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(5);

  static {
    layoutIdMap.put(R.layout.include_user_live_list_header, includeUserLiveListHeaderLayoutId);
    layoutIdMap.put(R.layout.upload_video_play_controller, uploadVideoPlayControllerLayoutId);
    layoutIdMap.put(R.layout.video_play_controller_vertical, videoPlayControllerVerticalLayoutId);
    layoutIdMap.put(R.layout.video_play_titlebar, videoPlayTitlebarLayoutId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below: the base-adapters library mapper and
    // the component_base module mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torleren.component_base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an index absent from brNames, for example 22 or any
    // negative value.
    return BindingNames.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.video_play_titlebar maps to 5 and selects the last case. An id not in
    // the map yields 0, skips the whole block and reaches return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag is rejected with a RuntimeException before any case is tried, so the tag checks
      // below can rely on a non-null tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  includeUserLiveListHeaderLayoutId: {
          // Only this exact tag string is accepted. A known layout id whose view carries any other
          // tag throws IllegalArgumentException instead of returning null.
          if ("layout/include_user_live_list_header_0".equals(tag)) {
            return new IncludeUserLiveListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_user_live_list_header is invalid. Received: " + tag);
        }
        case  uploadVideoPlayControllerLayoutId: {
          if ("layout/upload_video_play_controller_0".equals(tag)) {
            return new UploadVideoPlayControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for upload_video_play_controller is invalid. Received: " + tag);
        }
        case  videoPlayControllerVerticalLayoutId: {
          if ("layout/video_play_controller_vertical_0".equals(tag)) {
            return new VideoPlayControllerVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_play_controller_vertical is invalid. Received: " + tag);
        }
        case  videoPlayTitlebarLayoutId: {
          if ("layout/video_play_titlebar_0".equals(tag)) {
            return new VideoPlayTitlebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_play_titlebar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // The explicit null check is needed because unboxing a missing (null) Integer would throw a
    // NullPointerException.
    Integer tmpVal = LayoutLookup.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIdMap.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class LayoutLookup {
    /**
     * Maps each accepted root tag to its R.layout id, mirroring the string checks in
     * getDataBinder. Both must be updated together when a layout is added.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(5);

    static {
      layoutTags.put("layout/include_user_live_list_header_0", R.layout.include_user_live_list_header);
      layoutTags.put("layout/upload_video_play_controller_0", R.layout.upload_video_play_controller);
      layoutTags.put("layout/video_play_controller_vertical_0", R.layout.video_play_controller_vertical);
      layoutTags.put("layout/video_play_titlebar_0", R.layout.video_play_titlebar);
    }

    /**
     * The private constructor keeps this a static holder for the table only.
     */
    private LayoutLookup() {
    }
  }

  public static class BindingNames {
    /**
     * The index is the binding-variable id and index 0 is "_all". There are 22 entries, indexed 0
     * to 21, matching the initial capacity.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(22);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "allowPortraitFullScreen");
      brNames.put(2, "bufferDuration");
      brNames.put(3, "buyTicketInfo");
      brNames.put(4, "currentPosition");
      brNames.put(5, "duration");
      brNames.put(6, "enableCommit");
      brNames.put(7, "feedVideo");
      brNames.put(8, "inFullscreen");
      brNames.put(9, "inLive");
      brNames.put(10, "inMultiWindowMode");
      brNames.put(11, "inPlaying");
      brNames.put(12, "isRefreshing");
      brNames.put(13, "mediaControllerState");
      brNames.put(14, "number");
      brNames.put(15, "numberPlusEnable");
      brNames.put(16, "numberReduceEnable");
      brNames.put(17, "onClickLis");
      brNames.put(18, "playState");
      brNames.put(19, "portraitFullScreen");
      brNames.put(20, "ticket");
      brNames.put(21, "vip");
    }

    private BindingNames() {
    }
  }
}
