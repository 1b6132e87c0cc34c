/*
 * Supplies the concrete config type for the shared content-list fragment base: newConfig always
 * builds a plain ContentListConfig that adds nothing of its own.
 */
package com.sydara.contentlistfragment.library;

public abstract class ContentListFragment extends ContentListInternalFragment<ContentListFragment.ContentListConfig> {

    @Override
    public final ContentListConfig newConfig() {
        return new ContentListConfig();
    }

    public static final class ContentListConfig
            extends ContentListInternalFragment.ContentListConfig<ContentListConfig> {
    }
}
