/*
 * Snapshots the main thread's pending messages as JSON by walking the MessageQueue's internal
 * linked list through reflection. getMainQueue finds and caches the queue, getFirstMessage reads
 * the list head, and getNextMessage follows each link. Their Field objects are cached in static
 * fields after the first successful lookup. dumpMessages drives the walk and messageToJson
 * converts each entry; failures yield empty or partial arrays rather than exceptions.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.anrmonitor;

import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.biz.proguard.crash.EnsureFacade;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageQueueDumper {
    @Nullable
    public static MessageQueue mainQueue = null;

    @Nullable
    public static Field messagesField = null;
    @Nullable
    public static Field nextField = null;

    @Nullable
    public static Message getNextMessage(Message current) {
        // The Field is looked up on first use only; any reflection failure returns null, which
        // ends a dump walk early.
        if (nextField == null) {
            try {
                nextField = Class.forName("android.os.Message").getDeclaredField("next");
                nextField.setAccessible(true); //设为可写
                return (Message) nextField.get(current);
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                return (Message) nextField.get(current);
            } catch (Exception e) {
                return null;
            }
        }
    }

    @Nullable
    public static Message getFirstMessage(MessageQueue messageQueue) {
        // Reads the queue's head message; a null result means an empty queue or an unreadable
        // field, and either one stops dumpMessages.
        if (messagesField == null) {
            try {
                messagesField = Class.forName("android.os.MessageQueue").getDeclaredField("mMessages");
                messagesField.setAccessible(true);
                return (Message) messagesField.get(messageQueue);
            } catch (Exception e) {
                return null;
            }
        } else {
            try {
                return (Message) messagesField.get(messageQueue);
            } catch (Exception e) {
                return null;
            }
        }
    }

    @Nullable 
    public static MessageQueue getMainQueue() {
        // The queue is cached after the first success; if every route fails the field stays null
        // and the next call tries again.
        if (mainQueue == null && null != Looper.getMainLooper()) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper == Looper.myLooper()) {
                mainQueue = Looper.myQueue();
            } else if (Build.VERSION.SDK_INT < 23) {
                try {
                    Field mainQueueField = mainLooper.getClass().getDeclaredField("mQueue");
                    mainQueueField.setAccessible(true);
                    mainQueue = (MessageQueue) mainQueueField.get(mainLooper);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                mainQueue = mainLooper.getQueue();
            }
        }
        return mainQueue;
    }
    
    /**
     * 最多导出 maxCount 条消息
     */
    @NonNull
    public static JSONArray dumpMessages(int maxCount, long baseWhen) {
        MessageQueue queue = getMainQueue();
        JSONArray array = new JSONArray();
        if (queue == null) {
            return array;
        }

        try {
            // MessageQueue locks on itself while enqueuing and removing, so holding its monitor
            // keeps the list from being relinked during the walk.
            synchronized (queue) {
                Message msg = getFirstMessage(queue);
                if (msg == null) {
                    // empty
                    return array;
                }
                
                int current = 0;
                int index = 0;
                // Stops after maxCount entries or at the end of the list, and ids are 1-based:
                // maxCount 3 over five queued messages yields ids 1, 2 and 3. A maxCount of zero
                // or less yields an empty array.
                while (msg != null && current < maxCount) {
                    current++;
                    index++;
                    JSONObject obj = messageToJson(msg, baseWhen);
                    try {
                        obj.put("id", index);
                    } catch(JSONException e) {
                    }
                    array.put(obj);
                    msg = getNextMessage(msg);
                }
                
                return array;
            }
        } catch (Throwable e) {
            EnsureFacade.getReporter().logThrowable("NPTH_CATCH", e);
        }
        
        return array;
    }

    public static JSONObject messageToJson(@Nullable Message message, long baseWhen) {
        JSONObject obj = new JSONObject();
        if (message == null) {
            return obj;
        }
        
        try {
            // Times are relative to baseWhen: a when of 12000 with baseWhen 10000 gives 2000, and
            // messages due before baseWhen come out negative.
            obj.put("when", message.getWhen() - baseWhen);
            if (message.getCallback() != null) {
                obj.put("callback", String.valueOf(message.getCallback()));
            }
            obj.put("what", message.what);

            // A message with no target is a sync barrier, whose token the framework keeps in arg1.
            if (message.getTarget() != null) {
                obj.put("target", String.valueOf(message.getTarget()));
            } else {
                obj.put("barrier", message.arg1);
            }

            obj.put("arg1", message.arg1);
            obj.put("arg2", message.arg2);
            if (message.obj != null) {
                obj.put("obj", message.obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
