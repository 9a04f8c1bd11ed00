/*
 * Stores monitor log rows in one monitor_log SQLite table shared by all app ids. The table is
 * opened writable through DatabaseHelper and reached through a lazily created instance for the
 * whole process. Inserts add a batch inside one transaction, reads page an app's oldest rows by
 * ascending _id, and deletes remove an app's rows up to a given _id. A per-app count cache is
 * shifted by inserts and deletes and refreshed from a count query now and then. Before each insert
 * batch, a once-per-process pass may trim the table and remove an older database file.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.bytedance.sdk.commonsdk.biz.proguard.model.LogEntry;
import com.bytedance.sdk.commonsdk.biz.proguard.util.ListUtils;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LogDatabase {
    /**
     * Static, so the once-only maintenance flags and the row limit apply to the whole process, not
     * to each instance.
     */
    public static boolean legacyDbDeleted;
    public static boolean trimChecked;
    /**
     * With 5000 rows or more at the first insert of the process, maintain deletes the 500 lowest
     * _id rows, e.g. 5200 rows become 4700.
     */
    public static long maxLogCount = 5000;
    public static final String[] projection = {"_id", "data"};
    public static LogDatabase instance = null;
    public static String countForAppSql = "SELECT count(*) FROM monitor_log WHERE aid = ?";
    public static String countAllSql = "SELECT count(*) FROM monitor_log";
    /**
     * Entries come from queries in countForApp and are shifted by adjustCachedCount; trimOldest
     * does not update them, so they can differ from the table until the next query.
     */
    public Map<String, Integer> countCache = new HashMap<>(2);
    public int cacheHits = 0;
    public String insertSql = "INSERT INTO monitor_log(aid,type,type2,time,data) VALUES ( ?, ?, ?, ?, ?)";
    public Context context;
    public SQLiteDatabase database;

    public LogDatabase(Context context) {
        this.context = context;
        this.database = DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Creation is double-checked under the DatabaseHelper class lock; the context from the first
     * call is kept and later contexts are ignored.
     */
    public static LogDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new LogDatabase(context);
                }
            }
        }
        return instance;
    }

    /**
     * Accepts null and swallows close errors, so finally blocks can call it without extra checks.
     */
    public static void closeCursor(Cursor cursor) {
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {
        }
    }

    /**
     * All entries go through one compiled statement in one transaction; null type, type2 and data
     * are stored as empty strings. An exception is printed and the transaction ends unmarked, so
     * the batch is rolled back and the cache is not changed.
     */
    public synchronized void insertLogs(String appId, List<LogEntry> entries) {
        SQLiteDatabase db = this.database;
        if (db != null && !ListUtils.isEmpty(entries)) {
            // Runs before beginTransaction, so the one-time trim is committed on its own and is
            // not undone if this batch fails.
            maintain();
            db.beginTransaction();
            try {
                try {
                    SQLiteStatement compiledStatement = db.compileStatement(this.insertSql);
                    for (LogEntry entry : entries) {
                        // The aid column comes from each entry, while the cache below is adjusted
                        // under the appId argument.
                        compiledStatement.bindString(1, String.valueOf(entry.appId));
                        String type = entry.type;
                        String data = "";
                        if (type == null) {
                            type = "";
                        }
                        compiledStatement.bindString(2, type);
                        String type2 = entry.type2;
                        if (type2 == null) {
                            type2 = "";
                        }
                        compiledStatement.bindString(3, type2);
                        compiledStatement.bindLong(4, entry.time);
                        if (entry.data != null) {
                            data = entry.data;
                        }
                        compiledStatement.bindString(5, data);
                        compiledStatement.executeInsert();
                    }
                    db.setTransactionSuccessful();
                    adjustCachedCount(appId, entries.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } finally {
                db.endTransaction();
            }
        }
    }

    /**
     * Returns -1 when the database is missing or closed, the query fails or no row comes back;
     * maintain then treats the table as under the limit.
     */
    public final synchronized int countAllLogs() {
        if (this.database != null && this.database.isOpen()) {
            Cursor cursor = null;
            try {
                cursor = this.database.rawQuery(countAllSql, null);
                if (cursor.moveToNext()) {
                    return cursor.getInt(0);
                }
                return -1;
            } catch (Exception e) {
                return -1;
            } finally {
                closeCursor(cursor);
            }
        }
        return -1;
    }

    /**
     * Returns the cached log count for the app, re-querying the database after ten cache hits.
     */
    public synchronized int countForApp(String appId) {
        int res;
        // Cached reads continue while cacheHits is at most 10, so hits 0 through 10 give eleven
        // cached reads before the next query; an app not yet cached always queries.
        if (this.cacheHits <= 10 && this.countCache.containsKey(appId)) {
            res = this.countCache.get(appId);
            this.cacheHits++;
        } else {
            // A failed query stores -1 here until the next refresh or adjustment.
            res = queryCountForApp(appId);
            this.countCache.put(appId, res);
            this.cacheHits = 0;
        }
        return res;
    }

    /**
     * Lowers the cached count by the number of rows deleted; a negative maxLogId or no database
     * returns -1 and deletes nothing.
     */
    public synchronized int deleteAppLogsUpTo(String appId, long maxLogId) {
        int deleted;
        if (this.database != null && maxLogId >= 0) {
            String whereClause = "aid = ? AND _id<= ? ";
            String[] args = {appId, String.valueOf(maxLogId)};
            deleted = this.database.delete("monitor_log", whereClause, args);
            adjustCachedCount(appId, -1 * deleted);
            return deleted;
        }
        return -1;
    }

    /**
     * Removes the count lowest-_id rows whatever their aid, and does not touch countCache; errors
     * are printed and ignored.
     */
    public synchronized void trimOldest(long count) {
        if (this.database != null && count > 0) {
            try {
                String finSql = " DELETE FROM monitor_log WHERE _id IN (SELECT _id FROM monitor_log ORDER BY _id ASC LIMIT " + count + ")";
                this.database.execSQL(finSql);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when no row matches and an empty list when the query or reading throws.
     */
    public List<LogEntry> queryLogs(int appId, int limit) {
        Cursor cursor = null;
        try {
            try {
                cursor = this.database.query("monitor_log", projection, "aid= ?", new String[]{String.valueOf(appId)}, null, null, "_id ASC ", "" + limit);
                if (cursor.getCount() == 0) {
                    return null;
                }
                LinkedList<LogEntry> logEntries = new LinkedList<>();
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(cursor.getColumnIndex("_id"));
                    String data = cursor.getString(cursor.getColumnIndex("data"));
                    logEntries.add(new LogEntry(id, data));
                }
                return logEntries;
            } catch (Throwable th) {
                return Collections.emptyList();
            }
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Never goes below 0. An uncached app with a positive offset starts at that offset, e.g.
     * inserting 3 rows gives 3; with 0 or less it gets 0. With 30 cached, deleting 45 gives max(0,
     * -15) = 0.
     */
    public final void adjustCachedCount(String appId, int offset) {
        if ((!this.countCache.containsKey(appId)) && offset > 0) {
            this.countCache.put(appId, offset);
            return;
        }
        Integer current = this.countCache.get(appId);
        int n = Math.max(0, (current == null ? 0 : current.intValue()) + offset);
        this.countCache.put(appId, n);
    }

    public final synchronized int queryCountForApp(String appId) {
        if (this.database != null && this.database.isOpen()) {
            Cursor cursor = null;
            try {
                cursor = this.database.rawQuery(countForAppSql, new String[]{appId});
                if (cursor.moveToNext()) {
                    return cursor.getInt(0);
                }
                return -1;
            } catch (Exception e) {
                return -1;
            } finally {
                closeCursor(cursor);
            }
        }
        return -1;
    }

    /**
     * Once per process: trims the oldest logs when the table is full and removes the legacy database file.
     */
    public final synchronized void maintain() {
        // The flag is set before counting, so a failed count is not retried for the rest of the
        // process.
        if (!trimChecked) {
            trimChecked = true;
            long count = countAllLogs();
            // At most 500 rows go even when the table is far above the limit, and later inserts in
            // this process do not trim again.
            if (count >= maxLogCount) {
                trimOldest(500L);
            }
        }
        if (!legacyDbDeleted) {
            legacyDbDeleted = true;
            deleteLegacyDatabase();
        }
    }

    public final void deleteLegacyDatabase() {
        deleteDatabaseFile("psdkmon");
    }

    /**
     * Resolves the name plus .db in the app's database directory and ignores any error.
     */
    public final void deleteDatabaseFile(String desName) {
        try {
            File dbFile = this.context.getDatabasePath(desName + ".db");
            if (dbFile.exists()) {
                dbFile.delete();
            }
        } catch (Exception e) {
        }
    }
}
