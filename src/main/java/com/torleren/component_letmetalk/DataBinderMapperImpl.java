/*
 * Maps this module's layout resource ids and view tags to binding classes for the data binding
 * runtime. getDataBinder first turns a layout id into a small local code through layoutCodes. It
 * then switches on that code, checks the root view's tag against the expected string and
 * constructs the matching binding. LayoutIdLookup goes the other way, from tag string to layout
 * id, and BrIdLookup turns numeric binding variable ids into names. All three tables are filled
 * once in static initializers and are only read afterwards.
 */
package com.torleren.component_letmetalk;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_letmetalk.databinding.ActivityFeedListBindingImpl;
import com.torleren.component_letmetalk.databinding.ItemLetMeTalkBannerItemBindingImpl;
import com.torleren.component_letmetalk.databinding.ItemLetMeTalkHeaderBindingImpl;
import com.torleren.component_letmetalk.databinding.ItemLetMeTalkLivingItemBindingImpl;
import com.torleren.component_letmetalk.databinding.ItemLiveTopicFeedHeaderBindingImpl;
import com.torleren.component_letmetalk.databinding.ItemMainMainTagBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinder映射器
 */
public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 must
     * stay free to mean that the layout is not registered here.
     */
    private static final int layoutCodeActivityFeedList = 1;
    private static final int layoutCodeItemLetMeTalkBannerItem = 2;
    private static final int layoutCodeItemLetMeTalkHeader = 3;
    private static final int layoutCodeItemLetMeTalkLivingItem = 4;
    private static final int layoutCodeItemLiveTopicFeedHeader = 5;
    private static final int layoutCodeItemMainMainTag = 6;

    /**
     * Keys are R.layout ids and values are the local codes above; the capacity of 6 matches the
     * six layouts put in below.
     */
    private static final SparseIntArray layoutCodes = new SparseIntArray(6);

    static {
        layoutCodes.put(R.layout.activity_feed_list, layoutCodeActivityFeedList);
        layoutCodes.put(R.layout.item_let_me_talk_banner_item, layoutCodeItemLetMeTalkBannerItem);
        layoutCodes.put(R.layout.item_let_me_talk_header, layoutCodeItemLetMeTalkHeader);
        layoutCodes.put(R.layout.item_let_me_talk_living_item, layoutCodeItemLetMeTalkLivingItem);
        layoutCodes.put(R.layout.item_live_topic_feed_header, layoutCodeItemLiveTopicFeedHeader);
        layoutCodes.put(R.layout.item_main_main_tag, layoutCodeItemMainMainTag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unregistered layout id yields 0, skips the whole block and ends in the null return at
        // the bottom. For example, R.layout.item_main_main_tag yields 6 and reaches the last case.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0) {
            // The root's tag carries the layout name and variant suffix; without it no case can be
            // verified, so a missing tag throws instead of returning null.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case layoutCodeActivityFeedList: {
                    // The tag must equal the exact string also stored in LayoutIdLookup. Any other
                    // value throws, even when the layout id is right, rather than binding a view
                    // tree of the wrong shape.
                    if ("layout/activity_feed_list_0".equals(tag)) {
                        return new ActivityFeedListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_feed_list is invalid. Received: " + tag);
                }
                case layoutCodeItemLetMeTalkBannerItem: {
                    if ("layout/item_let_me_talk_banner_item_0".equals(tag)) {
                        return new ItemLetMeTalkBannerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_let_me_talk_banner_item is invalid. Received: " + tag);
                }
                case layoutCodeItemLetMeTalkHeader: {
                    if ("layout/item_let_me_talk_header_0".equals(tag)) {
                        return new ItemLetMeTalkHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_let_me_talk_header is invalid. Received: " + tag);
                }
                case layoutCodeItemLetMeTalkLivingItem: {
                    if ("layout/item_let_me_talk_living_item_0".equals(tag)) {
                        return new ItemLetMeTalkLivingItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_let_me_talk_living_item is invalid. Received: " + tag);
                }
                case layoutCodeItemLiveTopicFeedHeader: {
                    if ("layout/item_live_topic_feed_header_0".equals(tag)) {
                        return new ItemLiveTopicFeedHeaderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_live_topic_feed_header is invalid. Received: " + tag);
                }
                case layoutCodeItemMainMainTag: {
                    if ("layout/item_main_main_tag_0".equals(tag)) {
                        return new ItemMainMainTagBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_main_main_tag is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Several root views come from a merge layout. None of the layouts registered here is one,
        // so after the tag check on the first view every path returns null.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unregistered tag gives 0, the same not-found value that layoutCodes produces
        // in getDataBinder.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for ids outside 0 to 12, so an unknown id yields null
        // rather than an exception.
        String localVal = BrIdLookup.brNames.get(localId);
        return localVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Returns a new list with a new instance of each of the two mappers, in this order. They
        // cover the bindings and variables of the base adapters library and of the component_base
        // module.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.torleren.component_base.DataBinderMapperImpl());
        return result;
    }

    public static class LayoutIdLookup {

        /**
         * Keys are the root view tags that getDataBinder compares against and values are R.layout
         * ids, so each entry mirrors one layoutCodes entry.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(6);

        static {
            layoutIds.put("layout/activity_feed_list_0", R.layout.activity_feed_list);
            layoutIds.put("layout/item_let_me_talk_banner_item_0", R.layout.item_let_me_talk_banner_item);
            layoutIds.put("layout/item_let_me_talk_header_0", R.layout.item_let_me_talk_header);
            layoutIds.put("layout/item_let_me_talk_living_item_0", R.layout.item_let_me_talk_living_item);
            layoutIds.put("layout/item_live_topic_feed_header_0", R.layout.item_live_topic_feed_header);
            layoutIds.put("layout/item_main_main_tag_0", R.layout.item_main_main_tag);
        }

        /**
         * Private constructor so the class only serves as a holder for its static table.
         */
        private LayoutIdLookup() {}
    }

    public static class BrIdLookup {

        /**
         * Id 0 is the catch-all name _all, and ids 1 to 12 are the variable names in alphabetical
         * order; the capacity of 13 equals the number of entries.
         */
        public static final SparseArray<String> brNames = new SparseArray<String>(13);

        static {
            brNames.put(0, "_all");
            brNames.put(1, "buyTicketInfo");
            brNames.put(2, "enableCommit");
            brNames.put(3, "liveSubject");
            brNames.put(4, "number");
            brNames.put(5, "numberPlusEnable");
            brNames.put(6, "numberReduceEnable");
            brNames.put(7, "onClickLis");
            brNames.put(8, "onTitleClickLis");
            brNames.put(9, "recommendTopic");
            brNames.put(10, "ticket");
            brNames.put(11, "video");
            brNames.put(12, "vip");
        }

        private BrIdLookup() {}
    }
}
