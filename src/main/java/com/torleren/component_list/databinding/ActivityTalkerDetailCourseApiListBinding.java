/*
 * Holds the three views of the activity_talker_detail_course_api_list layout, a
 * SwipeRefreshLayout, a RecyclerView and a Toolbar, under a ConstraintLayout root. inflate creates
 * the layout and delegates to bind. bind finds each view by id and throws, naming the first one
 * absent, so a returned instance never has null fields.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityTalkerDetailCourseApiListBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final SwipeRefreshLayout refresher;

	@NonNull
	public final RecyclerView rvContent;

	@NonNull
	public final Toolbar toolbar;

	public ActivityTalkerDetailCourseApiListBinding(@NonNull ConstraintLayout rootView,
																	 @NonNull SwipeRefreshLayout refresher, @NonNull RecyclerView rvContent,
																	 @NonNull Toolbar toolbar) {
		this.root = rootView;
		this.refresher = refresher;
		this.rvContent = rvContent;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityTalkerDetailCourseApiListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityTalkerDetailCourseApiListBinding inflate(@NonNull LayoutInflater inflater,
																				  @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params only; attaching is done below, and passing true with a
		// null parent throws at addView.
		View root = inflater.inflate(R.layout.activity_talker_detail_course_api_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityTalkerDetailCourseApiListBinding bind(@NonNull View rootView) {
		// Looks up each required child view; the first missing one breaks out to the error below.
		int id;
		missingId: {
			// Order matters for the error: if both refresher and toolbar are absent, refresher is
			// reported because it is checked first.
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

			// The root must be a ConstraintLayout, or this cast throws ClassCastException.
			return new ActivityTalkerDetailCourseApiListBinding((ConstraintLayout) rootView,
					refresher, rvContent, toolbar);
		}
		// Turns the numeric id held in id into its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
