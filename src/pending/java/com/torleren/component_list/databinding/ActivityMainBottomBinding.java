/*
 * Binds the activity_main_bottom layout: a CoordinatorLayout root with a paged content view, a
 * bottom bar of five radio buttons, and a go-to-top container holding an image switcher. Callers
 * inflate the layout or hand an existing tree to bind. bind resolves nine ids in a fixed order and
 * throws on the first missing one. Otherwise it builds the binding with every field set once.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.badgeview.BGABadgeAppCompatRadioButton;

import com.torleren.component_list.R;
import com.torleren.widget.DisPagerView;

public final class ActivityMainBottomBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final FrameLayout goTopContainer;

  @NonNull
  public final ImageSwitcher goTopSwitcher;

  @NonNull
  public final RadioButton mainButton;

  /**
   * Typed as the badge-capable radio button, unlike the other four buttons, which are plain
   * RadioButtons. The view at R.id.main_my must be of this type or a subclass, or the lookup
   * assignment throws ClassCastException.
   */
  @NonNull
  public final BGABadgeAppCompatRadioButton myButton;

  @NonNull
  public final RadioButton sheepButton;

  @NonNull
  public final RadioButton talkSchoolButton;

  @NonNull
  public final RadioButton vipButton;

  /**
   * Looked up by R.id.vp_content, the same id other layouts here use for a ViewPager. Its type in
   * this binding is DisPagerView, and the lookup searches this tree only.
   */
  @NonNull
  public final DisPagerView contentPager;

  private ActivityMainBottomBinding(@NonNull CoordinatorLayout root,
      @NonNull ConstraintLayout bottomBar, @NonNull FrameLayout goTopContainer,
      @NonNull ImageSwitcher goTopSwitcher, @NonNull RadioButton mainButton,
      @NonNull BGABadgeAppCompatRadioButton myButton, @NonNull RadioButton sheepButton,
      @NonNull RadioButton talkSchoolButton, @NonNull RadioButton vipButton,
      @NonNull DisPagerView contentPager) {
    this.root = root;
    this.bottomBar = bottomBar;
    this.goTopContainer = goTopContainer;
    this.goTopSwitcher = goTopSwitcher;
    this.mainButton = mainButton;
    this.myButton = myButton;
    this.sheepButton = sheepButton;
    this.talkSchoolButton = talkSchoolButton;
    this.vipButton = vipButton;
    this.contentPager = contentPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The caller must add the root to a parent itself or use it
    // as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching keeps the returned view the layout root while layout params
    // still come from the parent. The manual addView then needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBottomBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a null result breaks out with that id ready
    // for the message. For example, a tree missing main_sheep breaks with id set to
    // R.id.main_sheep. The error names main_sheep even if main_talkSchool is also missing, since
    // main_talkSchool is never searched.
    missingId: {
      id = R.id.fl_bottomBar;
      ConstraintLayout bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fl_goTop;
      FrameLayout goTopContainer = rootView.findViewById(id);
      if (goTopContainer == null) {
        break missingId;
      }

      id = R.id.is_goTop;
      ImageSwitcher goTopSwitcher = rootView.findViewById(id);
      if (goTopSwitcher == null) {
        break missingId;
      }

      id = R.id.main_main;
      RadioButton mainButton = rootView.findViewById(id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.main_my;
      BGABadgeAppCompatRadioButton myButton = rootView.findViewById(id);
      if (myButton == null) {
        break missingId;
      }

      id = R.id.main_sheep;
      RadioButton sheepButton = rootView.findViewById(id);
      if (sheepButton == null) {
        break missingId;
      }

      id = R.id.main_talkSchool;
      RadioButton talkSchoolButton = rootView.findViewById(id);
      if (talkSchoolButton == null) {
        break missingId;
      }

      id = R.id.main_vip;
      RadioButton vipButton = rootView.findViewById(id);
      if (vipButton == null) {
        break missingId;
      }

      id = R.id.vp_content;
      DisPagerView contentPager = rootView.findViewById(id);
      if (contentPager == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout fails with ClassCastException if the layout's top view is of
      // another type.
      return new ActivityMainBottomBinding((CoordinatorLayout) rootView, bottomBar, goTopContainer,
          goTopSwitcher, mainButton, myButton, sheepButton, talkSchoolButton, vipButton,
          contentPager);
    }
    // Only a lookup that returns null leads here. A found view of the wrong type fails earlier
    // with ClassCastException instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
