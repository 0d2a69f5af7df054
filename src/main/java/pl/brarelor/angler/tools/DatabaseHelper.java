/*
 * Caches text by name in the preload table of preload.db. insertPreload writes or overwrites a
 * name, get reads it back, delete removes it, and getCount tells whether the name is present. A
 * version change makes onUpgrade drop the table, which empties the whole cache.
 */
package pl.brarelor.angler.tools;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Offline cache: one JSON string per key ("weather", "promo", "lowiska_fragment", ...).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "preload.db";
    /**
     * Raising this number makes onUpgrade drop every cached entry on the next open.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_PRELOAD = "preload";
    private static final String KEY_NAME = "name";
    private static final String KEY_JSON = "json";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // name is the primary key. That is what makes replace in insertPreload overwrite a row,
        // and it keeps each name to at most one row.
        db.execSQL("CREATE TABLE " + TABLE_PRELOAD + " (" + KEY_NAME + " TEXT PRIMARY KEY, "
                + KEY_JSON + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRELOAD);
        onCreate(db);
    }

    /**
     * Stores json under key, replacing any value stored before.
     */
    public void insertPreload(String key, String json) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NAME, key);
        values.put(KEY_JSON, json);
        // replace removes the row with the same name before inserting. For example,
        // insertPreload("weather", a) followed by insertPreload("weather", b) leaves only b.
        db.replace(TABLE_PRELOAD, null, values);
    }

    /**
     * The stored value, or null when nothing is stored under key.
     */
    public String get(String key) {
        SQLiteDatabase db = getReadableDatabase();
        // The key is bound as a ? argument, so its text is never spliced into the SQL.
        Cursor cursor = db.query(TABLE_PRELOAD, new String[]{KEY_JSON}, KEY_NAME + " = ?",
                new String[]{key}, null, null, null);
        try {
            // moveToFirst is false on an empty result, which yields null. Column 0 is json, the
            // only column asked for.
            if (cursor.moveToFirst()) {
                return cursor.getString(0);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    public void delete(String key) {
        SQLiteDatabase db = getWritableDatabase();
        // Deleting a name that is not stored matches no row and changes nothing.
        db.delete(TABLE_PRELOAD, KEY_NAME + " = ?", new String[]{key});
    }

    /**
     * How many values are stored under key (0 or 1).
     */
    public int getCount(String key) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query(TABLE_PRELOAD, new String[]{KEY_NAME}, KEY_NAME + " = ?",
                new String[]{key}, null, null, null);
        try {
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }
}
