/*
 * Stores scanned barcode results in the "qcode" SQLite table and rebuilds them as QcodeHistoryItem
 * objects, newest first. Every method opens its own DBHelper on the stored Context and closes the
 * database in finally. Rows are keyed by the scanned text. Adding a result that is already stored
 * refreshes the newest matching row, and details are attached later by text. Items are deleted by
 * their position in the same timestamp-descending order that buildHistoryItems returns.
 */
package cn.cyrenia.mcd.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.cyrenia.mcd.vo.model.QcodeHistoryItem;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.List;

public final class CaptureHistoryManager {

    private Context context;
    public CaptureHistoryManager(Context con){
    	this.context = con;
    }
	
	/**
	 * buildHistoryItems reads these by position (0 = text … 4 = details), so reordering them
	 * changes what it reads.
	 */
	private final static String[] COLUMNS = {
            "text",
            "display",
            "format",
            "timestamp",
            "details"
    };


	private final static String[] ID_COL_PROJECTION = {
	  "id"
	};

	private final static String[] ID_DETAIL_COL_PROJECTION = {
	  "id",
	  "details"
	};

    //获取历史列表
	public final List<QcodeHistoryItem> buildHistoryItems()
	{
		SQLiteDatabase database = null;
        Cursor cursor = null;
		SQLiteOpenHelper helper = new DBHelper(context);

		List<QcodeHistoryItem>  localList = new ArrayList<QcodeHistoryItem>();
		try {
			// There is no catch here, so a database error or an unknown format name reaching
			// BarcodeFormat.valueOf is thrown to the caller.
			database = helper.getReadableDatabase();
			cursor = database.query("qcode",
					COLUMNS, null, null, null, null, "timestamp" + " DESC");
			while (cursor.moveToNext()) {
				String text = cursor.getString(0);
				String display = cursor.getString(1);
				String formatString = cursor.getString(2);
				long timestamp = cursor.getLong(3);
				String details = cursor.getString(4);

				// The scan's raw bytes and result points are not stored, so they come back as
				// null.
				Result result = new Result(text, null, null, BarcodeFormat.valueOf(formatString), timestamp);
				localList.add(new QcodeHistoryItem(result, display, details));
			}
		} finally {
            close(cursor, database);
		}


		return localList;
		
	}

    //删除历史记录
	public final void deleteHistoryItem(int position) {
		
		SQLiteOpenHelper helper = new DBHelper(context);
		SQLiteDatabase database = null;
		Cursor cursor = null;
		String id = null;
		try {
			database = helper.getWritableDatabase();
			// Uses the same timestamp-descending order as buildHistoryItems, so position matches
			// the index shown in that list.
			cursor = database.query("qcode", ID_COL_PROJECTION, null, null, null, null,
			                        "timestamp" + " DESC");
			// A new cursor starts before the first row, so moving position + 1 lands on row
			// position; for example, position 0 moves by 1 to the newest row.
			cursor.move(position+1);
			id = cursor.getString(0);
			database.delete("qcode", "id" + "=" + id, null);
		} finally {
			close(cursor, database);
		}
	}

    //添加历史记录
	public final void addHistoryItem(Result result) {
		
        SQLiteDatabase database = null;
        // values holds neither display nor details, so an update below keeps whatever details the
        // row already had.
        ContentValues values = new ContentValues();
        values.put("text", result.getText());
        values.put("format", result.getBarcodeFormat().toString());
        // Storing the current time moves an updated row to the top of the timestamp-descending
        // list.
        values.put("timestamp", "" + System.currentTimeMillis());
		SQLiteOpenHelper helper = new DBHelper(context);
		Cursor cursor = null;

		try {
			database = helper.getWritableDatabase();
			//查看相同的text的是否已经存在库里
            cursor = database.query("qcode",
                                    ID_DETAIL_COL_PROJECTION,
                                    "text" + "=?",
                                    new String[] { result.getText() },
                                    null, null, 
                                    "timestamp" + " DESC", 
                                    "1");
            // The query is limited to one row, so at most the newest row with this text is
            // updated.
            if (cursor.getCount() > 0 ) { //先update, 找不到再insert
	            String id = null;
	            if (cursor.moveToNext()) {
	              id = cursor.getString(0);
		        }
	
	            if (id != null) {
                    database.update("qcode",values,"id" + "=?",new String[] { id});
	            }
            } else  {
            	// "timestamp" is passed as the null column hack, and values already sets it.
            	database.insert("qcode", "timestamp", values);
            }
		} finally {
			close(cursor,database);
		}

	}


    //更新历史详情
	public final void addHistoryItemDetails(String text, String details) {
        SQLiteDatabase database = null;
        SQLiteOpenHelper helper = new DBHelper(context);
        Cursor cursor = null;
        try {
            database = helper.getWritableDatabase();
            cursor = database.query("qcode",
                    ID_DETAIL_COL_PROJECTION,
                    "text" + "=?",
                    new String[]{text},
                    null, null,
                    "timestamp" + " DESC",
                    "1");
            String id = null;
            if (cursor.moveToNext()) {
                id = cursor.getString(0);
                cursor.getString(1);
            }
            if (id != null && details != null) {
                    ContentValues values = new ContentValues();
                    values.put("details", details);
                    database.update("qcode", values, "id" + "=?", new String[]{id});
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(cursor, database);
        }
    }

        //全部删除历史记录
    public final void clearHistory()
	{

		SQLiteOpenHelper helper = new DBHelper(context);
		SQLiteDatabase database = null;
		try {
			database = helper.getWritableDatabase();
			// A null where clause removes every row in the table.
			database.delete("qcode", null, null);
		} finally {
			if (database != null) {
				database.close();
			}
		}

	}
    
    private static void close(Cursor cursor, SQLiteDatabase database) {
        if (null != cursor) {
            cursor.close();
        }       
        if (null != database) {
            database.close();
        }
    }	
	
}
