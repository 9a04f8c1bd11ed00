/*
 * Extends LottieWidget so that the animation view fills its text layers and image assets from
 * templateData and turns Lottie callbacks into WidgetEvents sent through dispatcher.
 * createLottieView installs a text delegate, a click listener and an animation listener. Each
 * listener builds an event, applies any lel array through applyVideoVisibility, and then
 * dispatches. applyVideoVisibility climbs to the root widget, finds targets by vid, shows or hides
 * them, and calls dq or iw on those whose view is a LottieAnimationView. play is reached from
 * applyAttributes when autoPlay is set; it swaps in an image delegate that also understands ${
 * labels and then sends a ready event through sendReadyEvent.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.lottie.LottieAnimationView;
import com.bytedance.sdk.commonsdk.biz.proguard.component2.ComponentRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.component2.ImageLoader2;
import com.bytedance.sdk.commonsdk.biz.proguard.animation2.WidgetEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;
import com.bytedance.sdk.commonsdk.biz.proguard.expression3.ExpressionResolver;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Resolves text layers through templates and reports clicks and animation callbacks to
 * dispatcher as WidgetEvents. lel arrays from those callbacks show or hide other widgets.
 */
public class LottieEventWidget extends LottieWidget {

    public LottieEventWidget(Context context) {
        super(context);
    }

    @Override
    public LottieAnimationView createLottieView() {
        // Builds on the base view, which has already received this widget through dq, and then
        // attaches the text delegate and both listeners.
        LottieAnimationView lottie = super.createLottieView();
        lottie.setTextDelegate(new TextDelegate(lottie) {
            @Override
            public String getText(String text) {
                // Every text layer is passed through the template resolver with this widget's
                // templateData, so layer text can be filled from bound data each time it is
                // requested.
                return ExpressionResolver.resolveTemplate(text, templateData);
            }
        });
        // Clicks become type 1 events. lel visibility changes are applied even when
        // dispatcher is null, and dispatch happens only when it is set.
        lottie.setLottieClicklistener(new LottieAnimationView.Oooo0() {
            @Override
            public void OooO00o(String type, JSONArray lel) {
                WidgetEvent event = new WidgetEvent();
                event.setEventType(1);
                event.setWidget(LottieEventWidget.this);
                // Null and empty arrays are skipped here; applyVideoVisibility itself guards only
                // against null.
                if (lel != null && lel.length() > 0) {
                    applyVideoVisibility(event, lel);
                }
                if (dispatcher != null) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("lottieEvent", true);
                        jsonObject.put("uttieUrl", source);
                        // CSJCLOSE is renamed to close and clickEvent passes through unchanged.
                        // Any other type leaves the type key out, so the event carries only
                        // lottieEvent and uttieUrl.
                        if (TextUtils.equals("CSJCLOSE", type)) {
                            jsonObject.put("type", "close");
                        } else if (TextUtils.equals("clickEvent", type)) {
                            jsonObject.put("type", "clickEvent");
                        }
                        event.setEvent(jsonObject);
                        dispatcher.dispatchAnimation(event, LottieEventWidget.this, LottieEventWidget.this);
                    } catch (JSONException e) {
                        // A JSONException ends the handler after printing the trace, so nothing is
                        // dispatched for this click, although the visibility changes have already
                        // been made.
                        e.printStackTrace();
                    }
                }
            }
        });
        // Both animation callbacks share dispatchAnimEvent and differ only in event type: OooO00o
        // sends 20 and dq sends 19.
        lottie.setLottieAnimListener(new LottieAnimationView.o000oOoO() {
            @Override
            public void OooO00o(Map<String, Object> map) {
                dispatchAnimEvent(map, 20);
            }

            @Override
            public void dq(Map<String, Object> map) {
                dispatchAnimEvent(map, 19);
            }
        });
        return lottie;
    }

    /**
     * Searches from the top of the container chain, so a vid can name any widget in the same tree,
     * not only a child of the given widget. Returns null for a null widget, otherwise whatever
     * findById returns on the root.
     */
    public final Widget findWidgetByVid(Widget widget, String vid) {
        if (widget == null) {
            return null;
        }
        Widget root = widget;
        while (root.getContainer() != null) {
            root = root.getContainer();
        }
        return root.findById(vid);
    }

    /**
     * Handles each lel entry that is a JSON object with a non-empty vid. The target is looked up
     * from the event's widget and set VISIBLE when hd is 0 or absent, and GONE for any other
     * value. Example: [{"vid":"a"},{"vid":"b","hd":1}] shows a and hides b; entries whose vid
     * finds no widget are ignored.
     */
    public final void applyVideoVisibility(WidgetEvent event, JSONArray lel) {
        if (lel == null) {
            return;
        }
        for (int i = 0; i < lel.length(); i++) {
            JSONObject item = lel.optJSONObject(i);
            if (item == null) {
                continue;
            }
            String vid = item.optString("vid");
            if (TextUtils.isEmpty(vid)) {
                continue;
            }
            int hd = item.optInt("hd", 0);
            Widget target = findWidgetByVid(event.getWidget(), vid);
            if (target != null) {
                target.setVisibility(hd == 0 ? View.VISIBLE : View.GONE);
                View targetView = target.getView();
                // A shown Lottie target is started with dq, and this widget then sends a ready
                // event when dispatcher is set. A hidden Lottie target gets iw.
                if (targetView instanceof LottieAnimationView) {
                    LottieAnimationView animView = (LottieAnimationView) targetView;
                    if (hd == 0) {
                        animView.dq();
                        // One ready event is sent per shown Lottie target, so an array that shows
                        // two of them sends two type 21 events from this widget.
                        if (dispatcher != null) {
                            sendReadyEvent();
                        }
                    } else {
                        animView.iw();
                    }
                }
            }
        }
    }

    /**
     * Visibility changes are applied before dispatch. duration and uttieUrl are added only when
     * the map holds a Long "duration". dispatcher must be non-null.
     */
    public final void dispatchAnimEvent(Map<String, Object> map, int type) {
        WidgetEvent event = new WidgetEvent();
        event.setEventType(type);
        event.setWidget(LottieEventWidget.this);
        if (map != null) {
            // lel is used only when it is a JSONArray; a missing key or any other value leaves
            // visibility unchanged.
            Object lelObj = map.get("lel");
            if (lelObj instanceof JSONArray) {
                applyVideoVisibility(event, (JSONArray) lelObj);
            }
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("lottieEvent", true);
            // A duration of another type, such as Integer, is dropped together with uttieUrl,
            // which leaves only lottieEvent in the payload.
            if (map != null && map.get("duration") instanceof Long) {
                jsonObject.put("duration", map.get("duration"));
                jsonObject.put("uttieUrl", source);
            }
            event.setEvent(jsonObject);
            dispatcher.dispatchAnimation(event, LottieEventWidget.this, LottieEventWidget.this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void play() {
        // Does nothing unless the view exists and is VISIBLE, so a hidden widget neither swaps its
        // delegate nor sends a ready event. The delegate set here replaces the one installed by
        // applyAttributes, which calls play last.
        if (view != null && ((LottieAnimationView) view).getVisibility() == View.VISIBLE) {
            ((LottieAnimationView) view).setImageAssetDelegate(new ImageAssetDelegate() {
                @Override
                public Bitmap fetchBitmap(final CardContent content) {
                    if (content == null) {
                        return null;
                    }
                    String title = content.getText();
                    String description = content.getSubtitle();
                    String imageKey = content.getLabel();
                    String image = null;
                    // The label branch is checked first: when title is exactly image: and the
                    // label begins with ${, only the label is resolved. Otherwise title alone or
                    // description alone is resolved, or both are resolved and concatenated, so a
                    // and b give resolve(a)+resolve(b). When neither is set, image stays null and
                    // the method returns null.
                    if (!TextUtils.isEmpty(imageKey) && imageKey.startsWith("${") && "image:".equals(title)) {
                        image = ExpressionResolver.resolveTemplate(imageKey, templateData);
                    } else if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(description)) {
                        image = ExpressionResolver.resolveTemplate(title, templateData);
                    } else if (!TextUtils.isEmpty(description) && TextUtils.isEmpty(title)) {
                        image = ExpressionResolver.resolveTemplate(description, templateData);
                    } else if (!TextUtils.isEmpty(description) && !TextUtils.isEmpty(title)) {
                        image = ExpressionResolver.resolveTemplate(title, templateData) + ExpressionResolver.resolveTemplate(description, templateData);
                    }
                    if (TextUtils.isEmpty(image)) {
                        return null;
                    }
                    // Resolved strings key the shared bitmapCache, so a hit returns at once
                    // without starting a load.
                    Bitmap bitmap = bitmapCache.get(image);
                    if (bitmap != null) {
                        return bitmap;
                    }

                    final String cacheKey = image;
                    ComponentRegistry.getInstance().getImageLoader()
                            .loadCallback(renderContext, image, new ImageLoader2.ImageLoadCallback() {
                                @Override
                                public void onLoaded(Bitmap bitmap) {
                                    if (bitmap != null) {
                                        // The loaded bitmap is scaled to the asset's width and
                                        // height before it is cached, so later hits return the
                                        // scaled copy. View.post then applies it on the UI thread,
                                        // whatever thread onLoaded ran on.
                                        final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, content.getWidth(), content.getHeight(), false);
                                        bitmapCache.put(cacheKey, scaledBitmap);
                                        // Refresh view
                                        view.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((LottieAnimationView) view).dq(content.getTitle(), scaledBitmap);
                                            }
                                        });
                                    }
                                }
                            });
                    // Returns the cached bitmap only if onLoaded has already stored it, as when
                    // the loader calls back before loadCallback returns. Otherwise it returns
                    // null, and the image reaches the view through the posted dq call.
                    return bitmapCache.get(image);
                }
            });
            ((LottieAnimationView) view).dq();
            sendReadyEvent();
        }
    }

    @Override
    public View createView() {
        // createLottieView resolves to this class's version, so the view carries the text delegate
        // and both listeners.
        return createLottieView();
    }

    /**
     * Sends a type 21 event carrying source. dispatcher must be non-null.
     */
    public final void sendReadyEvent() {
        WidgetEvent event = new WidgetEvent();
        event.setEventType(21);
        event.setWidget(LottieEventWidget.this);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("lottieEvent", true);
            // Unlike dispatchAnimEvent, which adds uttieUrl only alongside a Long duration, the
            // ready event always includes it.
            jsonObject.put("uttieUrl", source);
            event.setEvent(jsonObject);
            dispatcher.dispatchAnimation(event, LottieEventWidget.this, LottieEventWidget.this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
