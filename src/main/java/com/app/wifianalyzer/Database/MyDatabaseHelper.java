/*
 * Manages one SQLite table of saved network passwords, each stored with a date and a time.
 * SQLiteOpenHelper calls onCreate on the first open and onUpgrade when the version rises. The add,
 * get and delete methods open a connection from the helper passed in rather than from this
 * instance. Add and delete close that connection, while the caller must close the returned Cursor.
 */
package com.app.wifianalyzer.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

public class MyDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "WifiAnalyzer";//数据库名称
    private static final int DATABASE_VERSION = 1;//数据库版本
    private static final String TABLE_NAME1 = "show_password";//表1
    private static final String A_COL1 = "ssid";
    private static final String A_COL2 = "paswword";
    private static final String A_COL3 = "date";
    private static final String A_COL4 = "time";

    //表1的建表语句
    public static final String createTable1 = "CREATE TABLE show_password("
            + "ID INTEGER PRIMARY KEY AUTOINCREMENT,"
            + A_COL1 + " TEXT,"
            + A_COL2 + " TEXT,"
            + A_COL3 + " TEXT,"
            + A_COL4 + " TEXT)";
    public MyDatabaseHelper(Context context){
        super(context,DATABASE_NAME,null,DATABASE_VERSION);
    }

    //创建表1
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        try {
            sqLiteDatabase.execSQL(createTable1);
        }catch (SQLiteException e){
            e.printStackTrace();
        }
    }
    //添加密码记录
    public void add_Password(String ssid,String paswword,String date,String time,
                             MyDatabaseHelper dbHelper){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(A_COL1,ssid);
        values.put(A_COL2,paswword);
        values.put(A_COL3,date);
        values.put(A_COL4,time);
        // Each call adds a new row, even for a repeated ssid and password, and ID is assigned by
        // AUTOINCREMENT.
        db.insert(TABLE_NAME1,null,values);
        db.close();
    }
    //获取密码记录
    public Cursor get_Password(MyDatabaseHelper dbHelper){
        // The cursor reads through this open database, so the database is not closed here.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String sql = "SELECT * FROM " + TABLE_NAME1;
        Cursor cursor = db.rawQuery(sql,null);
        return cursor;
    }
    //删除密码记录
    public void delete_ShowPassword(String ssid,String paswword,MyDatabaseHelper dbHelper){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Placeholders bind ssid and password, and only rows matching both are deleted, including
        // every duplicate of that pair.
        String sql = "DELETE FROM "+TABLE_NAME1 +" WHERE "+A_COL1+"=? AND "+A_COL2+"=?";
        db.execSQL(sql, new Object[]{ssid, paswword});
        db.close();

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first discards all saved rows so that onCreate can rebuild the table at the new
        // schema.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME1);
        onCreate(db);
    }
}
