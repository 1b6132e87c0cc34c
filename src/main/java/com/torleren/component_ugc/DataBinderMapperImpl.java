/*
 * Maps this module's layout resource ids and root view tags to the data-binding classes that wrap
 * them. The static layoutCodes table turns a global R.layout id into a small local code.
 * getDataBinder switches on that code and checks the root view's tag before it builds the matching
 * binding implementation. InnerLayoutIdLookup goes the other way, from tag string to layout id,
 * and InnerBrLookup turns binding-variable ids into names. collectDependencies returns the mappers
 * of four other modules so that their layouts can be resolved as well.
 */
package com.torleren.component_ugc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_ugc.databinding.ActivityShortVideoEditBindingImpl;
import com.torleren.component_ugc.databinding.ActivityShortVideoPreviewBindingImpl;
import com.torleren.component_ugc.databinding.DialogAudioMixBindingImpl;
import com.torleren.component_ugc.databinding.ShortVideoPreviewControllerBindingImpl;
import com.torleren.component_ugc.databinding.ShortVideoToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keyed by R.layout id. A missing key reads back as 0, which getDataBinder treats as a layout
   * that does not belong to this module.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(6);

  private static final int LAYOUT_ACTIVITYSHORTVIDEOEDIT = 1;

  private static final int LAYOUT_ACTIVITYSHORTVIDEOPREVIEW = 2;

  private static final int LAYOUT_ACTIVITYSHORTVIDEORECORD = 3;

  private static final int LAYOUT_DIALOGAUDIOMIX = 4;

  private static final int LAYOUT_SHORTVIDEOPREVIEWCONTROLLER = 5;

  private static final int LAYOUT_SHORTVIDEOTOOLBAR = 6;

  static {
    // Local codes start at 1, so the 0 that SparseIntArray returns for an unknown id never matches
    // a case below.
    layoutCodes.put(R.layout.activity_short_video_edit, LAYOUT_ACTIVITYSHORTVIDEOEDIT);
    layoutCodes.put(R.layout.activity_short_video_preview, LAYOUT_ACTIVITYSHORTVIDEOPREVIEW);
    layoutCodes.put(R.layout.dialog_audio_mix, LAYOUT_DIALOGAUDIOMIX);
    layoutCodes.put(R.layout.short_video_preview_controller, LAYOUT_SHORTVIDEOPREVIEWCONTROLLER);
    layoutCodes.put(R.layout.short_video_toolbar, LAYOUT_SHORTVIDEOTOOLBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torleren.component_base.DataBinderMapperImpl());
    result.add(new com.torleren.component_oldmedia.DataBinderMapperImpl());
    result.add(new com.torleren.lib_shortvideo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.short_video_toolbar yields 6 and reaches the LAYOUT_SHORTVIDEOTOOLBAR
    // case. An id from another module yields 0, and the method returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag stored on the inflated root names the layout folder and file. It must equal the
      // expected string exactly, or an IllegalArgumentException is thrown.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSHORTVIDEOEDIT: {
          if("layout/activity_short_video_edit_0".equals(tag)) {
            return new ActivityShortVideoEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_short_video_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHORTVIDEOPREVIEW: {
          if("layout/activity_short_video_preview_0".equals(tag)) {
            return new ActivityShortVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_short_video_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUDIOMIX: {
          // This is the only layout tagged from the layout-v21 folder, so its expected tag has a
          // different prefix from the others.
          if("layout-v21/dialog_audio_mix_0".equals(tag)) {
            return new DialogAudioMixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_audio_mix is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTVIDEOPREVIEWCONTROLLER: {
          if("layout/short_video_preview_controller_0".equals(tag)) {
            return new ShortVideoPreviewControllerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for short_video_preview_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTVIDEOTOOLBAR: {
          if("layout/short_video_toolbar_0".equals(tag)) {
            return new ShortVideoToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for short_video_toolbar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. After that check the method returns null for every
      // layout, including this module's own.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value that means no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray returns null for an id with no entry, so an unknown id comes back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 holds the _all id, and indexes 1 to 32 follow in name order. That makes 33 entries,
     * matching the initial capacity.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "allowPortraitFullScreen");
      sKeys.put(2, "beauty");
      sKeys.put(3, "bufferDuration");
      sKeys.put(4, "buyTicketInfo");
      sKeys.put(5, "canComplete");
      sKeys.put(6, "currentPosition");
      sKeys.put(7, "duration");
      sKeys.put(8, "enableCommit");
      sKeys.put(9, "feedVideo");
      sKeys.put(10, "flashAvailable");
      sKeys.put(11, "flashOpen");
      sKeys.put(12, "inFullscreen");
      sKeys.put(13, "inLive");
      sKeys.put(14, "inMultiWindowMode");
      sKeys.put(15, "inPlaying");
      sKeys.put(16, "inRecording");
      sKeys.put(17, "isRefreshing");
      sKeys.put(18, "mediaControllerState");
      sKeys.put(19, "mixDuration");
      sKeys.put(20, "number");
      sKeys.put(21, "numberPlusEnable");
      sKeys.put(22, "numberReduceEnable");
      sKeys.put(23, "onClickLis");
      sKeys.put(24, "playState");
      sKeys.put(25, "portraitFullScreen");
      sKeys.put(26, "recordAnim");
      sKeys.put(27, "recordStarted");
      sKeys.put(28, "recordingPaused");
      sKeys.put(29, "sectionCount");
      sKeys.put(30, "shortVideoState");
      sKeys.put(31, "ticket");
      sKeys.put(32, "vip");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Holds the same five tag strings that getDataBinder compares against. If a layout's tag
     * changes, both places must change together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_short_video_edit_0", R.layout.activity_short_video_edit);
      sKeys.put("layout/activity_short_video_preview_0", R.layout.activity_short_video_preview);
      sKeys.put("layout-v21/dialog_audio_mix_0", R.layout.dialog_audio_mix);
      sKeys.put("layout/short_video_preview_controller_0", R.layout.short_video_preview_controller);
      sKeys.put("layout/short_video_toolbar_0", R.layout.short_video_toolbar);
    }

    private InnerLayoutIdLookup() {}
  }
}
