/*
 * Keeps process-wide list layout defaults in mutable static fields.
 */
package com.sydara.contentlistfragment.library;

import androidx.annotation.LayoutRes;

/**
 * 列表页面的默认布局, 由应用启动时设置.
 */
public final class LayoutDefaults {

    /**
     * 占位(状态)布局资源, 新建的{@link BaseLazyLoadFragment.BaseLazyConfig}以它为默认值; 0 表示不创建占位布局.
     */
    @LayoutRes
    public static int stateLayoutRes = 0;

    /**
     * Private: the class only holds static state.
     */
    private LayoutDefaults() {
    }
}
