/*
 * Maps this module's four data-binding layouts to their binding classes and keeps name tables for
 * lookups by tag and by variable id. getDataBinder turns a layout resource id into a small local
 * code through layoutCodes, checks the root view's tag, and constructs the matching binding;
 * getLayoutId does the reverse lookup from a tag string to a layout id through LayoutIds.
 * collectDependencies lists the mappers of three other modules, and BrIds supplies names for
 * bindable variable ids. All tables are filled in static initializers and only read afterwards.
 */
package com.torleren.component_answer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;

import com.torleren.component_answer.databinding.FragmentAnswerBindingImpl;
import com.torleren.component_answer.databinding.IncludeAnswerQuestionBindingImpl;
import com.torleren.component_answer.databinding.IncludeAnswerWinnerBindingImpl;
import com.torleren.component_answer.databinding.ItemAnswerWinnerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 has to
   * mean a layout this class does not handle.
   */
  private static final int LAYOUT_FRAGMENT_ANSWER = 1;

  private static final int LAYOUT_INCLUDEANSWERQUESTION = 2;

  private static final int LAYOUT_INCLUDEANSWERWINNER = 3;

  private static final int LAYOUT_ITEMANSWERWINNER = 4;

  /**
   * Key is the layout resource id, value is one of the four local codes above; it drives the
   * switch in getDataBinder.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(4);

  static {
    layoutCodes.put(R.layout.fragment_answer, LAYOUT_FRAGMENT_ANSWER);
    layoutCodes.put(R.layout.include_answer_question, LAYOUT_INCLUDEANSWERQUESTION);
    layoutCodes.put(R.layout.include_answer_winner, LAYOUT_INCLUDEANSWERWINNER);
    layoutCodes.put(R.layout.item_answer_winner, LAYOUT_ITEMANSWERWINNER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is created on each call, sized for the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.torleren.component_base.DataBinderMapperImpl());
    result.add(new com.torleren.component_oldmedia.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 30, so an unknown id yields null rather
    // than an exception.
    return BrIds.brNames.get(localId);
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.item_answer_winner maps to 4 and reaches the last case; a layout not in
    // layoutCodes maps to 0, skips the block and returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag cannot be matched to a layout of this module, so that case throws
      // instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENT_ANSWER: {
          // Only this exact tag string is accepted; any other tag value for this layout throws
          // below.
          if ("layout/fragment_answer_0".equals(tag)) {
            return new FragmentAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEANSWERQUESTION: {
          if ("layout/include_answer_question_0".equals(tag)) {
            return new IncludeAnswerQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_answer_question is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEANSWERWINNER: {
          if ("layout/include_answer_winner_0".equals(tag)) {
            return new IncludeAnswerWinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_answer_winner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERWINNER: {
          if ("layout/item_answer_winner_0".equals(tag)) {
            return new ItemAnswerWinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_winner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null and an unknown tag give 0, the same value layoutCodes yields for a layout it
    // does not know.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component,
      View[] views, int layoutId) {
    // A null or empty array is treated as nothing to bind.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only the first view's tag is checked, and none of the four layouts has a case here, so each
    // call that does not throw returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class LayoutIds {
    private LayoutIds() {}

    /**
     * Keys are the exact tag strings that getDataBinder compares against, so this table and those
     * string literals must change together.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(4);

    static {
      layoutIdsByTag.put("layout/fragment_answer_0", R.layout.fragment_answer);
      layoutIdsByTag.put("layout/include_answer_question_0", R.layout.include_answer_question);
      layoutIdsByTag.put("layout/include_answer_winner_0", R.layout.include_answer_winner);
      layoutIdsByTag.put("layout/item_answer_winner_0", R.layout.item_answer_winner);
    }
  }

  public static class BrIds {
    private BrIds() {}

    /**
     * Keys run from 0 to 30 with no gaps, matching the initial capacity of 31; id 0 is named _all.
     */
    public static final SparseArray<String> brNames = new SparseArray<>(31);

    static {
        brNames.put(0, "_all");
        brNames.put(1, "allowPlay");
        brNames.put(2, "allowPortraitFullScreen");
        brNames.put(3, "award");
        brNames.put(4, "bufferDuration");
        brNames.put(5, "buyTicketInfo");
        brNames.put(6, "currentPosition");
        brNames.put(7, "duration");
        brNames.put(8, "enableCommit");
        brNames.put(9, "feedVideo");
        brNames.put(10, "inFullscreen");
        brNames.put(11, "inLive");
        brNames.put(12, "inMultiWindowMode");
        brNames.put(13, "inPlaying");
        brNames.put(14, "isRefreshing");
        brNames.put(15, "mediaControllerState");
        brNames.put(16, "number");
        brNames.put(17, "numberPlusEnable");
        brNames.put(18, "numberReduceEnable");
        brNames.put(19, "onClickLis");
        brNames.put(20, "playState");
        brNames.put(21, "portraitFullScreen");
        brNames.put(22, "question");
        brNames.put(23, "questionFinish");
        brNames.put(24, "showAnswer");
        brNames.put(25, "ticket");
        brNames.put(26, "vip");
        brNames.put(27, "winner0");
        brNames.put(28, "winner1");
        brNames.put(29, "winner2");
        brNames.put(30, "winnerInfo");
    }
  }

}
