/*
 * Holds this module's data-binding lookup tables and answers lookups from them. Ids 0 to 7 map to
 * variable names, and two other mappers are returned as dependencies. The layout tables are empty,
 * so getLayoutId gives 0 for every tag and both getDataBinder overloads return null.
 */
package com.torleren.component_live;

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
  /**
   * Empty, so get(layoutId) yields the default 0 for any id and the tag checks in getDataBinder
   * are skipped.
   */
  private static final SparseIntArray tagRequiredIds;
  static {
    tagRequiredIds = new SparseIntArray(0);
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);

    private LayoutIds(){
    }
  }
  public static class BrIds {
    public static final SparseArray<String> brIdNames;
    static {
      brIdNames = new SparseArray<>(8);
      brIdNames.put(0, "_all");
      brIdNames.put(1, "buyTicketInfo");
      brIdNames.put(2, "enableCommit");
      brIdNames.put(3, "number");
      brIdNames.put(4, "numberPlusEnable");
      brIdNames.put(5, "numberReduceEnable");
      brIdNames.put(6, "ticket");
      brIdNames.put(7, "vip");
    }
    private BrIds(){
    }
  }
  public DataBinderMapperImpl() {
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, with the base-adapter mapper first and the component_base
    // mapper second.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torleren.component_base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get gives null for an id with no entry, so 3 returns "number" but 8 returns
    // null.
    String tmpVal = BrIds.brIdNames.get(id);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    final int localizedLayoutId = tagRequiredIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // A missing key comes back as null, which is mapped to 0 here because unboxing null would
    // throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returning early for null or empty input keeps views[0] from being read on an array that has
    // no element.
    if (views == null || views.length == 0) {
      return null;
    }
    final int localizedLayoutId = tagRequiredIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
