/*
 * saveEvents appends events as rows in one transaction. packEvents drains every unpacked row into
 * a single body, deletes the non-launch rows up to the last id it read, and marks the launch rows
 * as packed. loadPacks returns the stored packs with their row ids and fail counts, and
 * updatePacks applies the send outcome. Every public method is synchronized on the helper, so
 * packing, loading and updating never interleave. The schema is at version 1 and onUpgrade does
 * nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bytedance.sdk.commonsdk.biz.proguard.device.EventPacker;
import com.bytedance.sdk.commonsdk.biz.proguard.engine.EventManager;
import com.bytedance.sdk.commonsdk.biz.proguard.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the events until they are sent: table "events" holds each event's JSON by type until it
 * is packed; table "packs" holds packs whose send failed, retried until sent or failed
 * {@link #MAX_FAILS} times. Each pack carries its session's launch record, so a launch stays
 * stored after it is packed, to go with the session's later events.
 */
public class EventDatabase extends SQLiteOpenHelper {
    public static final int MAX_FAILS = 5;
    public final EventManager manager;

    public EventDatabase(EventManager manager, String name) {
        // Schema version 1 with the default cursor factory; the database file is named by the name
        // argument.
        super(manager.application, name, null, 1);
        this.manager = manager;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // packed is 0 or 1; only launch rows ever reach 1, since every other packed row is
        // deleted.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, session TEXT, json TEXT, packed INTEGER DEFAULT 0)");
        // launch is 0 or 1; fails counts failed retries of a stored pack.
        db.execSQL("CREATE TABLE packs (_id INTEGER PRIMARY KEY AUTOINCREMENT, data BLOB, launch INTEGER, fails INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public synchronized void saveEvents(List<Event> events) {
        SQLiteDatabase db = getWritableDatabase();
        // If any insert throws, endTransaction rolls the whole batch back, so a list is stored
        // completely or not at all.
        db.beginTransaction();
        try {
            for (Event event : events) {
                ContentValues values = new ContentValues();
                values.put("type", event.getType());
                // A null sessionId is stored as SQL NULL; such rows are still packed, but the
                // launch lookup never matches them.
                values.put("session", event.sessionId);
                values.put("json", event.toJson().toString());
                db.insert("events", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Packs every event not yet packed, with the header, into one pack (none when there are no
     * events). A pack without a launch record of its own takes its session's stored launch.
     */
    public synchronized ArrayList<EventItem> packEvents(JSONObject header) {
        ArrayList<EventItem> packs = new ArrayList<>();
        SQLiteDatabase db = getWritableDatabase();
        JSONObject body = new JSONObject();
        long lastId = -1L;
        String session = null;
        // _id order keeps insertion order. A row with bad JSON ends the loop after lastId already
        // holds its id, so that row is dropped along with the earlier ones, and later rows wait
        // for the next pack.
        try (Cursor cursor = db.rawQuery("SELECT _id, type, session, json FROM events WHERE packed = 0 ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                lastId = cursor.getLong(0);
                // Keeps the last non-null session seen: with rows from session A and then B, only
                // B's launch is looked up.
                session = cursor.getString(2) != null ? cursor.getString(2) : session;
                EventPacker.add(body, cursor.getString(1), new JSONObject(cursor.getString(3)));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // lastId stays -1 only when no unpacked row was read; then nothing is deleted and no pack
        // is made.
        if (lastId < 0) {
            return packs;
        }
        // A launch among the drained rows is enough; otherwise the newest launch of the session is
        // used, including one already packed, which is why launch rows are never deleted.
        if (!body.has("launch") && session != null) {
            try (Cursor cursor = db.rawQuery("SELECT json FROM events WHERE type = 'launch' AND session = ? ORDER BY _id DESC LIMIT 1",
                    new String[] {session})) {
                if (cursor.moveToFirst()) {
                    EventPacker.add(body, "launch", new JSONObject(cursor.getString(0)));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String bound = String.valueOf(lastId);
        // The bound is the highest id read, so events inserted after the query keep higher ids and
        // wait for the next pack.
        db.delete("events", "_id <= ? AND type != 'launch'", new String[] {bound});
        ContentValues packed = new ContentValues();
        packed.put("packed", 1);
        // The only rows left below the bound are launches; marking them keeps them out of later
        // packs while still letting the launch lookup find them.
        db.update("events", packed, "_id <= ?", new String[] {bound});
        // The launch flag is true whenever the body has a launch, whether it was drained or looked
        // up.
        packs.add(new EventItem(EventPacker.pack(body, header), body.has("launch")));
        return packs;
    }

    public synchronized ArrayList<EventItem> loadPacks() {
        ArrayList<EventItem> packs = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT _id, data, launch, fails FROM packs ORDER BY _id", null)) {
            while (cursor.moveToNext()) {
                EventItem item = new EventItem(cursor.getBlob(1), cursor.getInt(2) != 0);
                // Stored packs carry their row id, which updatePacks uses to tell them apart from
                // fresh packs with a negative id.
                item.id = cursor.getLong(0);
                item.failCount = cursor.getInt(3);
                packs.add(item);
            }
        }
        return packs;
    }

    /**
     * Sent packs leave the store; failed fresh packs enter it; a failed stored pack counts one
     * more failure and is dropped at {@link #MAX_FAILS}.
     */
    public synchronized void updatePacks(List<EventItem> success, List<EventItem> fail, List<EventItem> fresh) {
        SQLiteDatabase db = getWritableDatabase();
        for (EventItem item : success) {
            // A fresh pack that was sent has no row, so there is nothing to delete.
            if (item.id >= 0) {
                db.delete("packs", "_id = ?", new String[] {String.valueOf(item.id)});
            }
        }
        for (EventItem item : fail) {
            // A fresh pack that fails is stored with fails at its default of 0, so its first
            // failure is not counted. It is then dropped on the fifth failed retry, six failed
            // sends in all.
            if (item.id < 0 && fresh.contains(item)) {
                ContentValues values = new ContentValues();
                values.put("data", item.data);
                values.put("launch", item.launch ? 1 : 0);
                // insert returns -1 on error, which leaves the item looking fresh.
                item.id = db.insert("packs", null, values);
            } else if (++item.failCount >= MAX_FAILS) {
                db.delete("packs", "_id = ?", new String[] {String.valueOf(item.id)});
            } else {
                ContentValues values = new ContentValues();
                values.put("fails", item.failCount);
                db.update("packs", values, "_id = ?", new String[] {String.valueOf(item.id)});
            }
        }
    }
}
