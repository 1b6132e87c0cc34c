/*
 * Wraps the video detail item layout: a LinearLayout root holding twenty-four required views, two
 * of which are included layouts exposed as their own nested bindings. inflate builds the tree and
 * hands the root to bind, which looks up each id in a fixed order, binds the two includes as it
 * reaches them, and constructs this binding only when everything was found. Any miss stops the
 * lookups and throws with the failing id, so a binding never holds a partial set of views.
 */
package com.torleren.component_video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.torleren.component_video.R;

public final class ItemVideoDetailBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under id badge_talkerSummary; several fields here are named differently from their ids,
   * so search by id when tracing a field back to the layout.
   */
  @NonNull
  public final ImageView talkerSummaryBadge;

  /**
   * brotherHeader and the next two ConstraintLayout fields come from cl_brotherHeader,
   * cl_talkerSummary and cl_title.
   */
  @NonNull
  public final ConstraintLayout brotherHeader;

  @NonNull
  public final ConstraintLayout talkerSummaryLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final FrameLayout summaryLayout;

  /**
   * A nested binding for the view with id include_info, not a view itself; the included layout's
   * children are reached through its own fields.
   */
  @NonNull
  public final IncludeFragmentVideoDetailTalkerBinding talkerInfo;

  /**
   * Nested binding for include_talkers, built the same way as talkerInfo.
   */
  @NonNull
  public final IncludeFragmentVideoDetailTalkersBinding talkers;

  @NonNull
  public final ImageView ad0;

  @NonNull
  public final ImageView show;

  @NonNull
  public final ImageView summaryMore;

  /**
   * From iv_talkerSummaryMore; together with talkerSummaryMoreText (tv_talkerSummaryMore) and
   * talkerSummaryMoreDivider (v_talkerSummaryMore) it shares one id stem across three view types.
   */
  @NonNull
  public final ImageView talkerSummaryMoreIcon;

  /**
   * adLayout comes from ll_ad; ad0, adContent and adGo are looked up separately under the root, so
   * each is a field of its own rather than something reached through this container.
   */
  @NonNull
  public final LinearLayout adLayout;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * From rv_brotherVideos; the binding only finds the RecyclerView and does not set an adapter or
   * layout manager.
   */
  @NonNull
  public final RecyclerView brotherVideos;

  @NonNull
  public final TextView adContent;

  @NonNull
  public final CommonShapeTextView adGo;

  @NonNull
  public final TextView numLecture;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView speechTitle;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView talkerSummaryText;

  @NonNull
  public final TextView talkerSummaryMoreText;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View because its id v_talkerSummaryMore is looked up as View, so only View
   * methods are available without a cast.
   */
  @NonNull
  public final View talkerSummaryMoreDivider;

  /**
   * Parameters match the argument order in bind; with eight TextView, five ImageView and three
   * ConstraintLayout parameters, a swap would compile yet wire the wrong views to fields.
   */
  public ItemVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView talkerSummaryBadge, @NonNull ConstraintLayout brotherHeader,
      @NonNull ConstraintLayout talkerSummaryLayout, @NonNull ConstraintLayout titleLayout,
      @NonNull FrameLayout summaryLayout, @NonNull IncludeFragmentVideoDetailTalkerBinding talkerInfo,
      @NonNull IncludeFragmentVideoDetailTalkersBinding talkers, @NonNull ImageView ad0,
      @NonNull ImageView show, @NonNull ImageView summaryMore,
      @NonNull ImageView talkerSummaryMoreIcon, @NonNull LinearLayout adLayout,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView brotherVideos,
      @NonNull TextView adContent, @NonNull CommonShapeTextView adGo, @NonNull TextView numLecture,
      @NonNull TextView playCount, @NonNull TextView speechTitle, @NonNull TextView summary,
      @NonNull TextView talkerSummaryText, @NonNull TextView talkerSummaryMoreText,
      @NonNull TextView title, @NonNull View talkerSummaryMoreDivider) {
    this.rootView = rootView;
    this.talkerSummaryBadge = talkerSummaryBadge;
    this.brotherHeader = brotherHeader;
    this.talkerSummaryLayout = talkerSummaryLayout;
    this.titleLayout = titleLayout;
    this.summaryLayout = summaryLayout;
    this.talkerInfo = talkerInfo;
    this.talkers = talkers;
    this.ad0 = ad0;
    this.show = show;
    this.summaryMore = summaryMore;
    this.talkerSummaryMoreIcon = talkerSummaryMoreIcon;
    this.adLayout = adLayout;
    this.contentLayout = contentLayout;
    this.brotherVideos = brotherVideos;
    this.adContent = adContent;
    this.adGo = adGo;
    this.numLecture = numLecture;
    this.playCount = playCount;
    this.speechTitle = speechTitle;
    this.summary = summary;
    this.talkerSummaryText = talkerSummaryText;
    this.talkerSummaryMoreText = talkerSummaryMoreText;
    this.title = title;
    this.talkerSummaryMoreDivider = talkerSummaryMoreDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root; the included layouts are reached through talkerInfo and
    // talkers rather than through this method.
    return rootView;
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent, so the root's layout_ attributes yield no layout
    // params.
    return ItemVideoDetailBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root params fitted to parent while
    // keeping inflate's return value the item root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ItemVideoDetailBinding.bind(root);
  }

  @NonNull
  public static ItemVideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order; if both iv_show and tv_title are missing,
      // bind stops at iv_show and reports only that id.
      id = R.id.badge_talkerSummary;
      ImageView talkerSummaryBadge = ViewBindings.findChildViewById(rootView, id);
      if (talkerSummaryBadge == null) {
        break missingId;
      }

      id = R.id.cl_brotherHeader;
      ConstraintLayout brotherHeader = ViewBindings.findChildViewById(rootView, id);
      if (brotherHeader == null) {
        break missingId;
      }

      id = R.id.cl_talkerSummary;
      ConstraintLayout talkerSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (talkerSummaryLayout == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.fl_summary;
      FrameLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.include_info;
      // The include is fetched as a plain View because it is handed straight to the nested
      // binding's bind rather than kept as a field.
      View talkerInfo = ViewBindings.findChildViewById(rootView, id);
      if (talkerInfo == null) {
        break missingId;
      }
      // This nested bind runs before the later ids are checked, so any exception it throws
      // propagates out of this bind first, even when a later id here is also missing.
      IncludeFragmentVideoDetailTalkerBinding binding_talkerInfo = IncludeFragmentVideoDetailTalkerBinding.bind(talkerInfo);

      id = R.id.include_talkers;
      View talkers = ViewBindings.findChildViewById(rootView, id);
      if (talkers == null) {
        break missingId;
      }
      // Same step for include_talkers; its nested binding replaces the plain View in the
      // constructor call.
      IncludeFragmentVideoDetailTalkersBinding binding_talkers = IncludeFragmentVideoDetailTalkersBinding.bind(talkers);

      id = R.id.iv_ad0;
      ImageView ad0 = ViewBindings.findChildViewById(rootView, id);
      if (ad0 == null) {
        break missingId;
      }

      id = R.id.iv_show;
      ImageView show = ViewBindings.findChildViewById(rootView, id);
      if (show == null) {
        break missingId;
      }

      id = R.id.iv_summaryMore;
      ImageView summaryMore = ViewBindings.findChildViewById(rootView, id);
      if (summaryMore == null) {
        break missingId;
      }

      id = R.id.iv_talkerSummaryMore;
      ImageView talkerSummaryMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (talkerSummaryMoreIcon == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rv_brotherVideos;
      RecyclerView brotherVideos = ViewBindings.findChildViewById(rootView, id);
      if (brotherVideos == null) {
        break missingId;
      }

      id = R.id.tv_adContent;
      TextView adContent = ViewBindings.findChildViewById(rootView, id);
      if (adContent == null) {
        break missingId;
      }

      id = R.id.tv_adGo;
      CommonShapeTextView adGo = ViewBindings.findChildViewById(rootView, id);
      if (adGo == null) {
        break missingId;
      }

      id = R.id.tv_numLecture;
      TextView numLecture = ViewBindings.findChildViewById(rootView, id);
      if (numLecture == null) {
        break missingId;
      }

      id = R.id.tv_playCount;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.id.tv_speechTitle;
      TextView speechTitle = ViewBindings.findChildViewById(rootView, id);
      if (speechTitle == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tv_talkerSummary;
      TextView talkerSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (talkerSummaryText == null) {
        break missingId;
      }

      id = R.id.tv_talkerSummaryMore;
      TextView talkerSummaryMoreText = ViewBindings.findChildViewById(rootView, id);
      if (talkerSummaryMoreText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_talkerSummaryMore;
      View talkerSummaryMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (talkerSummaryMoreDivider == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the included views are passed as nested bindings, not
      // as the View objects found above.
      return new ItemVideoDetailBinding((LinearLayout) rootView, talkerSummaryBadge, brotherHeader,
          talkerSummaryLayout, titleLayout, summaryLayout, binding_talkerInfo, binding_talkers,
          ad0, show, summaryMore, talkerSummaryMoreIcon, adLayout, contentLayout, brotherVideos,
          adContent, adGo, numLecture, playCount, speechTitle, summary, talkerSummaryText,
          talkerSummaryMoreText, title, talkerSummaryMoreDivider);
    }
    // id still holds the last id assigned, which is the one that failed, and getResourceName gives
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
