/*
 * Tabs follow one of three sources, checked in this order: a TabCountProvider from
 * setupWithCustom, a ViewPager2, then a ViewPager. Each setup call detaches the previous listeners
 * and observers, attaches new ones and calls populateTabs, which builds one TabItem per position,
 * lets AsyncViewInflater create or rebind the children of tabContainer, and wires their clicks.
 * Page changes from either pager reach updateSelection, which rebinds every tab with the new
 * selected flag and scrolls the selected one towards the centre. In custom mode the selection
 * lives in currentTab and moves through setCurrentTab.
 */
package com.torleren.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.torleren.view.FragmentPagerSource;
import com.torleren.view.asyncinflater.AsyncViewInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向可滚动的标签栏: 每页一个标签视图(由{@link #tabBinder}创建和绑定), 点击标签切换页面, 翻页时更新选中的标签.
 */
public class TabLayout extends HorizontalScrollView {

    /**
     * 一个标签的位置和选中状态.
     */
    public static final class TabItem {
        /**
         * A new immutable item is made for every bind, so binders never see stale selection.
         */
        private final int position;
        private final boolean selected;

        public TabItem(int position, boolean selected) {
            this.position = position;
            this.selected = selected;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    /**
     * 创建并绑定标签视图; 为null时每个标签是显示页面标题的TextView.
     */
    @Nullable
    public AsyncViewInflater.InflatingAdapter<LinearLayout, TabItem> tabBinder;

    /**
     * The scroll view's only child; the child at index i is the tab for position i.
     */
    private final LinearLayout tabContainer;

    /** 标签选中回调(用于{@link #setupWithCustom}方式的标签) */
    public interface OnTabSelectListener {
        /**
         * onTabSelected comes from setCurrentTab when the position changes; onTabReselected comes
         * only from a click in custom mode on the tab that is already current.
         */
        void onTabSelected(View view, int position);

        void onTabReselected(View view, int position);
    }

    /** 不绑定页面时给出标签数 */
    public interface TabCountProvider {
        /**
         * Read again on every populateTabs and by setupWithCustom.
         */
        int getTabCount();
    }

    /**
     * Listeners are called over a copy of this list, so one may add or remove listeners during its
     * callback.
     */
    @NonNull
    public final List<OnTabSelectListener> onTabSelectListeners = new ArrayList<>();

    /**
     * Once set, this takes priority over any pager for the tab count and for click handling;
     * nothing in this class clears it.
     */
    @Nullable
    private TabCountProvider customCount;

    /**
     * Used as the selection in custom mode; in pager modes populateTabs reads the pager's item
     * instead, and page swipes do not update this field.
     */
    private int currentTab;

    /** 只有一个标签时自身的可见性, -1 表示不隐藏 */
    private int onlyOneTabVisibility = -1;
    @Nullable
    private ViewPager viewPager;
    /**
     * The adapter the observer was registered on is kept apart from the pager, so it can be
     * unregistered even after the pager's adapter changes.
     */
    @Nullable
    private PagerAdapter observedAdapter;
    @Nullable
    private ViewPager2 viewPager2;
    @Nullable
    private RecyclerView.Adapter<?> observedAdapter2;

    /**
     * Only full changes, insertions and removals rebuild the tabs; range changes and moves are
     * left to the base class.
     */
    private final RecyclerView.AdapterDataObserver adapterObserver2 = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            populateTabs();
        }
    };

    /**
     * Only the selected page matters here; scroll offsets are ignored.
     */
    private final ViewPager2.OnPageChangeCallback pageCallback2 = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }

        @Override
        public void onInvalidated() {
            populateTabs();
        }
    };

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport stretches the container to at least this view's width when the tabs are
        // narrower.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        // WRAP_CONTENT width lets the container grow wider than this view, which is what makes it
        // scroll.
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    /**
     * @param autoRefresh 适配器数据变化时是否重建标签
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        // Detaching first keeps repeated calls from stacking listeners and stops a replaced pager
        // from updating this layout.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
            observedAdapter = null;
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
            PagerAdapter adapter = viewPager.getAdapter();
            // The adapter is read now, so one set on the pager later is not observed; without
            // autoRefresh, data changes need another setup call.
            if (autoRefresh && adapter != null) {
                adapter.registerDataSetObserver(adapterObserver);
                observedAdapter = adapter;
            }
        }
        populateTabs();
    }

    /**
     * Sets the binder that creates and binds each tab view, and rebuilds the tabs with it.
     */
    public void setChildTabViewCreator(@Nullable AsyncViewInflater.InflatingAdapter<LinearLayout, TabItem> creator) {
        tabBinder = creator;
        // Clearing first makes every tab be created by the new binder instead of rebinding views
        // made by the old one.
        tabContainer.removeAllViews();
        populateTabs();
    }

    /**
     * ViewPager2 version of setupWithViewPager: tabs follow the pager's page and, with autoRefresh,
     * its adapter's item changes. Tab titles come from a FragmentPagerSource adapter.
     */
    public void bindViewPager(@Nullable ViewPager2 pager, boolean autoRefresh) {
        if (viewPager2 != null) {
            viewPager2.unregisterOnPageChangeCallback(pageCallback2);
        }
        if (observedAdapter2 != null) {
            observedAdapter2.unregisterAdapterDataObserver(adapterObserver2);
            observedAdapter2 = null;
        }
        viewPager2 = pager;
        if (pager != null) {
            pager.registerOnPageChangeCallback(pageCallback2);
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (autoRefresh && adapter != null) {
                adapter.registerAdapterDataObserver(adapterObserver2);
                observedAdapter2 = adapter;
            }
        }
        populateTabs();
    }

    @Nullable
    private CharSequence pageTitle(int position) {
        // A set ViewPager2 wins: titles then come only from its adapter, and are null unless it is
        // a FragmentPagerSource.
        if (viewPager2 != null) {
            RecyclerView.Adapter<?> adapter = viewPager2.getAdapter();
            return adapter instanceof FragmentPagerSource ? ((FragmentPagerSource) adapter).getPageTitle(position) : null;
        }
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? null : adapter.getPageTitle(position);
    }

    /**
     * Applied at the next populateTabs when there is exactly one tab; e.g. View.GONE hides the
     * strip, while a negative value keeps it VISIBLE.
     */
    public void setHideSelfWhenOnlyOneTab(int visibility) {
        onlyOneTabVisibility = visibility;
    }

    /**
     * 标签不跟随页面: 标签数由countProvider给出, 点击标签通知{@link #onTabSelectListeners}.
     */
    public void setupWithCustom(@NonNull TabCountProvider countProvider) {
        customCount = countProvider;
        // Keeps the selection in range; e.g. currentTab 4 with a provider reporting 3 tabs resets
        // it to 0.
        if (currentTab >= countProvider.getTabCount()) currentTab = 0;
        populateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** 选中标签; 选中位置变化时通知{@link #onTabSelectListeners} */
    public void setCurrentTab(int position) {
        // Computed before the field is overwritten; choosing the same position still rebinds and
        // moves the pager but calls no listener.
        boolean changed = position != currentTab;
        currentTab = position;
        if (viewPager2 != null) viewPager2.setCurrentItem(position);
        else if (viewPager != null) viewPager.setCurrentItem(position);
        updateSelection(position);
        if (changed) {
            // getChildAt returns null for a position with no child, so listeners may receive a
            // null view.
            View tab = tabContainer.getChildAt(position);
            for (OnTabSelectListener l : new ArrayList<>(onTabSelectListeners)) l.onTabSelected(tab, position);
        }
    }

    public int getTabCount() {
        return tabContainer.getChildCount();
    }

    /**
     * The default binder is a new object on each call and reads titles through pageTitle, so in
     * custom mode its text comes from any pager still set, or is null.
     */
    private AsyncViewInflater.InflatingAdapter<LinearLayout, TabItem> binder() {
        if (tabBinder != null) return tabBinder;
        return new AsyncViewInflater.InflatingAdapter<LinearLayout, TabItem>() {
            @NonNull
            @Override
            public View createView(@NonNull LayoutInflater inflater, @NonNull LinearLayout parent) {
                TextView tv = new TextView(parent.getContext());
                // 12 dp converted to pixels; e.g. density 3 gives 36 px on each side.
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                tv.setPadding(pad, 0, pad, 0);
                tv.setGravity(Gravity.CENTER);
                return tv;
            }

            @Override
            public void bindView(@NonNull View view, TabItem tab) {
                ((TextView) view).setText(pageTitle(tab.getPosition()));
                view.setSelected(tab.isSelected());
            }

            @Override
            public boolean canReuse(@NonNull View view) {
                // Any TextView child counts as fitting this binder.
                return view instanceof TextView;
            }
        };
    }

    private void populateTabs() {
        int count;
        int current;
        // Same priority as the overview order: custom count, then ViewPager2, then ViewPager, else
        // 0 tabs.
        if (customCount != null) {
            count = customCount.getTabCount();
            current = currentTab;
        } else if (viewPager2 != null) {
            RecyclerView.Adapter<?> adapter2 = viewPager2.getAdapter();
            count = adapter2 == null ? 0 : adapter2.getItemCount();
            current = viewPager2.getCurrentItem();
        } else {
            PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
            count = adapter == null ? 0 : adapter.getCount();
            current = viewPager == null ? 0 : viewPager.getCurrentItem();
        }
        List<TabItem> items = new ArrayList<>(count);
        // E.g. count 3 and current 1 give items (0, false), (1, true), (2, false).
        for (int i = 0; i < count; i++) items.add(new TabItem(i, i == current));
        // Children beyond the page count are reused or hidden, so only the first count are tabs.
        while (tabContainer.getChildCount() > count) tabContainer.removeViewAt(tabContainer.getChildCount() - 1);
        AsyncViewInflater.inflateViewsWithAdapter(tabContainer, items, binder());
        // Click listeners are set again on every rebuild; the mode is checked at click time, not
        // at build time.
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            final int position = i;
            tabContainer.getChildAt(i).setOnClickListener(v -> {
                if (customCount != null) {
                    // Pager modes only move the pager, and its page callback then updates the
                    // selection without calling onTabSelectListeners.
                    if (position == currentTab) {
                        for (OnTabSelectListener l : new ArrayList<>(onTabSelectListeners)) l.onTabReselected(v, position);
                    } else {
                        setCurrentTab(position);
                    }
                } else if (viewPager2 != null) viewPager2.setCurrentItem(position);
                else if (viewPager != null) viewPager.setCurrentItem(position);
            });
        }
        // inflateViewsWithAdapter hides the container when there are no items.
        setVisibility(count == 0 ? View.GONE : count == 1 && onlyOneTabVisibility >= 0 ? onlyOneTabVisibility : View.VISIBLE);
        tabContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Every child is rebound with a fresh TabItem, so the binder decides how selection looks.
     */
    private void updateSelection(int selected) {
        AsyncViewInflater.InflatingAdapter<LinearLayout, TabItem> binder = binder();
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            binder.bindView(tabContainer.getChildAt(i), new TabItem(i, i == selected));
        }
        // A position with no child gives null, and nothing is scrolled.
        View tab = tabContainer.getChildAt(selected);
        if (tab != null) {
            // Scrolls so the tab sits centred; e.g. width 400, tab left 500 and tab width 100
            // scroll to 350, and max keeps the first tabs from asking for a negative scroll.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }
}
