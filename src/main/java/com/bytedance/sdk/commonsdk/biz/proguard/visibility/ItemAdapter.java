/*
 * Rows are typed by the hashCode of their type string, which also serves as the key into nodes.
 * onCreateViewHolder only makes an empty frame tagged with that key. Every onBindViewHolder clears
 * the frame, builds a new widget from the matching node with a fresh TemplateEngine, renders the
 * item's json, adds the widget's view and reports it to the visibility listener. Setters only
 * store references, so nodes, renderContext and eventHandler are read at bind time.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.visibility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.commonsdk.biz.proguard.animation2.TemplateEngine;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.UGContext;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.UGTemplate;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.WidgetCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;
import com.bytedance.sdk.component.widget.recycler.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The list items of a RecyclerWidget: each JsonItem is shown through the sub-template whose id its
 * "type" names (else the first one), built and rendered with the item's json by a TemplateEngine.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {

    /** A list item that can be made the active (centred) one. */
    public interface ActiveItem {
        View getItemView();

        void activate();

        void deactivate();
    }

    public interface HolderFactory {
    }

    public interface ItemDecorator {
    }

    public static class Holder extends RecyclerView.k implements ActiveItem {
        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public View getItemView() {
            return itemView;
        }

        @Override
        public void activate() {
        }

        @Override
        public void deactivate() {
        }
    }

    public final Context context;
    /**
     * addItems only appends and calls no notify method, so the list view learns of new rows only
     * through a separate notify call.
     */
    public final List<JsonItem> items = new ArrayList<>();
    public JSONObject templateData;
    public WidgetCallback eventHandler;
    public UGContext renderContext;
    public ItemVisibilityListener visibilityListener;
    public HolderFactory holderFactory;
    public ItemDecorator itemDecorator;
    /**
     * Sub-template nodes are keyed by the hashCode of their type string. getItemViewType returns
     * these keys, and onBindViewHolder looks them up again through the view tag.
     */
    public Map<Integer, UGTemplate.Node> nodes = new HashMap<>();

    public ItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored. Items are appended after the existing ones, and duplicates are kept.
     */
    public void addItems(List<JsonItem> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    /**
     * Anything other than a JSONObject, including null, leaves templateData unchanged.
     */
    public void updateData(Object json) {
        if (json instanceof JSONObject) {
            templateData = (JSONObject) json;
        }
    }

    public void setTemplateData(JSONObject templateData) {
        this.templateData = templateData;
    }

    public void setEventHandler(WidgetCallback eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setRenderContext(UGContext renderContext) {
        this.renderContext = renderContext;
    }

    public void setVisibilityListener(ItemVisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setHolderFactory(HolderFactory holderFactory) {
        this.holderFactory = holderFactory;
    }

    public void setItemDecorator(ItemDecorator itemDecorator) {
        this.itemDecorator = itemDecorator;
    }

    /**
     * Replaces the map reference. Views already created keep their tag, so a key missing from the
     * new map binds as an empty row.
     */
    public void setNodes(Map<Integer, UGTemplate.Node> nodes) {
        this.nodes = nodes;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With json {"type":"video"} and a node keyed "video".hashCode(), that key is the view
        // type. A missing or unknown type falls through to the fallback below.
        JSONObject json = items.get(position).getJson();
        String type = json == null ? null : json.optString("type", null);
        if (type != null && nodes.containsKey(type.hashCode())) {
            return type.hashCode();
        }
        // The fallback is the map iterator's first key, which follows insertion order only if the
        // supplied map does. With no nodes every row is type 0, and that row binds empty unless a
        // node is keyed 0.
        return nodes.isEmpty() ? 0 : nodes.keySet().iterator().next();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is stored as the tag, so onBindViewHolder can find the node without
        // recomputing the type.
        FrameLayout itemView = new FrameLayout(context);
        itemView.setTag(viewType);
        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((FrameLayout) holder.itemView).removeAllViews();
        // The frame was just cleared of an earlier bind's view. The tag set at creation picks the
        // node, and a missing node leaves the row empty.
        UGTemplate.Node node = nodes.get((Integer) holder.itemView.getTag());
        if (node == null) {
            return;
        }
        // A new engine for every bind, so nothing carries over from a previous item. renderContext
        // and eventHandler set later affect only rows bound afterwards.
        TemplateEngine engine = new TemplateEngine(context);
        engine.setup(null, renderContext);
        engine.setEventListener(eventHandler);
        Widget<View> widget = engine.buildWidget(node, null);
        if (widget == null) {
            return;
        }
        JSONObject json = items.get(position).getJson();
        // An item without json is rendered with an empty object instead of null.
        engine.render(json != null ? json : new JSONObject());
        ((FrameLayout) holder.itemView).addView(widget.getView());
        // The listener hears of every bind, so a row scrolled back into view is reported again.
        if (visibilityListener != null) {
            visibilityListener.onItemShown(widget);
        }
    }
}
