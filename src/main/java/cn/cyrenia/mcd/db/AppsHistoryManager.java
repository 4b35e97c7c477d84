/*
 * Keeps a per-user copy of an app list in the "apps" SQLite table and turns its rows back into
 * AppVo objects. Each public method builds its own DBHelper from the stored Activity, opens the
 * database and closes it in finally. Failures are printed and swallowed, so callers see null, an
 * empty list or no change rather than an exception. saveApps brings the stored rows in line with a
 * fresh list inside one transaction. lastTime holds the client update time and is written on
 * insert, by updateClientUpdateTime, or reset for every row at once.
 */
package cn.cyrenia.mcd.db;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.cyrenia.mcd.vo.model.AppListResult.AppVo;

import java.util.ArrayList;
import java.util.List;

public class AppsHistoryManager {

    private Activity activity;

    public AppsHistoryManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * fill looks columns up by name, so every query that feeds it must select all six of these.
     */
    private final static String[] COLUMNS = {
            "appId",
            "name",
            "updateTime",
            "lastTime",
            "picUrl",
            "userId"
    };

    public AppVo getApp(String id) {
        AppVo appVo = null;
        Cursor cursor = null;
        SQLiteDatabase db = null;
        DBHelper helper = new DBHelper(activity);
        try {
            db = helper.getReadableDatabase();
            // Filters on appId alone, so if several users share an app, whichever matching row
            // SQLite returns first is used.
            cursor = db.query("apps", COLUMNS, "appId=?", new String[]{id}, null, null, null);
            if (cursor.moveToNext()) {
                appVo = fill(cursor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(cursor, db);
        }
        // Null when no row matches or when opening or querying the database failed.
        return appVo;
    }

    /**
     * 更新客户最后更新时间
     */
    public void updateClientUpdateTime(String id, String clientUpdateTime) {
        SQLiteDatabase database = null;
        SQLiteOpenHelper helper = new DBHelper(activity);
        try {
            database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("lastTime", clientUpdateTime);
            // Matches on appId only, so the same app's row for every user gets the new lastTime.
            database.update("apps", values, "appId=?", new String[]{id});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(null, database);
        }
    }


    /**
     * 更新时间
     */
    private void updateUpdateTime(String id, String updateTime, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put("updateTime", updateTime);
        // Runs on the caller's open database and leaves it open. Like updateClientUpdateTime it
        // matches appId without userId, so saveApps refreshes this app's updateTime for all users.
        db.update("apps", values, "appId=?", new String[]{id});
    }

    /**
     * 重置最后访问时间
     */
    public void resetAllLastTime() {
        SQLiteDatabase database = null;
        SQLiteOpenHelper helper = new DBHelper(activity);
        try {
            database = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            // Written to every row of every user, because the update below has no where clause.
            values.put("lastTime", "2000-00-00 00:00:00.000");
            //所有都更新
            database.update("apps", values, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(null, database);
        }
    }

    /**
     * Existing rows only get a new updateTime; their name, picUrl and lastTime stay as stored. For
     * apps [A, B] and user u, the final statement is "DELETE FROM apps WHERE appId NOT IN
     * (?,?,'-1') AND userId=?" with arguments [A, B, u].
     */
    public void saveApps(List<AppVo> apps, String userId) {
        SQLiteDatabase db = null;
        SQLiteOpenHelper helper = new DBHelper(activity);
        try {
            db = helper.getWritableDatabase();
            // If any insert, update or the delete throws, setTransactionSuccessful is skipped and
            // endTransaction rolls all of them back together.
            db.beginTransaction();
            //删除不存在的数据
            StringBuffer sb = new StringBuffer();
            // Only this user's rows whose appId is absent from this list are removed.
            sb.append("DELETE FROM ").append("apps").append(" WHERE ").append("appId").append(" NOT IN (");
            List<String> keptIds = new ArrayList<String>();
            // Counts the items seen so far, so a comma goes after every placeholder but the last;
            // with three items that gives "?,?,?".
            int i = 0;
            for (AppVo item : apps) {
                i++;
                if (exists(item.getId(), userId, db)) {
                    //更新数据的修改时间
                    updateUpdateTime(item.getId(), item.getUpdateTime(), db);
                } else {
                    //插入新数据
                    ContentValues values = new ContentValues();
                    values.put("appId", item.getId());
                    values.put("name", item.getName());
                    values.put("updateTime", item.getUpdateTime());
                    values.put("lastTime", item.getClientUpdateTime());
                    values.put("picUrl", item.getIconUrl());
                    values.put("userId", userId);
                    db.insert("apps", null, values);
                }
                sb.append("?");
                keptIds.add(item.getId());
                // The comma before '-1' is appended below, after the loop.
                if (i < apps.size()) {
                    sb.append(",");
                }
            }
            // An empty list skips this comma and yields "NOT IN ('-1')". That deletes every row of
            // this user whose appId is not '-1'.
            if (!apps.isEmpty()) {
                sb.append(",");
            }
            // '-1' keeps the IN list non-empty
            sb.append("'-1'");
            sb.append(")").append(" AND ").append("userId").append("=?");
            keptIds.add(userId);
            // keptIds carries the app ids in placeholder order with userId last, matching the
            // trailing "userId=?".
            db.execSQL(sb.toString(), keptIds.toArray());
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
            close(null, db);
        }
    }

    /**
     * Whether this user has a row for the app. Closes only the cursor, because the database
     * belongs to saveApps.
     */
    private boolean exists(String id, String userId, SQLiteDatabase db) {
        // Unlike getApp, this check is scoped to the user, so another user's row for the same app
        // still leads to an insert here.
        Cursor cursor = db.query("apps", COLUMNS, "appId=? AND userId=?", new String[]{id, userId}, null, null, null);
        boolean result = cursor.moveToFirst();
        close(cursor, null);
        return result;
    }


    /**
     * Rows come back in table order, since no ORDER BY is given. The list is empty if the user has
     * no rows or the read failed.
     */
    public ArrayList<AppVo> getAll(String userId) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        SQLiteOpenHelper helper = new DBHelper(activity);
        ArrayList<AppVo> list = new ArrayList<AppVo>();
        try {
            database = helper.getReadableDatabase();
            cursor = database.query("apps", COLUMNS, "userId=?", new String[]{userId}, null, null, null);
            while (cursor.moveToNext()) {
                AppVo app = fill(cursor);
                list.add(app);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(cursor, database);
        }
        return list;
    }


    /**
     * Each value is read by column name, so the cursor's column order does not matter.
     */
    private AppVo fill(Cursor cursor) {
        AppVo appVo = new AppVo();
        appVo.setId(cursor.getString(cursor.getColumnIndex("appId")));
        appVo.setName(cursor.getString(cursor.getColumnIndex("name")));
        appVo.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));
        appVo.setIconUrl(cursor.getString(cursor.getColumnIndex("picUrl")));
        appVo.setClientUpdateTime(cursor.getString(cursor.getColumnIndex("lastTime")));
        appVo.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
        return appVo;
    }

    /**
     * Accepts null for either argument, so callers can close just a cursor or just a database.
     */
    private static void close(Cursor cursor, SQLiteDatabase database) {
        if (null != cursor) {
            cursor.close();
        }
        if (null != database) {
            database.close();
        }
    }
}
