package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torleren.component_list.R;
import com.torleren.component_list.R;

/**
 * Holds the views of R.layout.activity_subscribe. Every field is final, non-null and set only by
 * the constructor, so a built binding never changes.
 */
public final class ActivitySubscribeBinding implements ViewBinding {
	@NonNull
	public final CoordinatorLayout root;

	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final FixCollapsingToolbarLayout collapsingToolbar;

	@NonNull
	public final Space divTab;

	@NonNull
	public final ExtendedFloatingActionLayout falMonth;

	@NonNull
	public final ExtendedFloatingActionLayout falTotal;

	@NonNull
	public final FrameLayout flContent;

	@NonNull
	public final RoundedImageView ivBackground;

	@NonNull
	public final RadioButton rbMy;

	@NonNull
	public final RadioButton rbRecommend;

	@NonNull
	public final RadioGroup rgTab;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView tvMonth;

	@NonNull
	public final TextView tvTotal;

	public ActivitySubscribeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
											  @NonNull FixCollapsingToolbarLayout collapsingToolbar, @NonNull Space divTab,
											  @NonNull ExtendedFloatingActionLayout falMonth,
											  @NonNull ExtendedFloatingActionLayout falTotal, @NonNull FrameLayout flContent,
											  @NonNull RoundedImageView ivBackground, @NonNull RadioButton rbMy,
											  @NonNull RadioButton rbRecommend, @NonNull RadioGroup rgTab,
											  @NonNull Toolbar toolbar, @NonNull TextView tvMonth,
											  @NonNull TextView tvTotal) {
		this.root = rootView;
		this.appBar = appBar;
		this.collapsingToolbar = collapsingToolbar;
		this.divTab = divTab;
		this.falMonth = falMonth;
		this.falTotal = falTotal;
		this.flContent = flContent;
		this.ivBackground = ivBackground;
		this.rbMy = rbMy;
		this.rbRecommend = rbRecommend;
		this.rgTab = rgTab;
		this.toolbar = toolbar;
		this.tvMonth = tvMonth;
		this.tvTotal = tvTotal;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return root;
	}

	/**
	 * Inflates with no parent, so the root gets no parent layout params and stays detached.
	 */
	@NonNull
	public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Builds the view tree and binds it in one step. It throws if any required child id is absent
	 * from the layout.
	 */
	@NonNull
	public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
																 @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false, so the call returns the layout root and not the parent; parent
		// only supplies layout params. If attachToParent is true, parent must be non-null or
		// addView throws.
		View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * rootView must be a CoordinatorLayout that contains all thirteen ids looked up below.
	 * Otherwise this throws a ClassCastException or a NullPointerException.
	 */
	@NonNull
	public static ActivitySubscribeBinding bind(@NonNull View rootView) {
		// Looks up each required child view; the first missing one breaks out to the error below.
		int id;
		// id always holds the id looked up last, so after a break it names exactly the missing
		// view. Checks run in this fixed order, and only the first absent view is reported.
		missingId: {
			id = R.id.appBar;
			AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
			if (appBar == null) {
				break missingId;
			}

			id = R.id.collapsingToolbarLayout;
			FixCollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
			if (collapsingToolbar == null) {
				break missingId;
			}

			id = R.id.div_tab;
			Space divTab = ViewBindings.findChildViewById(rootView, id);
			if (divTab == null) {
				break missingId;
			}

			id = R.id.fal_month;
			ExtendedFloatingActionLayout falMonth = ViewBindings.findChildViewById(rootView, id);
			if (falMonth == null) {
				break missingId;
			}

			id = R.id.fal_total;
			ExtendedFloatingActionLayout falTotal = ViewBindings.findChildViewById(rootView, id);
			if (falTotal == null) {
				break missingId;
			}

			id = R.id.fl_content;
			FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
			if (flContent == null) {
				break missingId;
			}

			id = R.id.iv_bg;
			RoundedImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
			if (ivBackground == null) {
				break missingId;
			}

			id = R.id.rb_my;
			RadioButton rbMy = ViewBindings.findChildViewById(rootView, id);
			if (rbMy == null) {
				break missingId;
			}

			id = R.id.rb_recommend;
			RadioButton rbRecommend = ViewBindings.findChildViewById(rootView, id);
			if (rbRecommend == null) {
				break missingId;
			}

			id = R.id.rg_tab;
			RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
			if (rgTab == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.tv_month;
			TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
			if (tvMonth == null) {
				break missingId;
			}

			id = R.id.tv_total;
			TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
			if (tvTotal == null) {
				break missingId;
			}

			// The cast runs only after every lookup succeeds, so a root of the wrong type that
			// also lacks a child reports the missing id first.
			return new ActivitySubscribeBinding((CoordinatorLayout) rootView, appBar, collapsingToolbar,
					divTab, falMonth, falTotal, flContent, ivBackground, rbMy, rbRecommend,
					rgTab, toolbar, tvMonth, tvTotal);
		}
		// The failure is an unchecked NullPointerException, so callers that want to recover must
		// catch that type.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
