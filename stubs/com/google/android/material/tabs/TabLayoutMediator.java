/*
 * Stand-in for Material Components' TabLayoutMediator (an AAR not reachable here): makes one tab per
 * page of the ViewPager2's adapter, has the caller fill each; a tapped tab turns the pager to its page.
 */
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

public final class TabLayoutMediator {
    private final TabLayout tabLayout;
    private final ViewPager2 viewPager;
    private final TabConfigurationStrategy strategy;

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /**
     * Tabs are built once in this stub; Material's mediator also rebuilds them on adapter changes
     * and follows pager swipes.
     */
    public void attach() {
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        tabLayout.removeAllTabs();
        for (int i = 0; i < viewPager.getAdapter().getItemCount(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        tabLayout.setOnTabSelectedListener(tab -> viewPager.setCurrentItem(tab.getPosition()));
    }
}
