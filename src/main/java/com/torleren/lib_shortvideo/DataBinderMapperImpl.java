/*
 * Data-binding mapper for this module, which registers no binding layouts and a single binding id.
 * Both getDataBinder overloads return null for every layout, and getLayoutId returns 0 for every
 * tag. The only dependency it reports is the base adapters mapper.
 */
package com.torleren.lib_shortvideo;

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
   * The table is empty, so get returns 0 for every layout id. As a result, neither getDataBinder
   * overload ever throws the tag error.
   */
  private static final SparseIntArray tagRequiredIds = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    int tagRequiredId = tagRequiredIds.get(layoutId);
    if (tagRequiredId > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array of views returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int tagRequiredId = tagRequiredIds.get(layoutId);
    if (tagRequiredId > 0) {
      if (views[0].getTag() == null) {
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
    // The map is empty, so any non-null tag also gives 0.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    if (tmpVal == null) {
      return 0;
    }
    return tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // SparseArray.get yields null for any id other than 0.
    String tmpVal = BrIdMap.brNames.get(id);
    return tmpVal;
  }
  public static class BrIdMap {
    public static final SparseArray<String> brNames;
    static {
      brNames = new SparseArray<String>(1);

      // Id 0, named "_all", is the only name this module registers.
      brNames.put(0, "_all");
    }

    private BrIdMap() {
    }
  }
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds;
    static {
      layoutIds = new HashMap<String, Integer>(0);
    }

    private LayoutIdMap() {
    }
  }
}
