/*
 * Plain stand-in for the ad platform SDK's express-ad template (a vendor SDK that can't be had
 * here): the one template its express ads are drawn from, rendered by the template engine the tree
 * holds, with the host's handler that runs the template's actions: a tap on the ad is a click, a
 * tap on its dislike control closes it.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.commonsdk.biz.proguard.action.ActionConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.AnimationHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.TemplateEngine;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.WidgetEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.component2.ComponentRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.component2.DefaultComponentProvider;
import com.bytedance.sdk.commonsdk.biz.proguard.expression3.ParsedExpressionSource;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExpressAdTemplate implements AnimationHandler {
    /**
     * A banner: title, rating and users bound to the ad's data, the "AD" mark and a dislike
     * control; the whole ad taps; the button pulses.
     */
    static final String TEMPLATE = """
            {"meta": {"version": "3.0", "adType": "banner"},
             "body": {"type": "FrameLayout", "id": "ad", "width": "match_parent", "height": "64",
              "events": [{"type": "tap", "handlers": ["global://click"]}],
              "children": [
               {"type": "Text", "id": "title", "text": "${title}", "textColor": "#212121",
                "layoutGravity": "top|left", "marginLeft": "8", "marginTop": "6"},
               {"type": "Text", "id": "score", "text": "${score >= 4 ? '好评 ' + score : '评分 ' + score}",
                "textColor": "#E65100", "layoutGravity": "bottom|left", "marginLeft": "8", "marginBottom": "6"},
               {"type": "Text", "id": "users", "text": "${max(downloads / 10000, 1) + '万人在用'}",
                "textColor": "#757575", "layoutGravity": "center", "marginLeft": "40"},
               {"type": "Text", "id": "button", "text": "立即下载", "textColor": "#FFFFFF",
                "backgroundColor": "#FF7043", "layoutGravity": "center_vertical|right", "marginRight": "8",
                "animation": {"loop": "infinite", "animators": [
                 {"type": "scaleX", "duration": 900, "values": [1, 1.12, 1]},
                 {"type": "scaleY", "duration": 900, "values": [1, 1.12, 1]}]}},
               {"type": "Text", "id": "mark", "text": "AD", "textColor": "#FFFFFF", "backgroundColor": "#99000000",
                "layoutGravity": "bottom|right"},
               {"type": "Dislike", "id": "dislike", "width": "16", "height": "16", "layoutGravity": "top|right",
                "dislikeColor": "#FFFFFF", "dislikeFillColor": "#99000000", "dislikeWidth": "2",
                "events": [{"type": "tap", "handlers": ["global://dislike"]}]}]}}
            """;

    /** The placeholder ad's data, which the template binds. */
    public static final String PLACEHOLDER_AD = "{\"title\": \"示例应用\", \"score\": 4.5, \"downloads\": 123456}";

    private static boolean started;

    private final Runnable click;
    private final Runnable close;

    private ExpressAdTemplate(Runnable click, Runnable close) {
        this.click = click;
        this.close = close;
    }

    /** The express ad's view: the template bound to the ad's data, its taps running click and close. */
    public static View render(Context context, String ad, Runnable click, Runnable close) {
        start(context);
        TemplateEngine engine = new TemplateEngine(context);
        engine.setDispatcher(new ExpressAdTemplate(click, close));
        try {
            engine.parseTemplate(new JSONObject(TEMPLATE));
            engine.render(new JSONObject(ad));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return engine.rootWidget.getView();
    }

    /** The engine's start, once: widgets, expression evaluation and gesture handlers registered. */
    private static synchronized void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        ComponentRegistry registry = ComponentRegistry.getInstance();
        registry.setLoaderFactory(new ParsedExpressionSource());
        registry.init(context, new DefaultComponentProvider(), null);
        registry.collectItems(null);
    }

    @Override
    public void dispatchRequest(Widget widget, String action, ActionConfig.Action callback) {
        if ("click".equals(callback.getName())) {
            click.run();
        } else if ("dislike".equals(callback.getName())) {
            close.run();
        }
    }

    /** The host answers an animation event straight back to the widget that sent it. */
    @Override
    public void dispatchAnimation(WidgetEvent animation, Listener listener, Tag tag) {
        if (listener != null) {
            listener.onEvent(animation);
        }
    }
}
