/*
 * Holds typed references to the four child views of the video-wrapper layout so callers skip
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required id in turn and builds the holder only when all four are found; otherwise
 * it throws, naming the first id it could not find. getRoot returns the inflated root, which bind
 * casts to ConstraintLayout.
 */
package com.torleren.component_ugcplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.torleren.component_ugcplay.R;

public final class FragmentUserLiveListVideoWrapperBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView rewardImage;

    @NonNull
    public final LinearLayout giftLayout;

    @NonNull
    public final FrameLayout videoContainer;

    /**
     * Parameters keep the layout's id-based names and are stored under the public field names, so
     * guideReward becomes guideline and llGift becomes giftLayout.
     */
    private FragmentUserLiveListVideoWrapperBinding(@NonNull ConstraintLayout root,
                                                    @NonNull Guideline guideReward,
                                                    @NonNull ImageView ivReward,
                                                    @NonNull LinearLayout llGift,
                                                    @NonNull FrameLayout videoQCloudVideoViewController) {
        this.root = root;
        this.guideline = guideReward;
        this.rewardImage = ivReward;
        this.giftLayout = llGift;
        this.videoContainer = videoQCloudVideoViewController;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentUserLiveListVideoWrapperBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_ attributes on the root element.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUserLiveListVideoWrapperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still lets the parent supply layout params, and the view is added by hand
        // below. When attachToParent is true, parent must be non-null or addView fails with a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_user_live_list_video_wrapper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUserLiveListVideoWrapperBinding bind(@NonNull View rootView) {

        // id always holds the id being looked up, so a null result falls out of the nested checks
        // with id still naming the missing view.
        int id;
        id = R.id.guide_reward;
        Guideline guideReward = rootView.findViewById(id);
        if (guideReward != null) {
            id = R.id.iv_reward;
            ImageView ivReward = rootView.findViewById(id);
            if (ivReward != null) {
                id = R.id.ll_gift;
                LinearLayout llGift = rootView.findViewById(id);
                if (llGift != null) {
                    id = R.id.video_qCloudVideoViewController;
                    FrameLayout videoQCloudVideoViewController = rootView.findViewById(id);
                    if (videoQCloudVideoViewController != null) {
                        // rootView must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return new FragmentUserLiveListVideoWrapperBinding((ConstraintLayout) rootView, guideReward, ivReward, llGift, videoQCloudVideoViewController);
                    }
                }
            }
        }
        // Example: if iv_reward is absent, id still equals R.id.iv_reward, and the message carries
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
