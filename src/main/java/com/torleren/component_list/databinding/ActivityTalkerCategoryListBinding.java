/*
 * Gives typed, non-null access to five views of the activity_talker_category_list layout and to
 * its ConstraintLayout root. Both inflate overloads funnel into bind. bind finds each view by id
 * and builds an instance only when every lookup succeeds; otherwise it throws, naming the first
 * absent id.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;
import com.torleren.widget.TabLayout;

public final class ActivityTalkerCategoryListBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final FrameLayout flContent;

	@NonNull
	public final RadioGroup rgTab;

	@NonNull
	public final ScrollView svTab;

	/**
	 * The TabLayout type here comes from com.torleren.widget, not from the Material library.
	 */
	@NonNull
	public final TabLayout tabs;

	@NonNull
	public final Toolbar toolbar;

	public ActivityTalkerCategoryListBinding(@NonNull ConstraintLayout rootView,
															  @NonNull FrameLayout flContent, @NonNull RadioGroup rgTab, @NonNull ScrollView svTab,
															  @NonNull TabLayout tabs, @NonNull Toolbar toolbar) {
		this.root = rootView;
		this.flContent = flContent;
		this.rgTab = rgTab;
		this.svTab = svTab;
		this.tabs = tabs;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityTalkerCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityTalkerCategoryListBinding inflate(@NonNull LayoutInflater inflater,
																		@Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only supplies layout params here; attaching happens below. Passing true with
		// a null parent throws at addView.
		View root = inflater.inflate(R.layout.activity_talker_category_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityTalkerCategoryListBinding bind(@NonNull View rootView) {
		// Looks up each required child view; the first missing one breaks out to the error below.
		int id;
		missingId: {
			// Lookups run in the order fl_content, rg_tab, sv_tab, tabs, toolbar. If both sv_tab
			// and toolbar are absent, sv_tab is the one reported.
			id = R.id.fl_content;
			FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
			if (flContent == null) {
				break missingId;
			}

			id = R.id.rg_tab;
			RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
			if (rgTab == null) {
				break missingId;
			}

			id = R.id.sv_tab;
			ScrollView svTab = ViewBindings.findChildViewById(rootView, id);
			if (svTab == null) {
				break missingId;
			}

			id = R.id.tabs;
			TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
			if (tabs == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			// The cast requires the layout's root to be a ConstraintLayout, or it throws
			// ClassCastException.
			return new ActivityTalkerCategoryListBinding((ConstraintLayout) rootView, flContent,
					rgTab, svTab, tabs, toolbar);
		}
		// Converts the failed numeric id into its resource name so the exception message is
		// readable.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
