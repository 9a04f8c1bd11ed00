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

    public interface SectionNameProvider {
        String getSectionName(int position);
    }
}
