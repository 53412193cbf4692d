/*
 * Stores watermark images with their date strings in one SQLite table and reads them back. The
 * helper runs onCreate to build the table the first time the database is opened. After that,
 * addWatermark inserts a row, deleteWatermark removes rows by their date text rather than by id,
 * and getAllWatermark loads every row into Watermark_item objects.
 */
package com.dm.apps.watermark.SQLite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dm.apps.watermark.Classes.Watermark_item;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper{
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "DBcontact";
    public static final String TABLE_WATERMARK = "TblWatermark";
    public static final String KEY_ID = "id";
    private static final String KEY_CURRENT_DATE= "current_img_date";
    private static final String KEY_IMAGE = "image_data";


    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, so SQLite assigns it on insert, which is why addWatermark
        // never supplies it.
        String CREATE_WATERMARK_TABLE = "CREATE TABLE " + TABLE_WATERMARK + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_CURRENT_DATE + " TEXT,"
                + KEY_IMAGE + " BLOB "
                + ")";

        db.execSQL(CREATE_WATERMARK_TABLE);
    }

    public void addWatermark(Watermark_item watermark) {
        // Any exception is printed and swallowed, so callers get no sign that the insert failed.
        try
        {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(KEY_CURRENT_DATE, watermark.current_date);
            values.put(KEY_IMAGE, watermark.watremark_image);


            db.insert(TABLE_WATERMARK, null, values);
            db.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    public void deleteWatermark(String current_date)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Every row whose date string equals the argument is removed, so rows sharing a date are
        // all deleted together.
        db.delete(TABLE_WATERMARK, KEY_CURRENT_DATE + " = ?",
                new String[] { current_date });
    }
    public ArrayList<Watermark_item> getAllWatermark() {
        ArrayList<Watermark_item> watermarkList = new ArrayList<Watermark_item>();

        SQLiteDatabase db = this.getReadableDatabase();

        // Null arguments select all columns with no filter or ordering, so rows come back in
        // whatever order SQLite returns.
        Cursor cursor = db.query(TABLE_WATERMARK, null, null, null, null, null, null, null);

        // moveToFirst is false on an empty table, so an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                Watermark_item watermark = new Watermark_item();
                watermark.id = cursor.getInt(cursor.getColumnIndex(KEY_ID));
                watermark.current_date = cursor.getString(cursor.getColumnIndex(KEY_CURRENT_DATE));
                watermark.watremark_image = cursor.getBlob(cursor.getColumnIndex(KEY_IMAGE));


                watermarkList.add(watermark);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return watermarkList;
    }
    /**
     * Raising DATABASE_VERSION would run this empty method and leave the existing schema
     * unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
