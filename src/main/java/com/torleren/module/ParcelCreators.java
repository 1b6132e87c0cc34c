/*
 * Keeps static references to the Parcelable.Creator of PublisherPinyinModule.Mapper and of
 * MainSectionBean in one class.
 */
package com.torleren.module;

import android.os.Parcelable;

import com.torleren.bean.main.MainSectionBean;

/**
 * 持有 Parcelable.Creator 的引用。
 */
public class ParcelCreators {
    public static final Parcelable.Creator<PublisherPinyinModule.Mapper> mapperCreator = PublisherPinyinModule.Mapper.CREATOR;
    public static final Parcelable.Creator<MainSectionBean> sectionCreator = MainSectionBean.CREATOR;
}
