/*
 * A RecyclerView that exposes its scroll-bar measurements and the interface its adapters implement
 * to label positions.
 */
package com.game.mqmxjone.fastscroll.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The fast-scroll list. Only the contract its adapters implement is here: the text of the bubble
 * shown for a position.
 */
public class FastScrollRecyclerView extends RecyclerView {

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The list's vertical scroll bar, beside which the bubble sits. */
    public int getScrollBarWidth() {
        return getVerticalScrollbarWidth();
    }

    /** Length of that bar's thumb: the shown part of the list over its whole length. */
    public int getScrollBarThumbHeight() {
        // E.g. height 1000, extent 1000 and range 4000 give 250. Math.max keeps an empty list with
        // range 0 from dividing by zero.
        return getHeight() * computeVerticalScrollExtent() / Math.max(1, computeVerticalScrollRange());
    }

    public interface SectionNameProvider {
        String getSectionName(int position);
    }
}
