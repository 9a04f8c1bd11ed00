/*
 * Stand-in for EasyNavigation's EasyNavigationBar (an Android library served only from a repository
 * these machines can't reach): a bottom tab bar over a content area; each tab shows its fragment
 * there and hides the others.
 */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigationBar extends LinearLayout {
    private final FrameLayout content;
    private final LinearLayout navigationLayout;
    private final View lineView;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<? extends Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    private int iconSize = dp(20);
    private int navigationHeight = dp(60);
    private int navigationBackground = Color.WHITE;
    private int lineHeight = 1;
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#333333");
    private int selected = -1;


    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(View.generateViewId());
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#f7f7f7"));
        addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight));
        navigationLayout = new LinearLayout(context);
        addView(navigationLayout, new LayoutParams(LayoutParams.MATCH_PARENT, navigationHeight));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public EasyNavigationBar titleItems(String[] titleItems) { this.titleItems = titleItems; return this; }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) { this.normalIconItems = normalIconItems; return this; }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) { this.selectIconItems = selectIconItems; return this; }

    public EasyNavigationBar iconSize(int iconSize) { this.iconSize = dp(iconSize); return this; }

    public EasyNavigationBar fragmentList(List<? extends Fragment> fragmentList) { this.fragmentList = fragmentList; return this; }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) { this.fragmentManager = fragmentManager; return this; }

    public EasyNavigationBar scaleType(ImageView.ScaleType scaleType) { this.scaleType = scaleType; return this; }

    public EasyNavigationBar navigationHeight(int navigationHeight) { this.navigationHeight = dp(navigationHeight); return this; }

    public EasyNavigationBar navigationBackground(int navigationBackground) { this.navigationBackground = navigationBackground; return this; }

    public EasyNavigationBar lineHeight(int lineHeight) { this.lineHeight = lineHeight; return this; }

    /** Pages change by tab only here (there is no pager to swipe or scroll), so these two change nothing. */
    public EasyNavigationBar canScroll(boolean canScroll) { return this; }

    public EasyNavigationBar smoothScroll(boolean smoothScroll) { return this; }

    public void build() {
        lineView.getLayoutParams().height = lineHeight;
        navigationLayout.getLayoutParams().height = navigationHeight;
        navigationLayout.setBackgroundColor(navigationBackground);
        navigationLayout.removeAllViews();
        icons.clear();
        texts.clear();
        for (int i = 0; i < titleItems.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(scaleType);
            tab.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView text = new TextView(getContext());
            text.setText(titleItems[i]);
            tab.addView(text);
            final int position = i;
            tab.setOnClickListener(v -> selectTab(position));
            navigationLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            icons.add(icon);
            texts.add(text);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            transaction.add(content.getId(), fragmentList.get(i), "easy_navigation_" + i);
        }
        transaction.commit();
        selectTab(0);
    }

    public void selectTab(int position) {
        if (position == selected) {
            return;
        }
        selected = position;
        for (int i = 0; i < icons.size(); i++) {
            boolean on = i == position;
            icons.get(i).setImageResource(on ? selectIconItems[i] : normalIconItems[i]);
            texts.get(i).setTextColor(on ? selectTextColor : normalTextColor);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            if (i == position) {
                transaction.show(fragmentList.get(i));
            } else {
                transaction.hide(fragmentList.get(i));
            }
        }
        transaction.commit();
    }
}
