/*
 * Static bridge to BaseMultiTypeListAdapter internals: it exposes the adapter's MultiTypeAdapter,
 * its item list and its layout-params map, and adds single items, choosing the layout-params
 * overload when the adapter supports one.
 */
package com.torleren.util.recyclerview;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.List;
import java.util.Map;

public class MultiTypeUtils {
    public static void notifyItem(BaseMultiTypeListAdapter adapter, int position, Object item) {
        // Adapters of the layout-params subtype get the item together with a fresh
        // createLayoutParams() value, while every other adapter uses the plain overload.
        if (adapter instanceof AbsLpRecyclerViewAdapter) {
            AbsLpRecyclerViewAdapter absLpRecyclerViewAdapter = (AbsLpRecyclerViewAdapter) adapter;
            absLpRecyclerViewAdapter.addSingleItem(position, item, absLpRecyclerViewAdapter.createLayoutParams());
        } else {
            adapter.addSingleItem(position, item);
        }
    }

    public static MultiTypeAdapter getAdapter(BaseMultiTypeListAdapter adapter) {
        return adapter.getAdapter();
    }

    public static <LP extends AbsLpRecyclerViewAdapter.LayoutParams>
    Map<Object, LP> getItemMap(AbsLpRecyclerViewAdapter<LP> adapter) {
        return adapter.getLayoutParamsMap();
    }

    public static List<Object> getItems(BaseMultiTypeListAdapter adapter) {
        return adapter.getItems();
    }
}
