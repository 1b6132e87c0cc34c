/*
 * Binds a layout whose root view is a RecyclerView, so callers get it as a typed field instead of
 * through findViewById and a cast. The inflate methods build the view tree and then pass it to
 * bind; bind can also be called directly on a tree that already exists. Here bind looks up no
 * children and only casts the root.
 */
package com.torleren.component_list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_list.R;

/**
 * This class is a Binding class for the layout file {@link R.layout#fragment_talker_tiktok}.
 * @see R.layout#fragment_talker_tiktok 
 */
@SuppressWarnings("unused")
public final class FragmentTalkerTiktokBinding implements ViewBinding {

    

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;

    public FragmentTalkerTiktokBinding(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.recyclerview.widget.RecyclerView secondRecyclerView) {
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
    }

    @Override
    @NonNull
    public androidx.recyclerview.widget.RecyclerView getRoot() {
        return recyclerView;
    }

    @NonNull
    public static FragmentTalkerTiktokBinding bind(@NonNull View view) {
        // The NonNull annotation is not enforced at run time, so a null view is rejected here with
        // a NullPointerException that names the parameter.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException when the view is not a RecyclerView, so bind must
        // only receive the root of this layout.
        @NonNull final androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) view;
        return new FragmentTalkerTiktokBinding(recyclerView, recyclerView);
    }

    @NonNull
    public static FragmentTalkerTiktokBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static FragmentTalkerTiktokBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        
        // attachToRoot is always false, so the view is added below only when asked. Passing parent
        // still lets the inflater build layout params from it. A true attachToParent with a null
        // parent makes addView throw NullPointerException.
        View _view = inflater.inflate(R.layout.fragment_talker_tiktok, parent, false);
        if (attachToParent) {
            parent.addView(_view);
        }
        return bind(_view);
    }

}
