/*
 * Android data binding mapper whose own layout and tag tables are empty, so both getDataBinder
 * overloads return null and getLayoutId returns 0. Bindings come from the eleven mappers returned
 * by collectDependencies. The only filled table is InnerBrLookup, which maps binding-resource ids
 * 0 to 70 to property names.
 */
package com.torleren;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  static {
    // Empty table, so every lookup in it yields the SparseIntArray default of 0.
    SparseIntArray tempArray = new SparseIntArray(0);
    // Assigning before the declaration below is legal Java because it is a plain assignment inside
    // a static initializer.
    tagRequiredViewIds = tempArray;
  }

  private static final android.util.SparseIntArray tagRequiredViewIds;

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the mappers added below: the baseAdapters mapper plus ten component
    // mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torleren.component_answer.DataBinderMapperImpl());
    result.add(new com.torleren.component_base.DataBinderMapperImpl());
    result.add(new com.torleren.component_letmetalk.DataBinderMapperImpl());
    result.add(new com.torleren.component_list.DataBinderMapperImpl());
    result.add(new com.torleren.component_live.DataBinderMapperImpl());
    result.add(new com.torleren.component_oldmedia.DataBinderMapperImpl());
    result.add(new com.torleren.component_ugc.DataBinderMapperImpl());
    result.add(new com.torleren.component_ugcplay.DataBinderMapperImpl());
    result.add(new com.torleren.component_userlive.DataBinderMapperImpl());
    result.add(new com.torleren.component_video.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // With the empty table this is always 0, so the tag check is skipped and null is returned for
    // every layout id.
    int localizedLayoutId = tagRequiredViewIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Layouts listed in the table require a tag on the root view; a missing tag throws here
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, which avoids an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredViewIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the found id, or gives 0 when the tag is missing; since the map is empty, the result
    // is 0 for any tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 70, so callers get null for unknown ids.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Capacity 71 equals entries 0 through 70. Ids are dense, and names are in sorted order with
     * _all first; for example, convertBrIdToString(42) yields "playState".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(71);

    static {
      // Id 0 is the _all entry, used when every property changes at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "activeName");
      sKeys.put(2, "allowPlay");
      sKeys.put(3, "allowPortraitFullScreen");
      sKeys.put(4, "anim");
      sKeys.put(5, "award");
      sKeys.put(6, "beauty");
      sKeys.put(7, "beautyFacesOption");
      sKeys.put(8, "beautyLevel");
      sKeys.put(9, "bufferDuration");
      sKeys.put(10, "buyTicketInfo");
      sKeys.put(11, "cameraSwitch");
      sKeys.put(12, "canComplete");
      sKeys.put(13, "comment");
      sKeys.put(14, "course");
      sKeys.put(15, "current");
      sKeys.put(16, "currentPosition");
      sKeys.put(17, "duration");
      sKeys.put(18, "enableCommit");
      sKeys.put(19, "feedVideo");
      sKeys.put(20, "flashAvailable");
      sKeys.put(21, "flashOpen");
      sKeys.put(22, "giftMsg");
      sKeys.put(23, "inFullscreen");
      sKeys.put(24, "inLive");
      sKeys.put(25, "inMultiWindowMode");
      sKeys.put(26, "inPlaying");
      sKeys.put(27, "inRecording");
      sKeys.put(28, "isRefreshing");
      sKeys.put(29, "liveRoomInfo");
      sKeys.put(30, "liveSubject");
      sKeys.put(31, "mediaControllerState");
      sKeys.put(32, "mixDuration");
      sKeys.put(33, "msgUser");
      sKeys.put(34, "number");
      sKeys.put(35, "numberPlusEnable");
      sKeys.put(36, "numberReduceEnable");
      sKeys.put(37, "onClickLis");
      sKeys.put(38, "onLongClickLis");
      sKeys.put(39, "onTitleClickLis");
      sKeys.put(40, "option");
      sKeys.put(41, "panelOpened");
      sKeys.put(42, "playState");
      sKeys.put(43, "portraitFullScreen");
      sKeys.put(44, "question");
      sKeys.put(45, "questionFinish");
      sKeys.put(46, "recommendTopic");
      sKeys.put(47, "recordAnim");
      sKeys.put(48, "recordSpeed");
      sKeys.put(49, "recordStarted");
      sKeys.put(50, "recordState");
      sKeys.put(51, "recordStatus");
      sKeys.put(52, "recordingPaused");
      sKeys.put(53, "redden");
      sKeys.put(54, "sectionCount");
      sKeys.put(55, "shortVideoState");
      sKeys.put(56, "showAnswer");
      sKeys.put(57, "ticket");
      sKeys.put(58, "trade");
      sKeys.put(59, "user");
      sKeys.put(60, "userInfo");
      sKeys.put(61, "userWalletReplenish");
      sKeys.put(62, "video");
      sKeys.put(63, "videoFps");
      sKeys.put(64, "vip");
      sKeys.put(65, "wallet");
      sKeys.put(66, "whiten");
      sKeys.put(67, "winner0");
      sKeys.put(68, "winner1");
      sKeys.put(69, "winner2");
      sKeys.put(70, "winnerInfo");
    }

    /**
     * A private constructor keeps this holder class static-only.
     */
    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Empty map, so no tag resolves to a layout id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);

    private InnerLayoutIdLookup() {
    }
  }
}
