/*
 * Maps this module's data-bound layouts to their binding classes for the data binding runtime. A
 * layout id resolves to a small code, a view tag resolves to a layout id, and a binding-variable
 * id resolves to its name. getDataBinder turns a layout id plus a root view carrying the expected
 * tag into a binding instance. collectDependencies hands the runtime the mappers of the modules
 * this one builds on.
 */
package com.torleren.component_video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_video.databinding.IncludeFragmentVideoDetailTalkerBindingImpl;
import com.torleren.component_video.databinding.ItemVideoDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int TALKER_CODE = 1;

  private static final int ITEM_DETAIL_CODE = 2;

  /**
   * layout res id > layoutCode
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(2);

  static {
    // Codes 1 and 2 match TALKER_CODE and ITEM_DETAIL_CODE. SparseIntArray reads back 0 for an
    // unknown layout id, and getDataBinder treats 0 as not handled.
    layoutCodes.put(R.layout.include_fragment_video_detail_talker, 1);
    layoutCodes.put(R.layout.item_video_detail, 2);
  }

  public static class LayoutIds {

    /**
     * tag > layout res id
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(2);

    static {
      layoutIds.put("layout/include_fragment_video_detail_talker_0", R.layout.include_fragment_video_detail_talker);
      layoutIds.put("layout/item_video_detail_0", R.layout.item_video_detail);
    }

    private LayoutIds() {
    }
  }

  /**
   * Indexes 0 to 8 are the BR ids. convertBrIdToString returns null for any other id, because
   * SparseArray.get yields null for absent keys.
   */
  public static class VariableNames {
    // BR id > variable name
    public static final SparseArray<String> variableNames = new SparseArray<>(9);

    static {
      variableNames.put(0, "_all");
      variableNames.put(1, "buyTicketInfo");
      variableNames.put(2, "enableCommit");
      variableNames.put(3, "number");
      variableNames.put(4, "numberPlusEnable");
      variableNames.put(5, "numberReduceEnable");
      variableNames.put(6, "ticket");
      variableNames.put(7, "video");
      variableNames.put(8, "vip");
    }

    private VariableNames() {
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper and the component_base mapper, with a new instance of each on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torleren.component_base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int brId) {
    return VariableNames.variableNames.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_video_detail gives code 2, and the view's tag must then equal
    // layout/item_video_detail_0. A null tag throws RuntimeException and any other tag throws
    // IllegalArgumentException. Layouts not in layoutCodes fall through to null.
    final int code = layoutCodes.get(layoutId);
    if (code > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }

      switch (code) {
        case TALKER_CODE: {
          if ("layout/include_fragment_video_detail_talker_0".equals(tag)) {
            return new IncludeFragmentVideoDetailTalkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_fragment_video_detail_talker is invalid. Received: " + tag);
        }
        case ITEM_DETAIL_CODE: {
          if ("layout/item_video_detail_0".equals(tag)) {
            return new ItemVideoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag yields 0, meaning no data-bound layout.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    final int code = layoutCodes.get(layoutId);
    if (code > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
