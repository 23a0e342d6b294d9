/*
 * Builds the bottom tab bar of a MagicIndicator CommonNavigator from a list of TabInfo. getCount
 * and getTitleView make one TabView per list entry. Each TabView switches its icon and title
 * colour between the entry's normal and selected look when the navigator calls onSelected or
 * onDeselected. A tap on a tab calls ViewPager2.setCurrentItem with that tab's index, so the tab
 * list and the pager pages are matched by position.
 */
package com.dordeno.framework.tabs;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.List;

/**
 * Bottom tab bar for a CommonNavigator: each tab is an icon over a title, the selected tab shows
 * its selected icon, and a tap on a tab shows that page of the ViewPager2.
 */
public class BottomTabsAdapter extends CommonNavigatorAdapter {

    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#222222");

    private final List<TabInfo> tabs;
    private final ViewPager2 viewPager;

    public BottomTabsAdapter(List<TabInfo> tabs, ViewPager2 viewPager) {
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // The navigator builds one title view per entry, so the index passed to getTitleView runs
        // from 0 to this count minus one.
        return tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        TabView tabView = new TabView(context, tabs.get(index));
        // Each view captures its own index, e.g. a tap on the third tab calls setCurrentItem(2).
        tabView.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return tabView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Tabs show their state by icon and colour; there is no indicator line.
        return null;
    }

    /**
     * Fixed description of one tab: its title and two drawable resource ids, one for the normal
     * state and one for the selected state.
     */
    public static class TabInfo {
        public final String title;
        @DrawableRes
        public final int normalIcon;
        @DrawableRes
        public final int selectedIcon;

        public TabInfo(String title, @DrawableRes int normalIcon, @DrawableRes int selectedIcon) {
            this.title = title;
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
        }
    }

    private static class TabView extends LinearLayout implements IPagerTitleView {
        private final TabInfo tab;
        private final ImageView iconView;
        private final TextView titleView;

        TabView(Context context, TabInfo tab) {
            super(context);
            this.tab = tab;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            // 24 dp converted to pixels for this screen, e.g. 48 px at density 2.0; the int cast
            // drops any fraction.
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            iconView = new ImageView(context);
            addView(iconView, new LayoutParams(iconSize, iconSize));
            titleView = new TextView(context);
            titleView.setText(tab.title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            addView(titleView);
            // Gives a new tab the normal icon and colour, which it keeps until the navigator calls
            // onSelected.
            onDeselected(0, 0);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            iconView.setImageResource(tab.selectedIcon);
            titleView.setTextColor(COLOR_SELECTED);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            iconView.setImageResource(tab.normalIcon);
            titleView.setTextColor(COLOR_NORMAL);
        }

        /**
         * Left empty, so the icon and colour switch at once on selection rather than blending
         * while the pages are swiped.
         */
        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        }
    }
}
