/*
 * A lazy-load fragment that uses a config type with no options beyond the base lazy-load settings.
 */
package com.sydara.contentlistfragment.library;

/**
 * 使用默认配置的{@link BaseLazyLoadFragment}.
 */
public abstract class LazyLoadFragment extends BaseLazyLoadFragment<LazyLoadFragment.LazyLoadConfig> {

    @Override
    public LazyLoadConfig newConfig() {
        // This override gives getConfig a real LazyLoadConfig instead of the base class's
        // unchecked cast.
        return new LazyLoadConfig();
    }

    public static final class LazyLoadConfig extends BaseLazyConfig<LazyLoadConfig> {
    }
}
