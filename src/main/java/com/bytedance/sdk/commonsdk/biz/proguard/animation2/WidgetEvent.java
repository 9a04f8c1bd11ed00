/*
 * Describes one widget event: the source Widget, an int event type and the event's JSON, plus next
 * and previous references that let events be chained. setNext and setPrevious each set one
 * direction only, so linking two events both ways takes two calls.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import com.bytedance.sdk.commonsdk.biz.proguard.widget.Widget;

import org.json.JSONObject;

public class WidgetEvent {

    public Widget widget;

    public int eventType;

    public JSONObject event;

    public WidgetEvent next;

    public WidgetEvent previous;

    public WidgetEvent getNext() {
        return next;
    }

    public void setNext(WidgetEvent next) {
        this.next = next;
    }

    public Widget getWidget() {
        return widget;
    }

    public void setWidget(Widget widget) {
        this.widget = widget;
    }

    public void setEvent(JSONObject event) {
        this.event = event;
    }

    public JSONObject getEvent() {
        return event;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setPrevious(WidgetEvent previous) {
        this.previous = previous;
    }

    /**
     * Prints the widget, type and event, but leaves out the next and previous links.
     */
    @Override
    public String toString() {
        return "UGenEvent{" +
                "mWidget=" + widget +
                ", mEventType=" + eventType +
                ", mEvent=" + event +
                '}';
    }
}
