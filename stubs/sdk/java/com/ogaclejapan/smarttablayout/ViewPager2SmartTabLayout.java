// Stand-in for the ViewPager2 variant of SmartTabLayout (not in the served SmartTabLayout 2.0.0): a scrolling row
// of tab titles that follows a ViewPager2; only the members the app calls.
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class ViewPager2SmartTabLayout extends HorizontalScrollView {

    /** Called with the position of the tab the user tapped. */
    public interface OnTabClickListener {
        void onTabClicked(int position);
    }

    private final LinearLayout tabStrip;
    private ViewPager2 viewPager;
    private OnTabClickListener onTabClickListener;
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    public ViewPager2SmartTabLayout(Context context) {
        this(context, null);
    }

    public ViewPager2SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** One tab per title; the tabs follow the pager's page and a tap selects its page. */
    public void setViewPager(ViewPager2 pager, List<? extends CharSequence> titles) {
        if (viewPager != null) {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        }
        viewPager = pager;
        tabStrip.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> onTabClick(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (pager != null) {
            pager.registerOnPageChangeCallback(pageChangeCallback);
            updateSelection(pager.getCurrentItem());
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    private void onTabClick(int position) {
        // A set listener replaces the page change, so the pager moves only when no listener is
        // set. SmartTabLayout calls the listener and then moves the pager as well.
        if (onTabClickListener != null) {
            onTabClickListener.onTabClicked(position);
        } else if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    private void updateSelection(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setSelected(i == position);
            // The selected tab is marked only by its selected state and bold text; no indicator is
            // drawn, unlike SmartTabLayout, which draws one under the selected tab.
            if (child instanceof TextView) {
                ((TextView) child).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
        View selected = tabStrip.getChildAt(position);
        if (selected != null) {
            smoothScrollTo(Math.max(0, selected.getLeft() - (getWidth() - selected.getWidth()) / 2), 0);
        }
    }
}
