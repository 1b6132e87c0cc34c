/*
 * Maps this module's data-binding layouts to their binding classes for the AndroidX data binding
 * runtime. A layout resource ID is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small
 * local constant, which selects the switch case in getDataBinder. The view's tag must then equal
 * the expected "layout/<name>_0" string before the matching BindingImpl is constructed.
 * getLayoutId does the reverse, turning such a tag back into a layout resource ID through
 * InnerLayoutIdLookup, and convertBrIdToString names bindable property IDs through InnerBrLookup.
 * collectDependencies returns the mappers of the other modules this one relies on.
 */
package com.torleren.component_ugcplay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_ugcplay.databinding.ActivityUserLiveListPlayerBindingImpl;
import com.torleren.component_ugcplay.databinding.IncludeUserLiveListAddCommentBindingImpl;
import com.torleren.component_ugcplay.databinding.ItemTopicVideoCommentBindingImpl;
import com.torleren.component_ugcplay.databinding.ItemTopicVideoCommentTitleBindingImpl;
import com.torleren.component_ugcplay.databinding.ItemTopicVideoCommentTitleVerticalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYUSERLIVELISTPLAYER = 1;

  private static final int LAYOUT_INCLUDEUSERLIVELISTADDCOMMENT = 2;

  private static final int LAYOUT_ITEMTOPICVIDEOCOMMENT = 3;

  private static final int LAYOUT_ITEMTOPICVIDEOCOMMENTTITLE = 4;

  private static final int LAYOUT_ITEMTOPICVIDEOCOMMENTTITLEVERTICAL = 5;

  /**
   * Keyed by layout resource ID; the capacity of 5 matches the five entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_live_list_player, LAYOUT_ACTIVITYUSERLIVELISTPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_user_live_list_add_comment, LAYOUT_INCLUDEUSERLIVELISTADDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_video_comment, LAYOUT_ITEMTOPICVIDEOCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_video_comment_title, LAYOUT_ITEMTOPICVIDEOCOMMENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topic_video_comment_title_vertical, LAYOUT_ITEMTOPICVIDEOCOMMENTTITLEVERTICAL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_topic_video_comment maps to 3 and selects the
    // LAYOUT_ITEMTOPICVIDEOCOMMENT case; an unknown layout ID gives 0, skips the switch and ends
    // at return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout handled here must carry a root tag, so an untagged view is rejected before
      // any binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYUSERLIVELISTPLAYER: {
          // Only the exact _0 tag string is accepted; any other tag throws
          // IllegalArgumentException, and the message includes the received tag.
          if("layout/activity_user_live_list_player_0".equals(tag)) {
            return new ActivityUserLiveListPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_live_list_player is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUSERLIVELISTADDCOMMENT: {
          if("layout/include_user_live_list_add_comment_0".equals(tag)) {
            return new IncludeUserLiveListAddCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_user_live_list_add_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICVIDEOCOMMENT: {
          if("layout/item_topic_video_comment_0".equals(tag)) {
            return new ItemTopicVideoCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_video_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICVIDEOCOMMENTTITLE: {
          if("layout/item_topic_video_comment_title_0".equals(tag)) {
            return new ItemTopicVideoCommentTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_video_comment_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOPICVIDEOCOMMENTTITLEVERTICAL: {
          if("layout/item_topic_video_comment_title_vertical_0".equals(tag)) {
            return new ItemTopicVideoCommentTitleVerticalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_topic_video_comment_title_vertical is invalid. Received: " + tag);
        }
      }
    }
    // Null signals that this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input yields null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout here is bound from several root views, so even a known layout with a tagged first
    // view ends at return null; only an untagged first view throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value an unknown tag gets.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the found resource ID; a tag not in the table gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any ID outside 0 to 45.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torleren.component_base.DataBinderMapperImpl());
    result.add(new com.torleren.component_oldmedia.DataBinderMapperImpl());
    result.add(new com.torleren.component_userlive.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is _all, the ID that signals a change to every property; the remaining 45 names
     * follow in alphabetical order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activeName");
      sKeys.put(2, "allowPortraitFullScreen");
      sKeys.put(3, "anim");
      sKeys.put(4, "beauty");
      sKeys.put(5, "beautyFacesOption");
      sKeys.put(6, "beautyLevel");
      sKeys.put(7, "bufferDuration");
      sKeys.put(8, "buyTicketInfo");
      sKeys.put(9, "cameraSwitch");
      sKeys.put(10, "comment");
      sKeys.put(11, "current");
      sKeys.put(12, "currentPosition");
      sKeys.put(13, "duration");
      sKeys.put(14, "enableCommit");
      sKeys.put(15, "feedVideo");
      sKeys.put(16, "flashAvailable");
      sKeys.put(17, "flashOpen");
      sKeys.put(18, "giftMsg");
      sKeys.put(19, "inFullscreen");
      sKeys.put(20, "inLive");
      sKeys.put(21, "inMultiWindowMode");
      sKeys.put(22, "inPlaying");
      sKeys.put(23, "inRecording");
      sKeys.put(24, "isRefreshing");
      sKeys.put(25, "liveRoomInfo");
      sKeys.put(26, "mediaControllerState");
      sKeys.put(27, "msgUser");
      sKeys.put(28, "number");
      sKeys.put(29, "numberPlusEnable");
      sKeys.put(30, "numberReduceEnable");
      sKeys.put(31, "onClickLis");
      sKeys.put(32, "option");
      sKeys.put(33, "panelOpened");
      sKeys.put(34, "playState");
      sKeys.put(35, "portraitFullScreen");
      sKeys.put(36, "recordSpeed");
      sKeys.put(37, "recordState");
      sKeys.put(38, "recordStatus");
      sKeys.put(39, "redden");
      sKeys.put(40, "ticket");
      sKeys.put(41, "user");
      sKeys.put(42, "userInfo");
      sKeys.put(43, "videoFps");
      sKeys.put(44, "vip");
      sKeys.put(45, "whiten");
    }

    /**
     * Holds only static tables, so instances are never created.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, so adding a layout means
     * updating this table, INTERNAL_LAYOUT_ID_LOOKUP and the switch together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_user_live_list_player_0", R.layout.activity_user_live_list_player);
      sKeys.put("layout/include_user_live_list_add_comment_0", R.layout.include_user_live_list_add_comment);
      sKeys.put("layout/item_topic_video_comment_0", R.layout.item_topic_video_comment);
      sKeys.put("layout/item_topic_video_comment_title_0", R.layout.item_topic_video_comment_title);
      sKeys.put("layout/item_topic_video_comment_title_vertical_0", R.layout.item_topic_video_comment_title_vertical);
    }

    private InnerLayoutIdLookup() {}
  }
}
