/*
 * Keeps search history in a SQLite table whose name column is unique, so each text is stored once.
 * Reads return names ordered by the autoincrement _id, which is insertion order, either all of
 * them or only those containing a given text.
 */
package com.solmeza.tender.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录，按保存顺序返回
 */
public class RecordsDao {
    private static final String TABLE = "records";
    private SQLiteOpenHelper helper;

    public RecordsDao(Context context) {
        helper = new SQLiteOpenHelper(context, "records.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("create table records(_id integer primary key autoincrement, name text unique)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public List<String> getRecordsList() {
        return query(null, null);
    }

    //模糊查询包含该内容的记录
    public List<String> querySimlarRecord(String record) {
        // Wraps the text in % so it can match anywhere in a name. SQLite LIKE ignores ASCII case,
        // and any % or _ inside the text also act as wildcards. For example, querying ab matches
        // xaby.
        return query("name like ?", new String[]{"%" + record + "%"});
    }

    //已有的记录不再重复保存
    public void addRecords(String record) {
        ContentValues values = new ContentValues();
        values.put("name", record);
        // CONFLICT_IGNORE skips a duplicate name, so adding a, b and then a again keeps a before
        // b.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void deleteAllRecords() {
        helper.getWritableDatabase().delete(TABLE, null, null);
    }

    private List<String> query(String selection, String[] args) {
        List<String> records = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"name"}, selection, args, null, null, "_id");
        while (cursor.moveToNext()) {
            records.add(cursor.getString(0));
        }
        cursor.close();
        return records;
    }
}
