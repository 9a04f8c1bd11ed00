/*
 * Wraps a RecyclerView as a widget whose rows are JSON items rendered through an ItemAdapter.
 * Setters and the layoutType attribute fill fields before onViewCreated. onViewCreated builds the
 * adapter from those fields and installs the layout manager, a spacing decoration and a
 * ScrollVisibilityListener, whose callbacks are forwarded to the RecyclerEventListener. Children
 * are not laid out directly; their nodes are recorded by id hash for the adapter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.visibility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.animation2.UGTemplate;
import com.bytedance.sdk.commonsdk.biz.proguard.display.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;
import com.bytedance.sdk.component.widget.recycler.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RecyclerWidget extends BaseWidget<RecyclerView>{
    /**
     * Full item list; appendItems grows it and onItemVisible indexes into it to find the tag.
     */
    public List<JsonItem> items;
    public RecyclerEventListener listener;
    public ItemVisibilityListener visibilityListener;
    public ItemAdapter.HolderFactory holderFactory;
    public RecyclerView.kk layoutManager;
    public ItemAdapter adapter;
    /**
     * Child nodes keyed by the hashCode of the child's id; a later child whose id has the same
     * hash replaces the earlier entry. The adapter receives this map in onViewCreated.
     */
    public Map<Integer, UGTemplate.Node> holdersByHash = new HashMap<>();

    public RecyclerWidget(Context context) {
        super(context);
    }

    public interface RecyclerEventListener {
         void onItemBound(int index,View itemView, JsonItem tag);

         void onRangeChanged(int dx,int dy);

         void onDataChanged();

         void onScrolled(RecyclerView recyclerView, int scrollState);
    }


    @Override
    public View createView() {
        return new RecyclerView(context);
    }

    /**
     * Does nothing until the adapter exists, or when the list is null or empty. lastIndex is the
     * size before appending, so with 5 items held and 3 appended, adapter.dq receives 5 and 8.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void appendItems(List<JsonItem> items) {
        if (adapter == null || items == null || items.isEmpty()) {
            return;
        }
        if(this.items == null){
            this.items = new ArrayList<>();
        }
        int lastIndex = this.items.size();
        this.items.addAll(items);
        adapter.addItems(items);
        adapter.dq(lastIndex,this.items.size());
    }
    /**
     * Has no effect before onViewCreated, while adapter is still null.
     */
    public void updateItem(int index,Object json){
        if(adapter == null) return;
        adapter.updateData(json);
        adapter.dq(index,json);
    }

    /**
     * items, visibilityListener, holderFactory, layoutManager and the node map are read here, so
     * they must be set first; reassigning them later does not reach the adapter. listener is read
     * on each callback instead, so setListener works at any time.
     */
    @Override
    public void onViewCreated() {
        super.onViewCreated();
        adapter = new ItemAdapter(context);
        adapter.setTemplateData(templateData);
        adapter.setEventHandler(eventHandler);
        adapter.setRenderContext(renderContext);
        adapter.setVisibilityListener(visibilityListener);
        adapter.setHolderFactory(holderFactory);
        adapter.setNodes(holdersByHash);
        adapter.addItems(items);

        ((RecyclerView) view).setLayoutManager(layoutManager);
        ((RecyclerView) view).setAdapter(adapter);

        ((RecyclerView) view).dq(new SpacingItemDecoration((int) DisplayUtils.dpToPx(context.getResources(),10)));

        ((RecyclerView) view).dq(new ScrollVisibilityListener(new ViewVisibilityTracker()){

            @Override
            public void onStateChanged(RecyclerView recyclerView, int scrollState) {
                if(listener != null){
                    listener.onScrolled(recyclerView,scrollState);
                }
            }

            @Override
            public void onLastItemVisible() {
                if(listener != null){
                    listener.onDataChanged();
                }
            }

            @Override
            public void onScrolled(int dx, int dy) {
                if(listener != null){
                    listener.onRangeChanged(dx,dy);
                }
            }

            // Negative indices, or indices past the end of items, are dropped rather than
            // reported.
            @Override
            public void onItemVisible(int index, View itemView) {
                if(listener != null && index >= 0 && items != null && index < items.size()){
                    JsonItem tag = items.get(index);
                    listener.onItemBound(index,itemView,tag);
                }
            }
        });
    }

    public void setVisibilityListener(ItemVisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setListener(RecyclerEventListener listener) {
        this.listener = listener;
    }

    /**
     * adapter is created in onViewCreated, so this must be called after it.
     */
    public void setDecoration(ItemAdapter.ItemDecorator inject) {
        adapter.setItemDecorator(inject);
    }

    public void setItems(List<JsonItem> items) {
        this.items = items;
    }

    @Override
    public void setProps(JSONObject propsJson) {
        super.setProps(propsJson);
    }

    /**
     * Pads each item by spacing on the left, right and bottom, and on top only when parent.iw
     * reports position 0, so the gap between rows is one spacing rather than two. RecyclerWidget
     * builds it with 10dp converted to pixels. Its ActiveItem methods do nothing.
     */
    public static class SpacingItemDecoration extends RecyclerView.ia implements ItemAdapter.ActiveItem {

        public int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void dq(Rect outRect, View view, RecyclerView parent, RecyclerView.r state) {
            super.dq(outRect, view, parent, state);
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom = spacing;
            int position = parent.iw(view);
            if (position == 0) {
                outRect.top = spacing;
            }
        }

        @Override
        public View getItemView() {
            return null;
        }

        @Override
        public void activate() {

        }

        @Override
        public void deactivate() {

        }
    }

    @Override
    public BaseWidget.ContainerLayoutParams createChildParams() {
        return null;
    }

    /**
     * Null children are ignored; a child without an id is kept in children but is not entered in
     * holdersByHash.
     */
    @Override
    public void addChild(Widget subWidget) {
        if(subWidget == null) return;
        children.add(subWidget);
        if(subWidget.getId() != null){
            holdersByHash.put(subWidget.getId().hashCode(), subWidget.getNode());
        }
    }

    /**
     * Any layoutType other than "grid" installs an s layout manager; "grid" sets nothing here and
     * leaves layoutManager as it was. The attribute must be applied before onViewCreated to take
     * effect.
     */
    @Override
    public void setAttribute(String key, String value) {
        super.setAttribute(key, value);
        switch (key) {
            case "layoutType":
                if(!TextUtils.equals("grid",value)){
                    layoutManager = new s(context);
                }
                break;
        }
    }

    @Override
    public void applyLayoutParams(ViewGroup.LayoutParams originParams) {

    }

    @Override
    public void addChildView(Widget subWidget, ViewGroup.LayoutParams params) {
        children.add(subWidget);
        holdersByHash.put(subWidget.getId().hashCode(), subWidget.getNode());
    }
}
