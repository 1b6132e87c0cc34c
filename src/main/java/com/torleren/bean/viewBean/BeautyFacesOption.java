/*
 * Observable set of beauty-filter levels and a panel-open flag for data-bound views. Each level
 * starts at 50 on a 0–100 scale. Each setter compares the new value with the stored one and
 * returns early when they are equal; otherwise it stores the value and notifies the matching BR
 * id, so bound views refresh only on real changes. The getters also fulfil
 * BeautyFacesOptionInterface, which gives callers read access to the three levels without the
 * setters or the panel flag.
 */
package com.torleren.bean.viewBean;

import androidx.annotation.IntRange;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.torleren.BR;

/**
 * 美颜参数选项;
 */
public class BeautyFacesOption extends BaseObservable implements BeautyFacesOptionInterface {

    /**
     * 美颜强度
     */
    @IntRange(from = 0, to = 100)
    private int beautyLevel = 50;

    /**
     * 美白强度
     */
    @IntRange(from = 0, to = 100)
    private int whiten = 50;

    /**
     * 红润强度
     */
    @IntRange(from = 0, to = 100)
    private int redden = 50;

    /**
     * 美颜选项是否打开;
     */
    private boolean panelOpened;

    public BeautyFacesOption() {
    }


    @Override
    @IntRange(from = 0, to = 100)
    @Bindable
    public int getBeautyLevel() {
        return beautyLevel;
    }

    @Bindable
    @IntRange(from = 0, to = 100)
    @Override
    public int getRedden() {
        return redden;
    }

    @Bindable
    @IntRange(from = 0, to = 100)
    @Override
    public int getWhiten() {
        return whiten;
    }

    @Bindable
    public boolean isPanelOpened() {
        return panelOpened;
    }

    /**
     * The value is stored as given: IntRange is only a lint hint, so nothing here clamps it to
     * 0–100.
     */
    public void setBeautyLevel(@IntRange(from = 0, to = 100) int beautyLevel) {
        if (this.beautyLevel == beautyLevel) {
            return;
        }
        this.beautyLevel = beautyLevel;
        notifyPropertyChanged(BR.beautyLevel);
    }

    public void setPanelOpened(boolean panelOpened) {
        if (this.panelOpened == panelOpened) {
            return;
        }
        this.panelOpened = panelOpened;
        notifyPropertyChanged(BR.panelOpened);
    }

    public void setRedden(@IntRange(from = 0, to = 100) int redden) {
        if (this.redden == redden) {
            return;
        }
        this.redden = redden;
        notifyPropertyChanged(BR.redden);
    }

    public void setWhiten(@IntRange(from = 0, to = 100) int whiten) {
        if (this.whiten == whiten) {
            return;
        }
        this.whiten = whiten;
        notifyPropertyChanged(BR.whiten);
    }
}
