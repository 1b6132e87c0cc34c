/*
 * Shows a preference row with a head image that the user can replace by picking and cropping a
 * local picture. A click adds a crop-picture import fragment under TAG to the attached
 * FragmentManager, and its callback stores the chosen Uri in headUri and calls notifyChanged,
 * which rebinds the row through onBindViewHolder and bindHeadImage. bindHeadImage loads headUri
 * when one is set and the remote headUrl otherwise. attachFragmentManager must run before any
 * click, and it reconnects the callback to an import fragment that is still pending. The picked
 * Uri survives instance-state saving through a Bundle keyed by the preference key.
 */
package com.torleren.ui.apk.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.torleren.component_base.R;
import com.torleren.util.glide.GlideExtensionsKt;
import com.torleren.util.mediaStore.BaseFileImportFragment;
import com.torleren.util.mediaStore.picture.CropPictureImportFragment;
import com.torleren.viewModel.ImageViewBindingsKtKt;

import kotlin.Unit;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageSelectPreference extends Preference {

    /**
     * Used as the fragment tag in onClick, so attachFragmentManager can find a pending import
     * fragment again.
     */
    public static final String TAG = "KW_ImageSelectPre";

    /**
     * Used as both the placeholder and the error image, and stays null when the layout attribute
     * is absent.
     */
    public Drawable defaultHeadIcon;
    public String headUrl;
    /**
     * When non-null it takes precedence over headUrl, and it is set only by the picker callbacks
     * or by state restore.
     */
    public Uri headUri;
    public FragmentManager fragmentManager;

    public ImageSelectPreference(Context context) {
        this(context, null);
    }

    public ImageSelectPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSelectPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ImageSelectPreference(Context context, AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setLayoutResource(R.layout.preference_image_select);

        // Resolves the attribute against defStyleAttr and defStyleRes, so a theme or style can
        // provide the icon; the array must be recycled afterwards.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectPreference, defStyleAttr, defStyleRes);
        if (typedArray.hasValue(R.styleable.ImageSelectPreference_defaultHeadIcon)) {
            defaultHeadIcon = ContextCompat.getDrawable(context, typedArray.getResourceId(R.styleable.ImageSelectPreference_defaultHeadIcon, 0));
        }
        typedArray.recycle();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        bindHeadImage((ImageView) holder.findViewById(R.id.iv_imageSelect_head));
    }

    /**
     * Remote loads go through withHttpSchemeOf and cache everything on disk, local Uri loads skip
     * the disk cache, and both branches share the placeholder, the error image and the target.
     */
    public final void bindHeadImage(ImageView head) {
        // 未选择本地图片时加载网络地址，否则加载已选择的本地图片
        (headUri == null
                ? GlideExtensionsKt.requestManagerFor(head).load(ImageViewBindingsKtKt.withHttpSchemeOf(headUrl)).diskCacheStrategy(DiskCacheStrategy.ALL)
                : GlideExtensionsKt.requestManagerFor(head).load(headUri).diskCacheStrategy(DiskCacheStrategy.NONE))
                .placeholder(defaultHeadIcon).error(defaultHeadIcon).into(head);
    }

    public @Nullable Uri getHeadUri() {
        return headUri;
    }

    /**
     * 附加到{@code FragmentActivity}(如{@link androidx.preference.PreferenceFragmentCompat#getActivity}）的{@link FragmentManager}下。
     *
     * @param fragmentManager 该{@link androidx.preference.PreferenceFragmentCompat#getActivity}的{@link FragmentManager}。
     */
    public void attachFragmentManager(FragmentManager fragmentManager) {
        // onClick uses this field without a null check, so this method has to be called before the
        // first click.
        this.fragmentManager = fragmentManager;

        // A fragment found under TAG was added by an earlier onClick, for example before the
        // activity was recreated, and setting the callback here lets its result reach this
        // instance; a different fragment type stored under TAG throws ClassCastException at this
        // cast.
        BaseFileImportFragment<Uri> fragment = (CropPictureImportFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment != null) {
            fragment.setCallback(this::onCropped);
        }
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        // notifyChanged leads to onBindViewHolder, so the new URL is loaded whenever headUri is
        // still null.
        notifyChanged();
    }

    @Override
    public void onClick() {
        BaseFileImportFragment<Uri> fragment = CropPictureImportFragment.newInstance(0);
        fragment.setCallback(this::onPicked);
        // The fragment has no view container; it is added only by tag so it can be found again
        // later.
        fragmentManager.beginTransaction().add(fragment, TAG).commit();
    }

    private Unit onCropped(Uri uri) {
        headUri = uri;
        notifyChanged();
        // Returns Unit.INSTANCE because the callback is a Kotlin function type that returns Unit.
        return Unit.INSTANCE;
    }

    private Unit onPicked(Uri uri) {
        headUri = uri;
        notifyChanged();
        return Unit.INSTANCE;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state that is not a Bundle was not produced by onSaveInstanceState below, so it goes
        // straight to super.
        if (state != null && state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The parent's own state is nested under the "super" key, matching
            // onSaveInstanceState.
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            //注意。
            //super.onRestoreInstanceState是默认实现，不处理Uri类型的数据的持久化。
            headUri = bundle.getParcelable(getKey());
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Wraps the parent state so both the parent state and headUri fit in one Parcelable.
        bundle.putParcelable("super", super.onSaveInstanceState());
        //super.onSaveInstanceState() 是默认实现，不处理Uri类型的数据的持久化。
        bundle.putParcelable(getKey(), headUri);
        return bundle;
    }
}
