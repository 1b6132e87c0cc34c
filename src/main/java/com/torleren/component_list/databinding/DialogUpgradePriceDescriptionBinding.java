/*
 * Holds typed references to the views of the dialog_upgrade_price_description layout: a current
 * group and an after group of title, time and price text, plus price, formula and description
 * text, a back image and two plain views. Either inflate overload inflates the layout and passes
 * its root to bind. bind looks up each child by id and throws on the first one it cannot find. If
 * all are found, it builds an instance whose getRoot returns the root ConstraintLayout. Every
 * field is final and set once in the constructor, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class DialogUpgradePriceDescriptionBinding implements ViewBinding {
  /**
   * The root of the layout, which bind gets by casting rootView rather than by an id lookup, so it
   * is the very object passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView afterPrice;

  @NonNull
  public final TextView afterTime;

  @NonNull
  public final TextView afterTitle;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView currentTitle;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView formula;

  @NonNull
  public final TextView methodTitle;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView title;

  /**
   * divider and priceLine are typed only as View, so bind accepts a view of any class under the
   * ids v_div and v_priceLine.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View priceLine;

  /**
   * Takes every view already resolved and does no lookup or null check of its own; bind is the
   * path in this class that resolves these arguments.
   */
  public DialogUpgradePriceDescriptionBinding(@NonNull ConstraintLayout rootLayout,
                                              @NonNull ImageView backImage, @NonNull TextView afterPrice,
                                              @NonNull TextView afterTime, @NonNull TextView afterTitle,
                                              @NonNull TextView currentPrice, @NonNull TextView currentTime,
                                              @NonNull TextView currentTitle, @NonNull TextView description,
                                              @NonNull TextView formula, @NonNull TextView methodTitle,
                                              @NonNull TextView price, @NonNull TextView priceTitle,
                                              @NonNull TextView title, @NonNull View divider,
                                              @NonNull View priceLine) {
    this.rootLayout = rootLayout;
    this.backImage = backImage;
    this.afterPrice = afterPrice;
    this.afterTime = afterTime;
    this.afterTitle = afterTitle;
    this.currentPrice = currentPrice;
    this.currentTime = currentTime;
    this.currentTitle = currentTitle;
    this.description = description;
    this.formula = formula;
    this.methodTitle = methodTitle;
    this.price = price;
    this.priceTitle = priceTitle;
    this.title = title;
    this.divider = divider;
    this.priceLine = priceLine;
  }

  /**
   * Returns the same ConstraintLayout that bind received as rootView, typed narrower than the View
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout parameters, and the
   * view is left detached.
   */
  @NonNull
  public static DialogUpgradePriceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used during inflation only to build layout parameters for the root, and attaching
   * happens separately below. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static DialogUpgradePriceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned View as the inflated
    // root rather than parent, which is what bind needs to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_upgrade_price_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in a fixed order, iv_back first and v_priceLine last. The labelled block
   * lets any failed lookup jump straight to the error while id still holds the id that failed.
   * When several ids are missing, only the earliest in this order is reported.
   */
  @NonNull
  public static DialogUpgradePriceDescriptionBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and names the missing
    // view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.tv_AfterPrice;
      TextView afterPrice = ViewBindings.findChildViewById(rootView, id);
      if (afterPrice == null) {
        break missingId;
      }

      id = R.id.tv_AfterTime;
      TextView afterTime = ViewBindings.findChildViewById(rootView, id);
      if (afterTime == null) {
        break missingId;
      }

      id = R.id.tv_AfterTitle;
      TextView afterTitle = ViewBindings.findChildViewById(rootView, id);
      if (afterTitle == null) {
        break missingId;
      }

      id = R.id.tv_currentPrice;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = R.id.tv_currentTime;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.tv_currentTitle;
      TextView currentTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tv_formula;
      TextView formula = ViewBindings.findChildViewById(rootView, id);
      if (formula == null) {
        break missingId;
      }

      id = R.id.tv_methodTitle;
      TextView methodTitle = ViewBindings.findChildViewById(rootView, id);
      if (methodTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_priceTitle;
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v_div;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.v_priceLine;
      View priceLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLine == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another class passes all the
      // checks and then fails here with ClassCastException instead of the missing-view error.
      return new DialogUpgradePriceDescriptionBinding((ConstraintLayout) rootView, backImage,
          afterPrice, afterTime, afterTitle, currentPrice, currentTime, currentTitle, description,
          formula, methodTitle, price, priceTitle, title, divider, priceLine);
    }
    // For example, if tv_formula is absent, the lookups through tv_description succeed and id
    // holds R.id.tv_formula. getResourceName then gives its full name in the form
    // package:id/tv_formula, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
