/*
 * A content-list fragment whose config is a plain ContentListConfig with no additional options.
 */
package com.sydara.contentlistfragment.library;

public abstract class ContentListNewApiFragment extends ContentListInternalFragment<ContentListNewApiFragment.NewApiConfig> {

    @Override
    public final NewApiConfig newConfig() {
        return new NewApiConfig();
    }

    public static final class NewApiConfig extends ContentListInternalFragment.ContentListConfig<NewApiConfig> {
    }
}
