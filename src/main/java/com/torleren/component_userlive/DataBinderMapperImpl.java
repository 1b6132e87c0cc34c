/*
 * Resolves data binding for this module's layouts. getDataBinder maps a layout resource id through
 * LAYOUT_ID_MAP to a local constant, checks the root view's tag against the expected
 * "layout/<name>_0" string, and constructs the matching binding implementation. getLayoutId goes
 * the other way, from a tag string to a resource id via LayoutIdLookup, and convertBrIdToString
 * turns a BR id into its property name via BrIdLookup. collectDependencies supplies the mappers of
 * the modules this one builds on. All lookup tables are static, filled once in static initializers
 * and only read afterwards.
 */
package com.torleren.component_userlive;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_userlive.databinding.ActivityBasicStateRecordBindingImpl;
import com.torleren.component_userlive.databinding.DialogUserLivePanelGiftBindingImpl;
import com.torleren.component_userlive.databinding.FragmentLivingPanelBindingImpl;
import com.torleren.component_userlive.databinding.FragmentUserLivePanelBindingImpl;
import com.torleren.component_userlive.databinding.IncludeLiveRoomInfoBindingImpl;
import com.torleren.component_userlive.databinding.IncludeRecordAddCoverBindingImpl;
import com.torleren.component_userlive.databinding.IncludeRecordBeautyFacesBindingImpl;
import com.torleren.component_userlive.databinding.IncludeRecordStartBindingImpl;
import com.torleren.component_userlive.databinding.IncludeRecordTopBindingImpl;
import com.torleren.component_userlive.databinding.ItemLiveRoomChatBindingImpl;
import com.torleren.component_userlive.databinding.ItemLiveRoomWelcomeBindingImpl;
import com.torleren.component_userlive.databinding.PopRecordBeautyFacesBindingImpl;
import com.torleren.component_userlive.databinding.PopRecordBeautyFacesLivingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers only for entries in its own static tables and returns null or 0 for anything
 * else.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run upward from 1, so 0 stays free to mean "absent", which is what
   * SparseIntArray.get returns for a missing key; getDataBinder relies on that with its > 0 test.
   */
  private static final int ACTIVITY_BASIC_STATE_RECORD_ID = 1;

  private static final int DIALOG_USER_LIVE_PANEL_GIFT_ID = 2;

  private static final int FRAGMENT_LIVING_PANEL_ID = 3;

  private static final int FRAGMENT_USER_LIVE_PANEL_ID = 4;

  private static final int INCLUDE_LIVE_ROOM_INFO_ID = 5;

  private static final int INCLUDE_RECORD_ADD_COVER_ID = 6;

  private static final int INCLUDE_RECORD_BEAUTY_FACES_ID = 7;

  private static final int INCLUDE_RECORD_START_ID = 8;

  private static final int INCLUDE_RECORD_TOP_ID = 9;

  private static final int ITEM_LIVE_ROOM_CHAT_ID = 10;

  private static final int ITEM_LIVE_ROOM_GIFT_ID = 11;

  private static final int ITEM_LIVE_ROOM_WELCOME_ID = 12;

  private static final int POP_RECORD_BEAUTY_FACES_ID = 13;

  private static final int POP_RECORD_BEAUTY_FACES_LIVING_ID = 14;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. The switch in
   * getDataBinder dispatches on the value, so a layout added here also needs a case there and an
   * entry in LayoutIdLookup with the same tag string.
   */
  private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(14);

  static {
    LAYOUT_ID_MAP.put(R.layout.activity_basic_state_record, ACTIVITY_BASIC_STATE_RECORD_ID);
    LAYOUT_ID_MAP.put(R.layout.dialog_user_live_panel_gift, DIALOG_USER_LIVE_PANEL_GIFT_ID);
    LAYOUT_ID_MAP.put(R.layout.fragment_living_panel, FRAGMENT_LIVING_PANEL_ID);
    LAYOUT_ID_MAP.put(R.layout.fragment_user_live_panel, FRAGMENT_USER_LIVE_PANEL_ID);
    LAYOUT_ID_MAP.put(R.layout.include_live_room_info, INCLUDE_LIVE_ROOM_INFO_ID);
    LAYOUT_ID_MAP.put(R.layout.include_record_add_cover, INCLUDE_RECORD_ADD_COVER_ID);
    LAYOUT_ID_MAP.put(R.layout.include_record_beauty_faces, INCLUDE_RECORD_BEAUTY_FACES_ID);
    LAYOUT_ID_MAP.put(R.layout.include_record_start, INCLUDE_RECORD_START_ID);
    LAYOUT_ID_MAP.put(R.layout.include_record_top, INCLUDE_RECORD_TOP_ID);
    LAYOUT_ID_MAP.put(R.layout.item_live_room_chat, ITEM_LIVE_ROOM_CHAT_ID);
    LAYOUT_ID_MAP.put(R.layout.item_live_room_welcome, ITEM_LIVE_ROOM_WELCOME_ID);
    LAYOUT_ID_MAP.put(R.layout.pop_record_beauty_faces, POP_RECORD_BEAUTY_FACES_ID);
    LAYOUT_ID_MAP.put(R.layout.pop_record_beauty_faces_living, POP_RECORD_BEAUTY_FACES_LIVING_ID);
  }

  /**
   * The data binding library merges these mappers with this one, so layouts and BR ids owned by
   * the base adapters and the two other modules resolve as well.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torleren.component_base.DataBinderMapperImpl());
    result.add(new com.torleren.component_oldmedia.DataBinderMapperImpl());
    return result;
  }

  /**
   * Single-root lookup: the layout id must be one of this module's, and the view passed is the
   * layout's root, whose tag names the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown layout ids yield 0 here, so the method falls through to return null without touching
    // the view.
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag can't be checked against any expected tag string, so a known layout
      // with a null tag throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag for its layout. For example,
      // R.layout.include_record_top maps to 9, and the tag must then equal
      // "layout/include_record_top_0", or an IllegalArgumentException reports the tag received.
      switch(localizedLayoutId) {
        case  ACTIVITY_BASIC_STATE_RECORD_ID: {
          if("layout/activity_basic_state_record_0".equals(tag)) {
            return new ActivityBasicStateRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_basic_state_record is invalid. Received: " + tag);
        }
        case  DIALOG_USER_LIVE_PANEL_GIFT_ID: {
          if("layout/dialog_user_live_panel_gift_0".equals(tag)) {
            return new DialogUserLivePanelGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_live_panel_gift is invalid. Received: " + tag);
        }
        case  FRAGMENT_LIVING_PANEL_ID: {
          if("layout/fragment_living_panel_0".equals(tag)) {
            return new FragmentLivingPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_living_panel is invalid. Received: " + tag);
        }
        case  FRAGMENT_USER_LIVE_PANEL_ID: {
          if("layout/fragment_user_live_panel_0".equals(tag)) {
            return new FragmentUserLivePanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_live_panel is invalid. Received: " + tag);
        }
        case  INCLUDE_LIVE_ROOM_INFO_ID: {
          if("layout/include_live_room_info_0".equals(tag)) {
            return new IncludeLiveRoomInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_live_room_info is invalid. Received: " + tag);
        }
        case  INCLUDE_RECORD_ADD_COVER_ID: {
          if("layout/include_record_add_cover_0".equals(tag)) {
            return new IncludeRecordAddCoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_record_add_cover is invalid. Received: " + tag);
        }
        case  INCLUDE_RECORD_BEAUTY_FACES_ID: {
          if("layout/include_record_beauty_faces_0".equals(tag)) {
            return new IncludeRecordBeautyFacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_record_beauty_faces is invalid. Received: " + tag);
        }
        case  INCLUDE_RECORD_START_ID: {
          if("layout/include_record_start_0".equals(tag)) {
            return new IncludeRecordStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_record_start is invalid. Received: " + tag);
        }
        case  INCLUDE_RECORD_TOP_ID: {
          if("layout/include_record_top_0".equals(tag)) {
            return new IncludeRecordTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_record_top is invalid. Received: " + tag);
        }
        case  ITEM_LIVE_ROOM_CHAT_ID: {
          if("layout/item_live_room_chat_0".equals(tag)) {
            return new ItemLiveRoomChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_room_chat is invalid. Received: " + tag);
        }
        case  ITEM_LIVE_ROOM_WELCOME_ID: {
          if("layout/item_live_room_welcome_0".equals(tag)) {
            return new ItemLiveRoomWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_room_welcome is invalid. Received: " + tag);
        }
        case  POP_RECORD_BEAUTY_FACES_ID: {
          if("layout/pop_record_beauty_faces_0".equals(tag)) {
            return new PopRecordBeautyFacesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_record_beauty_faces is invalid. Received: " + tag);
        }
        case  POP_RECORD_BEAUTY_FACES_LIVING_ID: {
          if("layout/pop_record_beauty_faces_living_0".equals(tag)) {
            return new PopRecordBeautyFacesLivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_record_beauty_faces_living is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from LAYOUT_ID_MAP, because each value stored in the map
    // has a case above that either returns or throws.
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: the tag "layout/item_live_room_chat_0" gives
   * R.layout.item_live_room_chat, while null or unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The HashMap returns a boxed Integer, null when the tag is absent, which is turned into 0
    // before unboxing so no NullPointerException can arise.
    Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_NAME.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null when the id has no entry in BrIdLookup, which
   * is SparseArray.get's default.
   */
  @Override
  public String convertBrIdToString(int id) {
    String tmpVal = BrIdLookup.BR_NAMES.get(id);
    return tmpVal;
  }

  /**
   * Multi-root variant: a null or empty array gives null. Otherwise, for a known layout, only the
   * first view's tag is checked for presence, and every path that doesn't throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Index-to-name table for BR ids 0 through 44, consecutive, so capacity 45 holds them all
   * without growth.
   */
  public static class BrIdLookup {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(45);
    static {
      // "_all" is the name for BR._all, the id that onFieldChange handlers treat as "every
      // property of the object changed".
      BR_NAMES.put(0, "_all");
      BR_NAMES.put(1, "activeName");
      BR_NAMES.put(2, "allowPortraitFullScreen");
      BR_NAMES.put(3, "anim");
      BR_NAMES.put(4, "beauty");
      BR_NAMES.put(5, "beautyFacesOption");
      BR_NAMES.put(6, "beautyLevel");
      BR_NAMES.put(7, "bufferDuration");
      BR_NAMES.put(8, "buyTicketInfo");
      BR_NAMES.put(9, "cameraSwitch");
      BR_NAMES.put(10, "current");
      BR_NAMES.put(11, "currentPosition");
      BR_NAMES.put(12, "duration");
      BR_NAMES.put(13, "enableCommit");
      BR_NAMES.put(14, "feedVideo");
      BR_NAMES.put(15, "flashAvailable");
      BR_NAMES.put(16, "flashOpen");
      BR_NAMES.put(17, "giftMsg");
      BR_NAMES.put(18, "inFullscreen");
      BR_NAMES.put(19, "inLive");
      BR_NAMES.put(20, "inMultiWindowMode");
      BR_NAMES.put(21, "inPlaying");
      BR_NAMES.put(22, "inRecording");
      BR_NAMES.put(23, "isRefreshing");
      BR_NAMES.put(24, "liveRoomInfo");
      BR_NAMES.put(25, "mediaControllerState");
      BR_NAMES.put(26, "msgUser");
      BR_NAMES.put(27, "number");
      BR_NAMES.put(28, "numberPlusEnable");
      BR_NAMES.put(29, "numberReduceEnable");
      BR_NAMES.put(30, "onClickLis");
      BR_NAMES.put(31, "option");
      BR_NAMES.put(32, "panelOpened");
      BR_NAMES.put(33, "playState");
      BR_NAMES.put(34, "portraitFullScreen");
      BR_NAMES.put(35, "recordSpeed");
      BR_NAMES.put(36, "recordState");
      BR_NAMES.put(37, "recordStatus");
      BR_NAMES.put(38, "redden");
      BR_NAMES.put(39, "ticket");
      BR_NAMES.put(40, "user");
      BR_NAMES.put(41, "userInfo");
      BR_NAMES.put(42, "videoFps");
      BR_NAMES.put(43, "vip");
      BR_NAMES.put(44, "whiten");
    }

    /**
     * The private constructor keeps this holder non-instantiable; only its static table is used.
     */
    private BrIdLookup() {}
  }

  /**
   * Tag string to layout resource id, the inverse of the tag checks in getDataBinder. Each key
   * must match the string compared there exactly, including the "_0" suffix.
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_NAME = new HashMap<String, Integer>(14);
    static {
      LAYOUT_IDS_BY_NAME.put("layout/activity_basic_state_record_0", com.torleren.component_userlive.R.layout.activity_basic_state_record);
      LAYOUT_IDS_BY_NAME.put("layout/dialog_user_live_panel_gift_0", com.torleren.component_userlive.R.layout.dialog_user_live_panel_gift);
      LAYOUT_IDS_BY_NAME.put("layout/fragment_living_panel_0", com.torleren.component_userlive.R.layout.fragment_living_panel);
      LAYOUT_IDS_BY_NAME.put("layout/fragment_user_live_panel_0", com.torleren.component_userlive.R.layout.fragment_user_live_panel);
      LAYOUT_IDS_BY_NAME.put("layout/include_live_room_info_0", com.torleren.component_userlive.R.layout.include_live_room_info);
      LAYOUT_IDS_BY_NAME.put("layout/include_record_add_cover_0", com.torleren.component_userlive.R.layout.include_record_add_cover);
      LAYOUT_IDS_BY_NAME.put("layout/include_record_beauty_faces_0", com.torleren.component_userlive.R.layout.include_record_beauty_faces);
      LAYOUT_IDS_BY_NAME.put("layout/include_record_start_0", com.torleren.component_userlive.R.layout.include_record_start);
      LAYOUT_IDS_BY_NAME.put("layout/include_record_top_0", com.torleren.component_userlive.R.layout.include_record_top);
      LAYOUT_IDS_BY_NAME.put("layout/item_live_room_chat_0", com.torleren.component_userlive.R.layout.item_live_room_chat);
      LAYOUT_IDS_BY_NAME.put("layout/item_live_room_welcome_0", com.torleren.component_userlive.R.layout.item_live_room_welcome);
      LAYOUT_IDS_BY_NAME.put("layout/pop_record_beauty_faces_0", com.torleren.component_userlive.R.layout.pop_record_beauty_faces);
      LAYOUT_IDS_BY_NAME.put("layout/pop_record_beauty_faces_living_0", com.torleren.component_userlive.R.layout.pop_record_beauty_faces_living);
    }

    /**
     * The private constructor keeps this holder non-instantiable; only its static table is used.
     */
    private LayoutIdLookup() {}
  }
}
