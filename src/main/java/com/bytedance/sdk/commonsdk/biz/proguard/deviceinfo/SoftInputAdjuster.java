/*
 * Resizes an activity's first content child when the on-screen keyboard shows or hides. attach
 * only builds and stores the instance. observeLayout must run afterwards, once the content view
 * exists, to find the child, cache its layout params and register a global-layout listener. Each
 * layout pass then calls adjustContentHeight, which compares the window's visible height with the
 * root height and sets the child's height.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceinfo;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * @Description 软键盘弹出时调整内容布局高度
 */
public class SoftInputAdjuster {

  /**
   * Holds the result of the most recent attach; each attach replaces it.
   */
  public static SoftInputAdjuster instance;
  public Activity activity;
  public View contentView;
  public FrameLayout.LayoutParams contentLayoutParams;
  public int lastVisibleHeight;

  public SoftInputAdjuster(Activity activity) {
    this.activity = activity;
  }

  public static SoftInputAdjuster attach(Activity activity) {
    return instance = new SoftInputAdjuster(activity);
  }

  /**
   * contentView must already be set by observeLayout. The visible frame is the part of the window
   * the keyboard leaves uncovered.
   */
  public final int getVisibleHeight() {
    Rect visibleDisplayFrame = new Rect();
    // 获取加入软键盘后，显示框的大小
    contentView.getWindowVisibleDisplayFrame(visibleDisplayFrame);
    return visibleDisplayFrame.bottom - visibleDisplayFrame.top;
  }

  public void observeLayout() {
    FrameLayout viewGroup = activity.findViewById(android.R.id.content);
    contentView = viewGroup.getChildAt(0);
    contentView.getViewTreeObserver().addOnGlobalLayoutListener(
        new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            onLayoutChanged(SoftInputAdjuster.this);
          }
        });
    // The cast relies on the content child sitting directly in the FrameLayout found under
    // android.R.id.content.
    contentLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
  }

  public final void adjustContentHeight() {
    int usableHeightNow = getVisibleHeight();
    // lastVisibleHeight starts at 0, so the first pass always adjusts. Later passes resize only
    // when the visible height changes, which keeps the requestLayout below from repeating on every
    // layout.
    if (usableHeightNow != lastVisibleHeight) {
      int rootHeight = contentView.getRootView().getHeight();
      int heightDifference = rootHeight - usableHeightNow;
      // Example: root 2000 and visible 1200 give a difference of 800, which is more than 500, so
      // the height becomes 1200. Visible 1950 gives 50, under the quarter threshold, so the height
      // goes back to 2000.
      if (heightDifference > (rootHeight / 4)) {
        // 键盘已弹出,减小布局高度
        contentLayoutParams.height = rootHeight - heightDifference;
      } else {
        // 键盘已关闭,恢复布局高度
        contentLayoutParams.height = rootHeight;
      }
      contentView.requestLayout();
      lastVisibleHeight = usableHeightNow;
    }
  }

  public static void onLayoutChanged(SoftInputAdjuster adjuster) {
    adjuster.adjustContentHeight();
  }
}
