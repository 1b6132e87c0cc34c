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
import androidx.viewpager.widget.ViewPager;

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

    private final LinearLayout tabContainer;
    @Nullable
    private ViewPager viewPager;
    @Nullable
    private PagerAdapter observedAdapter;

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
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        setupWithViewPager(viewPager, true);
    }

    /**
     * @param autoRefresh 适配器数据变化时是否重建标签
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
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
            if (autoRefresh && adapter != null) {
                adapter.registerDataSetObserver(adapterObserver);
                observedAdapter = adapter;
            }
        }
        populateTabs();
    }

    public int getTabCount() {
        return tabContainer.getChildCount();
    }

    private AsyncViewInflater.InflatingAdapter<LinearLayout, TabItem> binder() {
        if (tabBinder != null) return tabBinder;
        return new AsyncViewInflater.InflatingAdapter<LinearLayout, TabItem>() {
            @NonNull
            @Override
            public View createView(@NonNull LayoutInflater inflater, @NonNull LinearLayout parent) {
                TextView tv = new TextView(parent.getContext());
                int pad = (int) (12 * getResources().getDisplayMetrics().density);
                tv.setPadding(pad, 0, pad, 0);
                tv.setGravity(Gravity.CENTER);
                return tv;
            }

            @Override
            public void bindView(@NonNull View view, TabItem tab) {
                PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
                ((TextView) view).setText(adapter == null ? null : adapter.getPageTitle(tab.getPosition()));
                view.setSelected(tab.isSelected());
            }

            @Override
            public boolean canReuse(@NonNull View view) {
                return view instanceof TextView;
            }
        };
    }

    private void populateTabs() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        List<TabItem> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) items.add(new TabItem(i, i == current));
        // Children beyond the page count are reused or hidden, so only the first count are tabs.
        while (tabContainer.getChildCount() > count) tabContainer.removeViewAt(tabContainer.getChildCount() - 1);
        AsyncViewInflater.inflateViewsWithAdapter(tabContainer, items, binder());
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            final int position = i;
            tabContainer.getChildAt(i).setOnClickListener(v -> {
                if (viewPager != null) viewPager.setCurrentItem(position);
            });
        }
        // inflateViewsWithAdapter hides the container when there are no items.
        setVisibility(count == 0 ? View.GONE : View.VISIBLE);
        tabContainer.setVisibility(View.VISIBLE);
    }

    private void updateSelection(int selected) {
        AsyncViewInflater.InflatingAdapter<LinearLayout, TabItem> binder = binder();
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            binder.bindView(tabContainer.getChildAt(i), new TabItem(i, i == selected));
        }
        View tab = tabContainer.getChildAt(selected);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }
}
