/*
 * Registers the template engine's built-in widget types. getComponents pairs each template type
 * name with an anonymous WidgetFactory whose createWidget builds the matching widget class. The
 * provider keeps no state of its own: the Context comes in with each createWidget call, and the
 * list exists only as the value it returns. No two factories share a type name.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.component2;

import android.content.Context;

import com.bytedance.adsdk.ugeno.flexbox.FlexContainer;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.ComponentProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.WidgetFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.base.BaseWidgetNode;
import com.bytedance.sdk.commonsdk.biz.proguard.dislike.DislikeNode;
import com.bytedance.sdk.commonsdk.biz.proguard.edit.EditTextNode;
import com.bytedance.sdk.commonsdk.biz.proguard.frame.FrameNode;
import com.bytedance.sdk.commonsdk.biz.proguard.image.ImageWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.lottie.LottieEventWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.lottie.LottieWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.ratingbar.RatingBarWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.text.DrawableTextNode;
import com.bytedance.sdk.commonsdk.biz.proguard.visibility.RecyclerWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import java.util.ArrayList;
import java.util.List;

/**
 * The built-in widgets by template type. Each call builds new factories; each factory creates a
 * fresh widget for the given context.
 */
public class DefaultComponentProvider implements ComponentProvider {
    @Override
    public List<WidgetFactory> getComponents() {
        // A fresh ArrayList per call, so adding or removing entries changes only this caller's
        // copy.
        List<WidgetFactory> list = new ArrayList<>();
        list.add(new WidgetFactory("FrameLayout") {
            @Override
            public Widget createWidget(Context context) {
                return new FrameNode(context);
            }
        });
        list.add(new WidgetFactory("FlexLayout") {
            @Override
            public Widget createWidget(Context context) {
                return new FlexContainer(context);
            }
        });
        // Text maps to BaseWidgetNode, which reads the text and textColor attributes and applies
        // them to a UGTextView.
        list.add(new WidgetFactory("Text") {
            @Override
            public Widget createWidget(Context context) {
                return new BaseWidgetNode(context);
            }
        });
        // RichText uses DrawableTextNode, a class separate from the plain Text widget.
        list.add(new WidgetFactory("RichText") {
            @Override
            public Widget createWidget(Context context) {
                return new DrawableTextNode(context);
            }
        });
        list.add(new WidgetFactory("Image") {
            @Override
            public Widget createWidget(Context context) {
                return new ImageWidget(context);
            }
        });
        list.add(new WidgetFactory("RatingBar") {
            @Override
            public Widget createWidget(Context context) {
                return new RatingBarWidget(context);
            }
        });
        list.add(new WidgetFactory("Input") {
            @Override
            public Widget createWidget(Context context) {
                return new EditTextNode(context);
            }
        });
        list.add(new WidgetFactory("Dislike") {
            @Override
            public Widget createWidget(Context context) {
                return new DislikeNode(context);
            }
        });
        list.add(new WidgetFactory("Lottie") {
            @Override
            public Widget createWidget(Context context) {
                return new LottieWidget(context);
            }
        });
        list.add(new WidgetFactory("LottieEvent") {
            @Override
            public Widget createWidget(Context context) {
                return new LottieEventWidget(context);
            }
        });
        list.add(new WidgetFactory("Swiper") {
            @Override
            public Widget createWidget(Context context) {
                // SwiperWidget is the one widget class used without an import, so it resolves from
                // this file's own package, component2.
                return new SwiperWidget(context);
            }
        });
        list.add(new WidgetFactory("RecyclerLayout") {
            @Override
            public Widget createWidget(Context context) {
                return new RecyclerWidget(context);
            }
        });
        // Twelve factories in a fixed order; a new built-in type needs one more add call above.
        return list;
    }
}
