/*
 * Bottom sheet that lists the activities able to receive a plain-text send intent and launches the
 * one the user taps. The item to share travels as a Parcelable argument written by newInstance and
 * read back in onCreate. onViewCreated builds the intent from it via shareToNative and hands it to
 * a ShareTargetAdapter, whose anonymous subclass starts the chosen activity and closes the sheet.
 * Without an item, app-level copy strings fill both the subject and the text.
 */
package com.torleren.app;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.R;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.bean.video.LiveRoomInfo;
import com.torleren.bean.video.LiveTopicFeedVideo;
import com.torleren.bean.video.VideoDetailInfo;

import lib.common.share.link.ShareLinks;

import java.util.List;

public class ShareBottomSheetDialog
        <T extends BaseVideoDetailInfo & Parcelable
                > extends BottomSheetDialogFragment {

    /**
     * Argument key under which newInstance stores the item and onCreate reads it back.
     */
    public static final String SHARE_VIDEO = "videoDetail";

    /**
     * Use this instead of the constructor: arguments survive fragment re-creation, so the item is
     * restored after a configuration change.
     */
    public static <T extends BaseVideoDetailInfo & Parcelable> ShareBottomSheetDialog<T> newInstance(T videoDetailInfo) {
        Bundle args = new Bundle();
        args.putParcelable(SHARE_VIDEO, videoDetailInfo);
        ShareBottomSheetDialog<T> fragment = new ShareBottomSheetDialog<>();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 数据
     */
    public T mVideoDetailInfo;

    /**
     * Builds the shared text from the item's title, the ShareLinks URL chosen by its concrete type
     * and a fixed signature, one per line; an item of none of the four listed types gets an empty
     * link line.
     */
    private Intent shareToNative() {
        String content;
        if (mVideoDetailInfo != null) {
            String target =
                    mVideoDetailInfo instanceof VideoDetailInfo ? ShareLinks.getShareUrl((VideoDetailInfo) mVideoDetailInfo) :
                            mVideoDetailInfo instanceof LiveDetailInfo ? ShareLinks.getShareUrl((LiveDetailInfo) mVideoDetailInfo) :
                                    mVideoDetailInfo instanceof LiveTopicFeedVideo ? ShareLinks.getShareUrl((LiveTopicFeedVideo) mVideoDetailInfo) :
                                            mVideoDetailInfo instanceof LiveRoomInfo ? ShareLinks.getShareUrl((LiveRoomInfo) mVideoDetailInfo) : "";
            // For a title "Demo" the text is "Demo", the link and the signature on three separate
            // lines.
            content = mVideoDetailInfo.getTitle() + "\n" + target + "\n" + "来自示例App";
        } else {
            content = getString(R.string.share_copy_app);
        }

        // The subject falls back to the copy label when there is no item, matching the text
        // fallback above.
        String title = mVideoDetailInfo != null ? mVideoDetailInfo.getTitle() : getString(R.string.share_copy_label);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return shareIntent;
    }

    /**
     * Requires the arguments set by newInstance, since getArguments() is dereferenced directly;
     * the cast to T is unchecked and trusts whatever Parcelable was stored.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //noinspection unchecked
        mVideoDetailInfo = (T) getArguments().getParcelable(SHARE_VIDEO);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_share_bottom_sheet, container, false);
    }

    /**
     * The intent is built when the view is created, so the adapter resolves targets for the
     * current item; picking a target starts it and dismisses the sheet.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((RecyclerView) view.findViewById(R.id.baseList_recyclerView)).
                setAdapter(new ShareTargetAdapter(view.getContext(), shareToNative()) {
                    @Override
                    public void onShareIntent(Intent intent) {
                        startActivity(intent);
                        dismiss();
                    }
                });
    }

    /**
     * Adapter over the activities the package manager resolves for one share intent; subclasses
     * decide how to launch the intent once it points at the chosen activity.
     */
    public static abstract class ShareTargetAdapter extends RecyclerView.Adapter<ShareTargetAdapter.ShareTargetViewHolder> {

        public PackageManager packageManager;

        public Intent shareIntent;

        public List<ResolveInfo> resolveInfos;


        public ShareTargetAdapter(Context context, Intent shareIntent) {
            this.shareIntent = shareIntent;
            packageManager = context.getPackageManager();
            // Flags 0 applies no extra filtering. The list is fixed here, so apps installed later
            // appear only in a newly built adapter.
            resolveInfos = packageManager.queryIntentActivities(shareIntent, 0);
        }

        @Override
        public int getItemCount() {
            return resolveInfos.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final ShareTargetViewHolder holder, int position) {
            final ResolveInfo info = resolveInfos.get(position);
            // Label and icon are loaded through the package manager on every bind rather than
            // cached.
            holder.labelView.setText(info.loadLabel(packageManager));
            holder.iconView.setImageDrawable(info.loadIcon(packageManager));
            holder.itemView.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                shareViaResolveInfo(info);
            });
        }

        @NonNull
        @Override
        public ShareTargetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            return new ShareTargetViewHolder(layoutInflater.inflate(R.layout.item_dialog_share_bottom_sheet, parent, false));
        }

        /**
         * Makes the shared intent explicit for the picked activity. The same Intent object is
         * changed on each pick, so it keeps the last chosen component.
         */
        public void shareViaResolveInfo(ResolveInfo info) {
            shareIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            onShareIntent(shareIntent);
        }

        public abstract void onShareIntent(Intent intent);

        /**
         * Inner holder that looks up the label and icon views once per inflated row.
         */
        public class ShareTargetViewHolder extends RecyclerView.ViewHolder {

            public final TextView labelView;
            public final ImageView iconView;

            public ShareTargetViewHolder(@NonNull View itemView) {
                super(itemView);
                labelView = itemView.findViewById(R.id.tv_shareLabel);
                iconView = itemView.findViewById(R.id.iv_shareIcon);
            }

        }
    }
}
