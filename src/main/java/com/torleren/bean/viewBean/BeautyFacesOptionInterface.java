package com.torleren.bean.viewBean;

import androidx.annotation.IntRange;

/**
 * 美颜参数选项;
 */
public interface BeautyFacesOptionInterface {
    /**
     * 美颜强度
     */
    @IntRange(from = 0, to = 100)
    int getBeautyLevel();

    /**
     * 红润强度
     */
    @IntRange(from = 0, to = 100)
    int getRedden();

    /**
     * 美白强度
     */
    @IntRange(from = 0, to = 100)
    int getWhiten();

}
