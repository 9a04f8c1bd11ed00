package com.bytedance.sdk.component.widget.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's RecyclerView (vendor library absent): a vertical list that makes and binds
 * one holder per adapter item, spaced by its item decorations (no recycling, no scrolling).
 */
public class RecyclerView extends LinearLayout {
    /** Layout manager. */
    public static class kk {
        public RecyclerView host;
    }

    /** State. */
    public static class r {
    }

    /** Item decoration. */
    public static class ia {
        public void dq(Rect outRect, View view, RecyclerView parent, r state) {
        }
    }

    /** Scroll listener. */
    public static class q {
        public void dq(RecyclerView recyclerView, int scrollState) {
        }

        public void dq(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** View holder. */
    public static class k {
        public final View itemView;

        public k(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends k> {
        RecyclerView host;

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        /** Items inserted from positionStart. */
        public final void dq(int positionStart, int itemCount) {
            if (host != null) host.bindAll();
        }

        /** Item at position changed. */
        public final void dq(int position, Object payload) {
            if (host != null) host.bindAll();
        }
    }

    private kk layoutManager;
    private Adapter adapter;
    private final List<ia> decorations = new ArrayList<>();
    private final List<q> scrollListeners = new ArrayList<>();
    private final List<k> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(kk layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) layoutManager.host = this;
    }

    public kk getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.host = this;
        bindAll();
    }

    public void dq(ia decoration) {
        decorations.add(decoration);
        bindAll();
    }

    public void dq(q listener) {
        scrollListeners.add(listener);
    }

    /** Adapter position of an item view. */
    public int iw(View view) {
        return indexOfChild(view);
    }

    /** Holder at a position. */
    public k p(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    void bindAll() {
        removeAllViews();
        holders.clear();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            k holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            addView(holder.itemView);
            Rect offsets = new Rect();
            for (ia decoration : decorations) {
                decoration.dq(offsets, holder.itemView, this, new r());
            }
            LayoutParams lp = (LayoutParams) holder.itemView.getLayoutParams();
            lp.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
        }
    }
}
