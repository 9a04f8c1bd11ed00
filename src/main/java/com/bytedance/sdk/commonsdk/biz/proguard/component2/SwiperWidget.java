/*
 * Widget that wraps a Swiper view and builds one page for each entry of a JSON data list.
 * setAttribute parses string attributes into fields, converting margins from dp to pixels.
 * createView creates the Swiper and binds this widget to it. applyAttributes then pushes the
 * fields into the view and renders each data item through the template node of the render context.
 * The view and the render context are read in applyAttributes, so createView and setRenderContext
 * must run before it. applyData does nothing here.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.component2;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.swiper.Swiper;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.display.DisplayUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.util.JsonArrayParser;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ValueParser;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.TemplateEngine;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.BaseWidget;

import org.json.JSONArray;
import org.json.JSONObject;

public class SwiperWidget extends BaseWidget<Swiper> {
    /**
     * The three margins hold pixel values converted in setAttribute and are truncated to int when
     * applied.
     */
    public float pageMargin;
    public float previousMargin;
    public float nextMargin;
    public float pageCount;

    public boolean loop = true;

    public boolean autoplay = true;

    /**
     * While this is null or empty, applyAttributes configures only the base widget and builds no
     * pages.
     */
    public JSONArray dataList;

    public float delayStart = 0f;

    public float speed = 2000f;

    public String effect = "normal";

    public String direction;

    public boolean indicator = true;

    public int indicatorColor = Color.parseColor("#666666");

    public int indicatorSelectedColor = Color.parseColor("#ffffff");

    /**
     * Supplies the template node that every page is built from; it must be set before
     * applyAttributes when dataList has items.
     */
    public Widget renderContext;

    public SwiperWidget(Context context) {
        super(context);
    }

    @Override
    public void setRenderContext(Widget widget) {
        this.renderContext = widget;
    }

    @Override
    public View createView() {
        this.view = new Swiper(context);
        ((Swiper) this.view).bindWidget(this);
        return this.view;
    }

    @Override
    public void applyAttributes() {
        super.applyAttributes();
        // The Swiper is configured only when there is at least one data item.
        if (dataList != null && dataList.length() > 0) {
            ((Swiper) this.view).p((int) pageMargin).s((int) previousMargin).iw((int) nextMargin)
                    .ox(indicator)
                    .d(indicatorSelectedColor)
                    .ox(indicatorColor)
                    .dq(effect)
                    .p(loop)
                    .dq(pageCount)
                    .dq(autoplay)
                    .dq((int) speed)
                    .ox(indicator);

            // One page per data item, each built from the shared template.
            for (int i = 0; i < dataList.length(); i++) {
                // A separate engine for each page gives every page its own widget tree bound to
                // its own item; three data objects give three engines and three added widgets.
                TemplateEngine engine = new TemplateEngine(this.context);
                engine.setEventListener(eventHandler);
                // The widget is built from the shared node before render binds the item to it;
                // optJSONObject yields null for an entry that is not an object.
                Widget<View> widget = engine.buildWidget(renderContext.getNode(), null);
                engine.render(dataList.optJSONObject(i));
                ((Swiper) this.view).dq(widget);
            }
            // Runs only after all pages have been added, and only when autoplay is set.
            if (autoplay) {
                ((Swiper) this.view).dq();
            }
        }
    }

    @Override
    public void setAttribute(String property, String value) {
        // The base class handles shared attributes first; an empty property name stops here.
        super.setAttribute(property, value);
        if (TextUtils.isEmpty(property)) {
            return;
        }
        switch (property) {
            case "previousMargin":
                // A value of "8" parses to 8f and is converted to pixels for the device density;
                // an unparsable value falls back to 0.
                previousMargin = DisplayUtils.dpToPx(this.context.getResources(), ValueParser.parseFloat(value, 0));
                return;
            case "nextMargin":
                nextMargin = DisplayUtils.dpToPx(this.context.getResources(), ValueParser.parseFloat(value, 0));
                return;
            case "pageMargin":
                pageMargin = DisplayUtils.dpToPx(this.context.getResources(), ValueParser.parseFloat(value, 0));
                return;
            case "direction":
                direction = value;
                return;
            case "effect":
                effect = value;
                return;
            case "loop":
                loop = ValueParser.parseBoolean(value, true);
                return;
            case "delayStart":
                delayStart = ValueParser.parseFloat(value, 0);
                return;
            case "dataList":
                // Invalid JSON yields null, which turns off page building in applyAttributes.
                dataList = JsonArrayParser.parse(value, null);
                return;
            case "pageCount":
                // An unparsable value falls back to 1 here and to 500 for speed.
                pageCount = ValueParser.parseFloat(value, 1);
                return;
            case "autoplay":
                autoplay = ValueParser.parseBoolean(value, true);
                return;
            case "speed":
                speed = ValueParser.parseFloat(value, 500);
                return;
            case "indicator":
                indicator = ValueParser.parseBoolean(value, true);
                return;
            case "indicatorColor":
                // Both indicator colors are parsed by ColorUtils from the raw attribute string.
                indicatorColor = ColorUtils.parseColor(value);
                return;
            case "indicatorSelectedColor":
                indicatorSelectedColor = ColorUtils.parseColor(value);
                return;
            default:
        }
    }

    /**
     * Pages take their data from dataList, not from this object.
     */
    @Override
    public void applyData(JSONObject data) {
    }
}
