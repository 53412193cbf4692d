package com.dm.apps.watermark.Classes;

/**
 * One TblWatermark row; id is set only when rows are read back, and addWatermark never writes it.
 */
public class Watermark_item {

    public int id=0;
    public byte[] watremark_image=null;
    public String current_date="";

}
