/*
 * Turns one template node into a configured Android view in two phases. First the binders and
 * setters store the node, context, parent, layout params and listeners, and setAttribute parses
 * each template attribute into fields, into eventMap, or into the raw events and animation JSON.
 * Then finishBuild calls the subclass's createView, installs one touch listener that feeds both
 * touchListener and the GestureDispatcher, applies layout params and attributes, and starts any
 * animation. Only the first finishBuild creates the view, binds gestures and plays the animation;
 * later calls just reapply layout params and attributes. Every getter that reads from the view
 * needs that first finishBuild to have run.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.commonsdk.biz.proguard.action.GestureDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.AnimationController;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.AnimationHandler;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.AnimationSet;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.TouchListener;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.UGContext;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.UGTemplate;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.ViewAnimator;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.WidgetCallback;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.WidgetEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.style.StyleSheet;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ColorUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A template node that makes and styles one view: setAttribute collects the template's values,
 * createView makes the view, applyAttributes puts the values on it. The effect progress values
 * are what the touch/animation effects draw from.
 */
public abstract class Widget<V extends View> implements AnimationHandler.Listener, AnimationHandler.Tag {
    public final Context context;
    public V view;
    public String id;
    public String type;
    public JSONObject props = new JSONObject();
    public UGTemplate.Node node;
    public UGContext renderContext;
    public BaseWidget parent;
    public ViewGroup.LayoutParams layoutParams;
    public WidgetCallback eventHandler;
    public TouchListener touchListener;
    public AnimationController animationController;
    public StyleSheet styleSheet;
    public boolean hidden;
    public int index = -1;
    public float cornerRadius;
    public float borderWidth;
    public int borderColor;
    public int backgroundColor;
    public boolean version3;
    public JSONObject templateData;
    public AnimationHandler dispatcher;
    public float rippleProgress;
    public float rubInProgress;
    public float shineProgress;
    public float stretchProgress;
    /**
     * Template attributes whose key starts with "on", keyed by the full attribute name; a repeated
     * key keeps the last value given.
     */
    public final Map<String, String> eventMap = new HashMap<>();
    /** The "events" gesture configs and the "animation" set, as JSON text. */
    public String events;
    public String animation;
    public GestureDispatcher gestureDispatcher;
    public ViewAnimator viewAnimator;

    public Widget(Context context) {
        this.context = context;
    }

    /**
     * Called only by the first finishBuild. The result is cast to V without a runtime check, so a
     * view of the wrong type fails later, wherever getView's result is used as V.
     */
    public abstract View createView();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Known keys are parsed into fields at once, other keys are kept only when they start with
     * "on", and everything else is dropped. A null key throws from the string switch. A
     * non-numeric value for borderRadius or borderWidth throws NumberFormatException from
     * Float.parseFloat.
     */
    public void setAttribute(String key, String value) {
        switch (key) {
            case "borderRadius":
                cornerRadius = Float.parseFloat(value);
                break;
            case "borderWidth":
                borderWidth = Float.parseFloat(value);
                break;
            case "backgroundColor":
                backgroundColor = ColorUtils.parseColor(value);
                break;
            case "borderColor":
                borderColor = ColorUtils.parseColor(value);
                break;
            case "visibility":
                // Only the exact value "gone" hides the widget; "invisible" or any other value
                // sets hidden back to false. The flag feeds isHidden and isReady and never touches
                // the view itself.
                hidden = "gone".equals(value);
                break;
            case "events":
                events = value;
                break;
            case "animation":
                animation = value;
                break;
            default:
                // For example "onClick" is stored under "onClick", while an unknown key such as
                // "padding" is ignored.
                if (key.startsWith("on")) {
                    eventMap.put(key, value);
                }
                break;
        }
    }

    /**
     * Empty in the base class. finishBuild calls it after the layout params on the first build and
     * again on every later call, so an override must be safe to run more than once.
     */
    public void applyAttributes() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JSONObject getProps() {
        return props;
    }

    /**
     * Replaces the default empty object; passing null makes getProps return null.
     */
    public void setProps(JSONObject props) {
        this.props = props;
    }

    public void bindNode(UGTemplate.Node node) {
        this.node = node;
    }

    public UGTemplate.Node getNode() {
        return node;
    }

    public void bindContext(UGContext renderContext) {
        this.renderContext = renderContext;
    }

    public void setParent(BaseWidget parent) {
        this.parent = parent;
    }

    public BaseWidget getContainer() {
        return parent;
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public void setEventListener(WidgetCallback eventHandler) {
        this.eventHandler = eventHandler;
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setAnimationController(AnimationController animationController) {
        this.animationController = animationController;
    }

    public void setStyleSheet(StyleSheet styleSheet) {
        this.styleSheet = styleSheet;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * True exactly when no visibility attribute of "gone" was set.
     */
    public boolean isReady() {
        return !hidden;
    }

    /** Place among the parent's children; -1 puts it last. */
    public int getIndex() {
        return index;
    }

    /** The widget whose template a container repeats (Swiper's pages). */
    public void setRenderContext(Widget widget) {
    }

    /** The handler's answer to an event this widget sent; a plain widget does nothing with it. */
    @Override
    public void onEvent(WidgetEvent event) {
    }

    /** This widget or the one under it with the given id. */
    public Widget findById(String id) {
        // The base widget can match only itself: a null id or any other id gives null.
        return id != null && id.equals(this.id) ? this : null;
    }

    /**
     * Does nothing before finishBuild has created the view, and leaves the hidden flag unchanged.
     */
    public void setVisibility(int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void applyData(JSONObject data) {
        this.templateData = data;
    }

    public boolean isI18nEnabled() {
        // False before bindNode; afterwards true when the node reports i18n settings.
        return node != null && node.getI18n() != null;
    }

    /**
     * Makes the view once all values are set, then puts the values and layout params on it. A new
     * view gets its gestures and starts its animation.
     */
    @SuppressWarnings("unchecked")
    public void finishBuild() {
        // Computed once per call; the same value gates the animation below, so a rebuild never
        // replays it.
        boolean created = view == null;
        if (created) {
            view = (V) createView();
            onViewCreated();
            // Gestures are bound only on the first build, so touchListener and the events
            // attribute must be set before the first finishBuild to take effect.
            bindGestures();
        }
        // Applied on every call; a null layoutParams keeps whatever params the view already has.
        applyLayoutParams(layoutParams);
        applyAttributes();
        if (created) {
            // A null set means no animation. Otherwise the animator is kept in viewAnimator and
            // started right away.
            AnimationSet set = AnimationSet.parseString(animation, this);
            if (set != null) {
                viewAnimator = new ViewAnimator(view, set);
                viewAnimator.playAnimators();
            }
        }
    }

    /** Touches go to the touch listener, then to the gesture handlers, which run their actions. */
    public void bindGestures() {
        // Replaces any earlier dispatcher. A null result leaves touches to touchListener alone.
        gestureDispatcher = GestureDispatcher.create(this, events);
        if (gestureDispatcher != null) {
            gestureDispatcher.restartHandlers();
        }
        // With neither a dispatcher nor a touch listener, no OnTouchListener is installed, so a
        // touch listener assigned afterwards is never called.
        if (gestureDispatcher != null || touchListener != null) {
            view.setOnTouchListener((v, event) -> {
                if (touchListener != null) {
                    touchListener.onTouch(this, event);
                }
                // The touch listener sees every event but cannot consume it. The event counts as
                // handled only when the dispatcher returns true; otherwise the view's own
                // onTouchEvent still runs.
                return gestureDispatcher != null && gestureDispatcher.onTouch(event);
            });
        }
    }

    /**
     * Hook run right after createView and before gestures are bound; empty here.
     */
    public void onViewCreated() {
    }

    public void applyLayoutParams(ViewGroup.LayoutParams params) {
        // Needs the view to exist when params are non-null, so call it only after finishBuild has
        // created the view.
        if (params != null) {
            view.setLayoutParams(params);
        }
    }

    /** Set from the template: version-3 templates use the newer layout rules. */
    public void setVersion3(boolean version3) {
        this.version3 = version3;
    }

    public boolean isNewVersion() {
        return version3;
    }

    public void setDispatcher(AnimationHandler dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The data the template is bound to. */
    public JSONObject getData() {
        return templateData;
    }

    public View getRootView() {
        return view;
    }

    public V getView() {
        return view;
    }

    public float getBorderRadius() {
        return cornerRadius;
    }

    public float getTranslateX() {
        // Reads straight from the view, so this getter and the other transform and alpha getters
        // throw NullPointerException before the first finishBuild.
        return view.getTranslationX();
    }

    public float getTranslateY() {
        return view.getTranslationY();
    }

    public float getScaleX() {
        return view.getScaleX();
    }

    public float getScaleY() {
        return view.getScaleY();
    }

    public float getRotateX() {
        return view.getRotationX();
    }

    public float getRotateY() {
        return view.getRotationY();
    }

    public float getRotateZ() {
        return view.getRotation();
    }

    public float getAlpha() {
        return view.getAlpha();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * The four effect progress values start at 0 until something outside these getters assigns
     * them.
     */
    public float getRippleProgress() {
        return rippleProgress;
    }

    public float getRubInProgress() {
        return rubInProgress;
    }

    public float getShineProgress() {
        return shineProgress;
    }

    public float getStretchProgress() {
        return stretchProgress;
    }
}
