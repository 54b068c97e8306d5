/*
 * Wraps one SQLite database file on external storage in static helpers that open it, run raw
 * queries, insert, update, delete or execute SQL, and close it. All helpers share the static db
 * handle, so Open_Database must succeed before any query or write runs. The helpers also share the
 * static result and record fields, which keep the last call's values. The constructor and the
 * empty onCreate and onUpgrade hooks are not used by the static helpers.
 */
package com.prirario.smartutility;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;

public class DBAdapter extends SQLiteOpenHelper {
    /**
     * Null until Open_Database succeeds, so calling a query or write helper before that throws
     * NullPointerException rather than returning false.
     */
    private static SQLiteDatabase db;
    private static final String DATABASE_NAME = "smartvandb_main_android.db";
    private static final int DATABASE_VERSION = 1;
    private static final String DB_PATH = "/sdcard/data/db";

    /**
     * Outcome of whichever helper ran last; every helper overwrites it before returning it.
     */
    private static Boolean result = false;
    private static Integer record = 0;

    public DBAdapter(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Null until Open_Database or Close_Database first runs, so Database_Connected returns null
     * before then.
     */
    private static Boolean database_connected;

    public static Boolean Open_Database() {
        try {
            // OPEN_READWRITE without a create flag opens only an existing file; a missing file
            // throws SQLiteException and the method returns false.
            db = SQLiteDatabase.openDatabase(DB_PATH + File.separator + DATABASE_NAME, null, SQLiteDatabase.OPEN_READWRITE);

            return result = db.isOpen();
        } catch (SQLiteException e) {
            result = false;
            Log.e("ERROR", "Open_Database : " + e.getMessage());
            Log.d("DEBUG", "DEBUG : " + Log.getStackTraceString(e));

            return result;
        } finally {
            // Runs after the return value is computed, on success and failure alike, so the
            // connection flag always matches the returned value.
            database_connected = result;
        }
    }

    public static Boolean Close_Database() {
        try {
            // db is null until an Open_Database succeeds; there is nothing to close then.
            if (db != null && db.isOpen()) {
                db.close();
            }
            return result = true;
        } catch (SQLiteException e) {
            result = false;
            Log.e("ERROR", "Close_Database : " + e.getMessage());
            Log.d("DEBUG", "DEBUG : " + Log.getStackTraceString(e));

            return result;
        } finally {
            // Marked disconnected even when close threw and the method returns false.
            database_connected = false;
        }
    }

    public static Boolean Database_Connected() {
        return database_connected;
    }

    public static Boolean Exists_Database_File() {
        try {
            // Reports only that the file exists, not that it can be opened.
            result = new File(DB_PATH + File.separator + DATABASE_NAME).exists();
        } catch (Exception e) {
            result = false;
            Log.e("ERROR", "Open_Database : " + e.getMessage());
        }
        return result;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    public static Cursor ExecuteQuery(String sql) {
        // The caller owns the returned cursor and must close it; the SQL runs as given, with no
        // bound arguments.
        return db.rawQuery(sql, null);
    }

    public static Boolean ExecuteNonQuery_Insert(Context context, String table, ContentValues contentValues) {
        try {
            // insert returns the new row id, or -1 on failure, so -1 gives false and any positive
            // id gives true.
            record = (int) db.insert(table, null, contentValues);

            if (record > 0)
                return result = true;
            else
                return result = false;
        } catch (SQLiteException e) {
            result = false;
            Log.e("ERROR", "ExecuteNonQuery_Insert:(" + table + "): " + e.getMessage());
            Log.d("DEBUG", "DEBUG : " + Log.getStackTraceString(e));

            return result;
        }
    }

    public static Boolean ExecuteNonQuery_Update(Context context, String table, String where, ContentValues contentValues) {
        try {
            // The where clause has no bound arguments; a clause matching no rows returns 0 and
            // false, the same result as an SQLiteException.
            record = db.update(table, contentValues, where, null);

            if (record > 0)
                return result = true;
            else
                return result = false;
        } catch (SQLiteException e) {
            result = false;
            Log.e("ERROR", "ExecuteNonQuery_Update:(" + table + "): " + e.getMessage());
            Log.d("DEBUG", "DEBUG : " + Log.getStackTraceString(e));

            return result;
        }
    }

    public static Boolean ExecuteNonQuery_Delete(Context context, String table, String where) {
        try {
            // Only a positive count of deleted rows gives true, so a where clause that matches
            // nothing also returns false.
            record = db.delete(table, where, null);

            if (record > 0)
                return result = true;
            else
                return result = false;

        } catch (SQLiteException e) {
            result = false;
            Log.e("ERROR", "ExecuteNonQuery_Delete:(" + table + "): " + e.getMessage());
            Log.d("DEBUG", "DEBUG : " + Log.getStackTraceString(e));

            return result;
        }
    }

    public static Boolean ExecuteSQL(Context context, String sql) {
        try {
            // execSQL returns no count, so true only means that no SQLiteException was thrown.
            db.execSQL(sql);
            return result = true;
        } catch (SQLiteException e) {
            result = false;
            Log.e("ERROR", "ExecuteSQL: " + e.getMessage());
            Log.d("DEBUG", "DEBUG : " + Log.getStackTraceString(e));

            return result;
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
