/*
 * Shows a head image in a preference row and lets the user pick and crop a local picture through a
 * headless CropPictureImportFragment added to a supplied FragmentManager. The picked Uri is stored
 * in imageUri, and notifyChanged causes a rebind. The rebind reaches onBindViewHolder, which
 * reloads the image and prefers the local Uri over the remote imageUrl. bindFragmentManager has to
 * be called before onClick, and again after recreation so that a pending picker reports back to
 * the new instance. The chosen Uri survives state saving in a Bundle keyed by the preference key.
 */
package com.torleren.preference;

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

import unitvalue.UnitValue;

import com.torleren.component_base.R;
import com.torleren.util.mediaStore.BaseFileImportFragment;
import com.torleren.util.mediaStore.picture.CropPictureImportFragment;

import imageurl.ImageUrls;

import imageloader.ImageLoader;

import cache.DiskCachePolicy;

/**
 * 用于选择裁剪图片作为用户头像等。
 */

public class ImageSelectPreference extends Preference {
    /**
     * Used both when adding the picker fragment and when looking it up again in
     * bindFragmentManager, so the two uses must match.
     */
    public static final String FRAGMENT_TAG = "KW_ImageSelectPre";

    /**
     * 默认占位图片
     */
    public Drawable defaultDrawable;

    /**
     * 用于加载fragment
     */
    public FragmentManager fragmentManager;

    /**
     * 选中的本地图片uri
     */
    public Uri imageUri;

    /**
     * 默认图片url
     */
    public String imageUrl;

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

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageSelectPreference, defStyleAttr, defStyleRes);
        // Without defaultHeadIcon, defaultDrawable stays null, so the placeholder and error images
        // passed to the loader are null.
        if (a.hasValue(R.styleable.ImageSelectPreference_defaultHeadIcon)) {
            defaultDrawable = ContextCompat.getDrawable(context, a.getResourceId(R.styleable.ImageSelectPreference_defaultHeadIcon, 0));
        }
        a.recycle();
    }

    /**
     * 加载头像资源
     */
    public final void loadHeadImage(ImageView imageView) {
        //原来选择的是服务端图片，非本地图片
        (imageUri == null ? ImageLoader.with(imageView).load(ImageUrls.resolve(imageUrl)).diskCacheStrategy(DiskCachePolicy.REMOTE) : ImageLoader.with(imageView).loadUri(imageUri).diskCacheStrategy(DiskCachePolicy.LOCAL))
                .placeholder(defaultDrawable).error(defaultDrawable).into(imageView);
    }

    /**
     * 获取已经选择的图片
     */
    @Nullable
    public Uri getImageUri() {
        return imageUri;
    }

    /**
     * 绑定管理fragment的class
     */
    public void bindFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // A picker added earlier under FRAGMENT_TAG still holds the listener of the instance that
        // added it; registering again here sends its result to this instance. If none is found,
        // nothing changes.
        CropPictureImportFragment cropPictureImportFragment = (CropPictureImportFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (cropPictureImportFragment != null) {
            cropPictureImportFragment.setOnResultListener(this::onFragmentUriSelected);
        }
    }

    private UnitValue onFragmentUriSelected(Uri uri) {
        imageUri = uri;
        // Triggers a rebind, which reaches loadHeadImage through onBindViewHolder and shows the
        // new Uri.
        notifyChanged();
        return UnitValue.INSTANCE;
    }

    private UnitValue onUriSelectedOnClick(Uri uri) {
        imageUri = uri;
        notifyChanged();
        return UnitValue.INSTANCE;
    }

    /**
     * 设置默认加载的头像
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        notifyChanged();
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The layout set in the constructor must contain this id for loadHeadImage to have a view
        // to load into.
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_imageSelect_head);
        loadHeadImage(imageView);
    }

    /**
     * 打开图片选择框
     */
    @Override
    public void onClick() {
        BaseFileImportFragment cropPictureImportFragment = CropPictureImportFragment.newInstance(0);
        cropPictureImportFragment.setOnResultListener(this::onUriSelectedOnClick);
        // fragmentManager is only assigned by bindFragmentManager, so that call must come first.
        fragmentManager.beginTransaction().add(cropPictureImportFragment, FRAGMENT_TAG).commit();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Parent state sits under the key super and the Uri under getKey(), so the preference
            // needs a key other than super.
            super.onRestoreInstanceState(bundle.getParcelable("super"));
            imageUri = bundle.getParcelable(getKey());
        } else {
            // Any state that is not a Bundle goes to the parent as it is.
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("super", super.onSaveInstanceState());
        bundle.putParcelable(getKey(), imageUri);
        return bundle;
    }
}
