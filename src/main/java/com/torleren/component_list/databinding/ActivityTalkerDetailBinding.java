/*
 * Gives typed access to the talker detail screen: an app bar with a collapsing toolbar, a
 * refreshable RecyclerView, two CommonShapeTextView fields, and a nested binding for an included
 * header layout. Both inflate overloads end in bind, which resolves ten views by id below the
 * ConstraintLayout root in a fixed order and throws on the first one absent. The header view is
 * found like the others and then handed to IncludeTalkerDetailHeaderBinding.bind, so the header
 * field holds a binding object rather than a view.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.blue.view.CommonShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.FixCollapsingToolbarLayout;
import com.torleren.component_list.R;

public final class ActivityTalkerDetailBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final FixCollapsingToolbarLayout collapsingToolbar;

	/**
	 * Nested binding for the included header layout; its own fields reach the views inside that
	 * include.
	 */
	@NonNull
	public final IncludeTalkerDetailHeaderBinding header;

	@NonNull
	public final SwipeRefreshLayout refresher;

	@NonNull
	public final RecyclerView rvContent;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final CommonShapeTextView tvConsult;

	@NonNull
	public final CommonShapeTextView tvFollow;

	@NonNull
	public final TextView tvTalkerAir;

	/**
	 * Typed as a plain View, so callers need a cast to use methods of any subtype.
	 */
	@NonNull
	public final View vBottom;

	/**
	 * Assigns the references without checks; only bind guarantees they are non-null.
	 */
	public ActivityTalkerDetailBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
												 @NonNull FixCollapsingToolbarLayout collapsingToolbar,
												 @NonNull IncludeTalkerDetailHeaderBinding header,
												 @NonNull SwipeRefreshLayout refresher, @NonNull RecyclerView rvContent,
												 @NonNull Toolbar toolbar, @NonNull CommonShapeTextView tvConsult,
												 @NonNull CommonShapeTextView tvFollow, @NonNull TextView tvTalkerAir,
												 @NonNull View vBottom) {
		this.root = rootView;
		this.appBar = appBar;
		this.collapsingToolbar = collapsingToolbar;
		this.header = header;
		this.refresher = refresher;
		this.rvContent = rvContent;
		this.toolbar = toolbar;
		this.tvConsult = tvConsult;
		this.tvFollow = tvFollow;
		this.tvTalkerAir = tvTalkerAir;
		this.vBottom = vBottom;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityTalkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityTalkerDetailBinding inflate(@NonNull LayoutInflater inflater,
																	  @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used only for layout params; attaching happens separately below, so the
		// root is never added twice.
		View root = inflater.inflate(R.layout.activity_talker_detail, parent, false);
		// attachToParent true needs a non-null parent, or addView throws.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityTalkerDetailBinding bind(@NonNull View rootView) {
		// Looks up each required child view; the first missing one breaks out to the error below.
		int id;
		missingId: {
			// Lookups run in this order and id tracks the current one. A layout missing both
			// toolbar and v_bottom therefore reports toolbar.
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

			// The include is looked up by include_header, the id on the included layout's root,
			// while the resulting field is named header.
			id = R.id.include_header;
			View include_header = ViewBindings.findChildViewById(rootView, id);
			if (include_header == null) {
				break missingId;
			}
			// Runs before the remaining lookups. Any exception from the nested bind propagates
			// straight out of this method, bypassing the missing-id message below.
			IncludeTalkerDetailHeaderBinding header = IncludeTalkerDetailHeaderBinding.bind(include_header);

			id = R.id.refresher;
			SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
			if (refresher == null) {
				break missingId;
			}

			id = R.id.rv_content;
			RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
			if (rvContent == null) {
				break missingId;
			}

			id = R.id.toolbar;
			Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
			if (toolbar == null) {
				break missingId;
			}

			id = R.id.tv_consult;
			CommonShapeTextView tvConsult = ViewBindings.findChildViewById(rootView, id);
			if (tvConsult == null) {
				break missingId;
			}

			id = R.id.tv_follow;
			CommonShapeTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
			if (tvFollow == null) {
				break missingId;
			}

			id = R.id.tv_talkerAir;
			TextView tvTalkerAir = ViewBindings.findChildViewById(rootView, id);
			if (tvTalkerAir == null) {
				break missingId;
			}

			id = R.id.v_bottom;
			View vBottom = ViewBindings.findChildViewById(rootView, id);
			if (vBottom == null) {
				break missingId;
			}

			// Reached only after all ten lookups succeed; the cast throws ClassCastException
			// unless rootView is a ConstraintLayout.
			return new ActivityTalkerDetailBinding((ConstraintLayout) rootView, appBar,
					collapsingToolbar, header, refresher, rvContent, toolbar, tvConsult, tvFollow,
					tvTalkerAir, vBottom);
		}
		// getResourceName gives the failed id as a readable package:id/entry string for the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
