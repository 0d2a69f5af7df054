/*
 * Keeps articles in the articles table of articles.db. The helper creates that table on the first
 * open. On a version change it drops the table and creates it again, losing every stored row.
 * addArticle writes through the writable database, keyed by id.
 */
package pl.brarelor.angler.tools.DB.Article;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local store of articles, one row per article id; adding an id again replaces its row.
 */
public class ArticleDbHandlerActivity extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "articles.db";
    /**
     * Raising this number makes onUpgrade drop the table, with all stored articles, on the next
     * open.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_ARTICLES = "articles";
    private static final String KEY_ID = "id";
    private static final String KEY_CAT_ID = "cat_id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_IMAGE = "image";
    private static final String KEY_CATEGORY_TITLE = "category_title";

    public ArticleDbHandlerActivity(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the TEXT PRIMARY KEY, and that key is what lets replace in addArticle overwrite an
        // existing row instead of adding a second one.
        db.execSQL("CREATE TABLE " + TABLE_ARTICLES + " (" + KEY_ID + " TEXT PRIMARY KEY, "
                + KEY_CAT_ID + " TEXT, " + KEY_TITLE + " TEXT, " + KEY_IMAGE + " TEXT, "
                + KEY_CATEGORY_TITLE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_ARTICLES);
        onCreate(db);
    }

    public void addArticle(String id, String cat_id, String title, String image, String category_title) {
        // The database is not closed here, because SQLiteOpenHelper keeps the connection for later
        // calls.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, id);
        values.put(KEY_CAT_ID, cat_id);
        values.put(KEY_TITLE, title);
        values.put(KEY_IMAGE, image);
        values.put(KEY_CATEGORY_TITLE, category_title);
        // replace deletes any row with the same id and inserts this one, so the last call for an
        // id wins.
        db.replace(TABLE_ARTICLES, null, values);
    }
}
