/*
 * Static fields shared across screens; the free-crop screen reads free_crop_bitmap and writes
 * resulting_bitmap and final_watermark, which live for the whole process.
 */
package com.dm.apps.watermark;

import android.graphics.Bitmap;

public class AppHelper {


    public static String path=null;

    public static boolean edit_activity_preview=false,create_watremark=false;

    public static Bitmap bitmap;

    public static Bitmap free_crop_bitmap;

    public static Bitmap resulting_bitmap;

    public static Bitmap signature_bitmap;

    public static Bitmap selected_bitmap;

    public static Bitmap final_watermark;
}
