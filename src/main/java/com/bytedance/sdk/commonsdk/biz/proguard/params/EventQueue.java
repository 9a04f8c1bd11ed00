package com.bytedance.sdk.commonsdk.biz.proguard.params;

import com.bytedance.sdk.commonsdk.biz.proguard.event.Event;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Queues shared by the whole process through static lists. pendingEvents is guarded by locking on
 * the list itself.
 */
public class EventQueue {
    public static final LinkedList<Event> pendingEvents = new LinkedList<>();
    public static final LinkedList<String> pendingNames = new LinkedList<>();

    // Moves all pending events into the given list and returns how many were moved
    public static int drainEvents(ArrayList<Event> arrayList) {
        LinkedList<Event> linkedList = pendingEvents;
        synchronized (linkedList) {
            // Size, copy and clear run under one lock, so a writer that also locks this list
            // cannot add an event between the copy and the clear.
            int size = linkedList.size();
            arrayList.addAll(linkedList);
            linkedList.clear();
            return size;
        }
    }
}
