/*
 * Keeps a local SQLite database with three tables, and stores and reads back a single client id in
 * the client table. Each helper call opens the database, does its work and closes it again, so the
 * two methods can be called in any order and share nothing but the database file.
 */
package cn.cyrenia.mcd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 本地数据库：apps（应用列表缓存）、qcode（扫描历史）、client（当前应用id）
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "yygy.db";
    /**
     * Raising this number makes onUpgrade run, which drops every table with all its rows before
     * recreating them empty.
     */
    private static final int DB_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE apps (appId TEXT, name TEXT, updateTime TEXT, lastTime TEXT, picUrl TEXT, userId TEXT)");
        db.execSQL("CREATE TABLE qcode (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT, display TEXT, format TEXT, timestamp INTEGER, details TEXT)");
        db.execSQL("CREATE TABLE client (currentClientId TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS apps");
        db.execSQL("DROP TABLE IF EXISTS qcode");
        db.execSQL("DROP TABLE IF EXISTS client");
        onCreate(db);
    }

    /**
     * 更新数据库里面的currentClientId
     */
    public void updateCurrentFlag(String flag) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            // Clearing the table before inserting keeps at most one row, so getCurrentFlag always
            // reads the value saved last.
            db.delete("client", null, null);
            ContentValues values = new ContentValues();
            values.put("currentClientId", flag);
            db.insert("client", null, values);
        } finally {
            db.close();
        }
    }

    /**
     * 读取上次保存的currentClientId，没有时返回null
     */
    public String getCurrentFlag() {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("client", new String[]{"currentClientId"}, null, null, null, null, null);
        try {
            // An empty table, as on first launch, gives null; otherwise the value of the single
            // stored row is returned.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
            db.close();
        }
    }
}
