// Stand-in for com.miguelcatalan.materialsearchview.MaterialSearchView (not served): the search bar view type that layouts and bindings name, shown and hidden by showSearch/closeSearch.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaterialSearchView extends FrameLayout {

    private boolean searchOpen;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    public boolean isSearchOpen() {
        return searchOpen;
    }

    public void showSearch() {
        searchOpen = true;
        setVisibility(VISIBLE);
    }

    public void closeSearch() {
        searchOpen = false;
        setVisibility(GONE);
    }
}
