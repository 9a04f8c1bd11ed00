/*
 * Pairs a name and a time value with a list of Android usage events; the constructor and setter
 * keep the given list reference rather than copying it. The first and last events in list order
 * supply timestamps that are formatted through the shared date format, with null returned when the
 * list is empty.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.usage;

import android.annotation.TargetApi;
import android.app.usage.UsageEvents;

import com.bytedance.sdk.commonsdk.biz.proguard.diagnostics.DateFormatProvider;

import java.util.ArrayList;
import java.util.Date;

public class UsageEventGroup {

    public ArrayList<UsageEvents.Event> events;

    public String name;

    public long time;

    public UsageEventGroup(String name, long time, ArrayList<UsageEvents.Event> events) {
        this.name = name;
        this.time = time;
        this.events = events;
    }

    public ArrayList<UsageEvents.Event> getEvents() {
        return this.events;
    }

    public String getName() {
        return this.name;
    }

    /**
     * TargetApi(21) only tells lint that getTimeStamp needs API level 21 and adds no runtime
     * check.
     */
    @TargetApi(21)
    public String getFirstTime() {
        String formatted = null;
        if (this.events.size() > 0) {
            formatted = DateFormatProvider.getDateFormat().format(new Date(this.events.get(0).getTimeStamp()));
        }
        return formatted;
    }

    @TargetApi(21)
    public String getLastTime() {
        String formatted = null;
        // Uses the last element in list order, so this is the latest time only if events were
        // added in time order.
        if (this.events.size() > 0) {
            ArrayList<UsageEvents.Event> list = this.events;
            formatted = DateFormatProvider.getDateFormat().format(new Date(list.get(list.size() - 1).getTimeStamp()));
        }
        return formatted;
    }

    public void setEvents(ArrayList<UsageEvents.Event> events) {
        this.events = events;
    }

    public long getTime() {
        return this.time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
