/*
 * An old-API list fragment with a config that adds no options; it re-exposes the shared page
 * calculation.
 */
package com.sydara.contentlistfragment.library;

public abstract class ContentListOldApiFragment extends ContentListInternalOldApiFragment<ContentListOldApiFragment.OldApiConfig> {

    public static int calcPageCount(int size, int pageSize) {
        // This uses the same formula as the base class; for example, size 30 with pageSize 10
        // gives 4.
        return ContentListInternalOldApiFragment.calcPageCount(size, pageSize);
    }

    @Override
    public final OldApiConfig newConfig() {
        return new OldApiConfig();
    }

    public static final class OldApiConfig extends ContentListInternalFragment.ContentListConfig<OldApiConfig> {
    }
}
