/*
 * Gives direct access to the RecyclerView and Toolbar of the activity_talker_detail_course_list
 * layout under a ConstraintLayout root. The inflate overloads create the view tree and pass it to
 * bind. bind looks up both ids, rv_content then toolbar, and returns a binding only when both
 * exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleren.component_list.R;

public final class ActivityTalkerDetailCourseListBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final RecyclerView rvContent;

	@NonNull
	public final Toolbar toolbar;

	public ActivityTalkerDetailCourseListBinding(@NonNull ConstraintLayout rootView,
																 @NonNull RecyclerView rvContent, @NonNull Toolbar toolbar) {
		this.root = rootView;
		this.rvContent = rvContent;
		this.toolbar = toolbar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static ActivityTalkerDetailCourseListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityTalkerDetailCourseListBinding inflate(@NonNull LayoutInflater inflater,
																			  @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used only for layout params; attaching is done separately below.
		View root = inflater.inflate(R.layout.activity_talker_detail_course_list, parent, false);
		// attachToParent true requires a non-null parent, or addView throws.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityTalkerDetailCourseListBinding bind(@NonNull View rootView) {
		// Looks up each required child view; the first missing one breaks out to the error below.
		int id;
		missingId: {
			// If both views are absent, rv_content is reported because it is checked first.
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

			// Casts the root, so a root that is not a ConstraintLayout throws ClassCastException.
			return new ActivityTalkerDetailCourseListBinding((ConstraintLayout) rootView, rvContent,
					toolbar);
		}
		// Names the failed id in readable package:id/entry form.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
