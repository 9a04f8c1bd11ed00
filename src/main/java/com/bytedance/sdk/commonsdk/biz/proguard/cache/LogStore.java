/*
 * Persists queued payloads in a single SQLite table and serves them one row at a time, in id
 * order. insertRecord adds a row with no attempts. fetchRecord walks the queue by id, and
 * updateRecord either deletes a row or counts a failed attempt against it. Every method is
 * synchronized on the one instance, so no two database operations of this store overlap.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite-backed queue of LogSender's payloads; a record's createdAt carries its row id.
 */
public class LogStore extends SQLiteOpenHelper {
    /**
     * Double-checked singleton; volatile makes the built helper visible to threads that skip the
     * lock.
     */
    private static volatile LogStore instance;
    /**
     * Milliseconds. -1, or any value up to 0, makes clearExpired do nothing.
     */
    private long defaultTtl = -1;

    private LogStore(Context context) {
        // Database file and schema version; onCreate runs only when the file does not exist yet.
        super(context, "log_queue.db", null, 1);
    }

    public static LogStore getInstance(Context context) {
        if (instance == null) {
            synchronized (LogStore.class) {
                // Application context, so the singleton never keeps an activity alive.
                if (instance == null) instance = new LogStore(context.getApplicationContext());
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // created and accessed are wall-clock milliseconds, and attempts counts the failed reports
        // made through updateRecord.
        db.execSQL("CREATE TABLE queue (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, payload BLOB, created INTEGER, accessed INTEGER, attempts INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** A null tag sets the TTL that clearExpired applies. */
    public synchronized void saveConfig(String tag, int retry, long ttl) {
        if (tag == null) defaultTtl = ttl;
    }

    public synchronized long insertRecord(String key, byte[] payload) {
        ContentValues values = new ContentValues();
        long now = System.currentTimeMillis();
        values.put("key", key);
        values.put("payload", payload);
        values.put("created", now);
        values.put("accessed", now);
        values.put("attempts", 0);
        // Returns the new row id, or -1 when SQLite rejects the insert.
        return getWritableDatabase().insert("queue", null, values);
    }

    public synchronized void clearExpired() {
        if (defaultTtl > 0) {
            // Example: with a TTL of 60000 at time 1,000,000, every row created before 940,000 is
            // deleted.
            getWritableDatabase().delete("queue", "created < ?", new String[]{String.valueOf(System.currentTimeMillis() - defaultTtl)});
        }
    }

    public synchronized CacheRecord fetchRecord(long afterId) {
        // The next row after afterId, by id, limited to one. Passing the id just returned moves
        // forward, and 0 starts at the front, since AUTOINCREMENT ids start at 1.
        try (Cursor c = getReadableDatabase().query("queue", null, "_id > ?", new String[]{String.valueOf(afterId)}, null, null, "_id", "1")) {
            // An empty queue, or no row past afterId, gives null.
            if (!c.moveToFirst()) return null;
            CacheRecord record = new CacheRecord(c.getString(c.getColumnIndexOrThrow("key")), c.getBlob(c.getColumnIndexOrThrow("payload")));
            record.createdAt = c.getLong(c.getColumnIndexOrThrow("_id"));
            record.lastAccessed = c.getLong(c.getColumnIndexOrThrow("accessed"));
            record.attempts = c.getInt(c.getColumnIndexOrThrow("attempts"));
            return record;
        }
    }

    /** Success, a spent retry count or an elapsed TTL removes the record; otherwise its attempt is counted. Returns whether the record was found. */
    public synchronized boolean updateRecord(long id, boolean ok, long ttl, int retry) {
        SQLiteDatabase db = getWritableDatabase();
        String[] args = {String.valueOf(id)};
        try (Cursor c = db.query("queue", new String[]{"created", "attempts"}, "_id = ?", args, null, null, null)) {
            // A row already removed, by clearExpired or an earlier update, returns false and
            // changes nothing.
            if (!c.moveToFirst()) return false;
            // Columns are read by position to match the projection: 0 is created and 1 is
            // attempts, and attempts includes this report.
            int attempts = c.getInt(1) + 1;
            // Example: retry 3 after two earlier failures gives attempts 3, so the row goes even
            // on failure; retry 0 or less deletes on the first report. A row created at 1000 with
            // ttl 500 also goes once the clock passes 1500.
            if (ok || attempts >= retry || c.getLong(0) + ttl < System.currentTimeMillis()) {
                db.delete("queue", "_id = ?", args);
            } else {
                ContentValues values = new ContentValues();
                values.put("attempts", attempts);
                values.put("accessed", System.currentTimeMillis());
                db.update("queue", values, "_id = ?", args);
            }
            return true;
        }
    }

    public synchronized long countRecords(String key) {
        // A null key counts the whole queue; any other key counts only rows with that exact key.
        return key == null ? DatabaseUtils.queryNumEntries(getReadableDatabase(), "queue")
                : DatabaseUtils.queryNumEntries(getReadableDatabase(), "queue", "key = ?", new String[]{key});
    }
}
