/*
 * Tab strip that mirrors a ViewPager2. setViewPager2 builds one TextView per bean in an inner
 * LinearLayout and registers a page callback. After that, both page changes and tab clicks go
 * through setCurrentColumTab. The selected index lives in mColumTab and drives the styling and the
 * centering. mUserTabClickChange is raised only around the setCurrentItem call that a tab click
 * makes, so code reading it can tell click-driven changes from other ones.
 */
package com.cyvozo.component.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 ViewPager2 联动的横向 tab 栏：点击 tab 切换页面（snapOnTabClick 时无动画），
 * 页面切换时选中对应 tab；点击当前 tab 回调 onTabReselect。
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Tab data; only title is used here, as the text of each tab.
     */
    public static class SlidingTabBean {
        public String id;
        public String title;
        public String leftIcon;
    }

    public interface OnTabSelectListener {
        void onTabSelect(int position);

        void onTabReselect(int position);
    }

    /**
     * 当前选中的 tab 下标
     */
    public static class ColumTab {
        /**
         * Stays 0 until a tab is selected.
         */
        public int findColumTabPosition;
    }

    public final ColumTab mColumTab = new ColumTab();
    /** 由点击 tab 引起的页面切换期间为 true */
    public boolean mUserTabClickChange;

    private final LinearLayout tabsContainer;
    private final List<SlidingTabBean> tabs = new ArrayList<>();
    private ViewPager2 viewPager;
    private OnTabSelectListener listener;
    private boolean snapOnTabClick;
    /**
     * Keeps the tab selection in step with swipes and programmatic page changes, without calling
     * the listener.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            setCurrentColumTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the container to at least this view's width when the tabs are
        // narrower.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager2(ViewPager2 viewPager, List<? extends SlidingTabBean> list) {
        // Unregistering first stops a reused layout from listening to an old pager and keeps the
        // same callback from being registered twice.
        if (this.viewPager != null) this.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        this.viewPager = viewPager;
        tabs.clear();
        tabs.addAll(list);
        tabsContainer.removeAllViews();
        // 12 dp of side padding, converted to pixels for the current density.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(v -> onTabClick(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // Selects the tab for the pager's current page; an index outside the tab count is ignored.
        setCurrentColumTab(viewPager.getCurrentItem());
    }

    private void onTabClick(int position) {
        if (mColumTab.findColumTabPosition != position) {
            mUserTabClickChange = true;
            viewPager.setCurrentItem(position, !snapOnTabClick);
            mUserTabClickChange = false;
            // The selection is also set directly after the page switch, so the tab updates whether
            // or not the page callback has already run.
            setCurrentColumTab(position);
            if (listener != null) listener.onTabSelect(position);
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    /**
     * 只切换 tab 的选中样式并滚动到该 tab，不切换页面、不回调
     */
    public void setCurrentColumTab(int position) {
        // Out-of-range positions, including any before tabs exist, are ignored and keep the old
        // index.
        if (position < 0 || position >= tabsContainer.getChildCount()) return;
        mColumTab.findColumTabPosition = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextColor(selected ? Color.BLACK : Color.GRAY);
        }
        scrollToCurrentTab();
    }

    /**
     * 切换到 position 的页面并选中该 tab；smoothScroll 为 false 时页面切换无动画
     */
    public void setCurrentTab(int position, boolean smoothScroll) {
        // Without a pager only the tab changes; no listener is called in either case.
        if (viewPager != null) viewPager.setCurrentItem(position, smoothScroll);
        setCurrentColumTab(position);
    }

    /**
     * 把选中的 tab 滚动到中间
     */
    public void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(mColumTab.findColumTabPosition);
        if (tab == null) return;
        // Example: with a width of 400 and a tab at left 500 with width 100, the target is 350,
        // which puts the tab at 150 to 250, centered; negative targets clamp to 0.
        smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
    }

    public int getCurrentTab() {
        return mColumTab.findColumTabPosition;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public boolean isSnapOnTabClick() {
        return snapOnTabClick;
    }

    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }
}
