/*
 * Keeps one process-wide helper for sdk_monitor.db at schema version 1, built on the application
 * context. onCreate makes the monitor_log table the first time the file is created, and onUpgrade
 * changes nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Opens the SDK monitor's database, which holds the monitor_log table that LogDatabase uses. */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context.getApplicationContext(), "sdk_monitor.db", null, 1);
    }

    /**
     * Synchronised, so threads that ask at the same time still share one helper; the first
     * caller's context is used and later ones are ignored.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE monitor_log (_id INTEGER PRIMARY KEY AUTOINCREMENT, aid TEXT, type TEXT, type2 TEXT, time INTEGER, data TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
