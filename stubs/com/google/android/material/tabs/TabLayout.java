/*
 * Stand-in for Material Components' TabLayout (an AAR served only from a repository these machines
 * can't reach): a row of tabs, each showing its custom view; a tapped tab is reported to the mediator.
 */
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static class Tab {
        private final FrameLayout view;
        private View customView;
        private int position;

        Tab(Context context) {
            view = new FrameLayout(context);
        }

        public View getCustomView() {
            return customView;
        }

        public void setCustomView(View customView) {
            this.customView = customView;
            view.removeAllViews();
            if (customView != null) {
                view.addView(customView);
            }
        }

        public int getPosition() {
            return position;
        }
    }


    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        return new Tab(getContext());
    }

    /**
     * No tab is ever selected in this stub: adding the first tab doesn't select it and a tap only
     * reports the tab, whereas Material's TabLayout selects the first tab added and moves the
     * selection on a tap.
     */
    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTabSelected(tab);
            }
        });
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    public void removeAllTabs() {
        tabs.clear();
        removeAllViews();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }
}
