/*
 * Maps this module's layouts to their binding classes. getDataBinder turns a layout resource id
 * into a local constant from 1 to 9 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the
 * root view's tag equals the expected tag string for that layout and constructs the matching
 * binding implementation. getLayoutId goes the other way, from a tag string to a layout id,
 * through InnerLayoutIdLookup. convertBrIdToString names a variable id through InnerBrLookup.
 * collectDependencies lists two further mappers. Ids and tags not in these tables give null or 0
 * rather than an error.
 */
package com.torleren.component_list;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torleren.component_list.databinding.ActivityWalletBindingImpl;
import com.torleren.component_list.databinding.ActivityWithdrawBindingImpl;
import com.torleren.component_list.databinding.IncludeWalletStatisticsBindingImpl;
import com.torleren.component_list.databinding.ItemCourseBundlePayBindingImpl;
import com.torleren.component_list.databinding.ItemMainTabMainRecommendLogoBindingImpl;
import com.torleren.component_list.databinding.ItemMyCommentBindingImpl;
import com.torleren.component_list.databinding.ItemWalletHeadBindingImpl;
import com.torleren.component_list.databinding.ItemWalletRecordBindingImpl;
import com.torleren.component_list.databinding.ItemWalletReplenishBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
   * can only mean a layout outside this table.
   */
  private static final int LAYOUT_ACTIVITYWALLET = 1;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 2;

  private static final int LAYOUT_INCLUDEWALLETSTATISTICS = 3;

  private static final int LAYOUT_ITEMCOURSEBUNDLEPAY = 4;

  private static final int LAYOUT_ITEMMAINTABMAINRECOMMENDLOGO = 5;

  private static final int LAYOUT_ITEMMYCOMMENT = 6;

  private static final int LAYOUT_ITEMWALLETHEAD = 7;

  private static final int LAYOUT_ITEMWALLETRECORD = 8;

  private static final int LAYOUT_ITEMWALLETREPLENISH = 9;

  /**
   * Adding a layout means adding an entry here, a case in getDataBinder and a tag in
   * InnerLayoutIdLookup. All three must agree.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_wallet_statistics, LAYOUT_INCLUDEWALLETSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_bundle_pay, LAYOUT_ITEMCOURSEBUNDLEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_tab_main_recommend_logo, LAYOUT_ITEMMAINTABMAINRECOMMENDLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_comment, LAYOUT_ITEMMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_head, LAYOUT_ITEMWALLETHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_record, LAYOUT_ITEMWALLETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet_replenish, LAYOUT_ITEMWALLETREPLENISH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_my_comment gives 6 and reaches the item_my_comment case. Any
    // other id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout without a tag is an error here, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWALLET: {
          // Calling equals on the constant keeps a non-String tag from throwing here. Such a tag
          // simply fails the match and reaches the IllegalArgumentException below.
          if("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEWALLETSTATISTICS: {
          if("layout/include_wallet_statistics_0".equals(tag)) {
            return new IncludeWalletStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_wallet_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEBUNDLEPAY: {
          if("layout/item_course_bundle_pay_0".equals(tag)) {
            return new ItemCourseBundlePayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_bundle_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAINTABMAINRECOMMENDLOGO: {
          if("layout/item_main_tab_main_recommend_logo_0".equals(tag)) {
            return new ItemMainTabMainRecommendLogoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_main_tab_main_recommend_logo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOMMENT: {
          if("layout/item_my_comment_0".equals(tag)) {
            return new ItemMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETHEAD: {
          if("layout/item_wallet_head_0".equals(tag)) {
            return new ItemWalletHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETRECORD: {
          if("layout/item_wallet_record_0".equals(tag)) {
            return new ItemWalletRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLETREPLENISH: {
          if("layout/item_wallet_replenish_0".equals(tag)) {
            return new ItemWalletReplenishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet_replenish is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the lookup, because every value from 1 to 9 has a case
    // that either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No layout in this table is built from a view array,
      // so after the check the method returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_wallet_head_0" gives R.layout.item_wallet_head. The null check
    // avoids unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 15 are not in the array, so null is returned for them.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torleren.component_base.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Keys 0 to 15 are consecutive, 16 entries in all, and key 0 is "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "buyTicketInfo");
      sKeys.put(2, "comment");
      sKeys.put(3, "course");
      sKeys.put(4, "enableCommit");
      sKeys.put(5, "number");
      sKeys.put(6, "numberPlusEnable");
      sKeys.put(7, "numberReduceEnable");
      sKeys.put(8, "onClickLis");
      sKeys.put(9, "onLongClickLis");
      sKeys.put(10, "ticket");
      sKeys.put(11, "trade");
      sKeys.put(12, "user");
      sKeys.put(13, "userWalletReplenish");
      sKeys.put(14, "vip");
      sKeys.put(15, "wallet");
    }

    /**
     * The private constructor leaves only the static table in use.
     */
    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys must be exactly the tag strings that getDataBinder compares against, or getLayoutId
     * and getDataBinder would disagree on a layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_wallet_0", R.layout.activity_wallet);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/include_wallet_statistics_0", R.layout.include_wallet_statistics);
      sKeys.put("layout/item_course_bundle_pay_0", R.layout.item_course_bundle_pay);
      sKeys.put("layout/item_main_tab_main_recommend_logo_0", R.layout.item_main_tab_main_recommend_logo);
      sKeys.put("layout/item_my_comment_0", R.layout.item_my_comment);
      sKeys.put("layout/item_wallet_head_0", R.layout.item_wallet_head);
      sKeys.put("layout/item_wallet_record_0", R.layout.item_wallet_record);
      sKeys.put("layout/item_wallet_replenish_0", R.layout.item_wallet_replenish);
    }

    private InnerLayoutIdLookup() {}
  }
}
