/*
 * Shows the rows of the watermark table in a vertical list, read once when the screen is created.
 * The rows come from DatabaseHandler.getAllWatermark and go straight to YourWatermarkAdapter. The
 * adapter gets both this screen and a context.
 */
package com.dm.apps.watermark;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dm.apps.watermark.Adapter.YourWatermarkAdapter;
import com.dm.apps.watermark.SQLite.DatabaseHandler;

/**
 * Lists the watermarks saved in TblWatermark; YourWatermarkAdapter handles taps and deletes.
 */
public class YourWatermarkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_your_watermark);

        RecyclerView your_watermark_recyclerview = findViewById(R.id.your_watermark_recyclerview);
        your_watermark_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Read only here, so changes made elsewhere show only when the screen is opened again.
        your_watermark_recyclerview.setAdapter(new YourWatermarkAdapter(this, this, new DatabaseHandler(this).getAllWatermark()));
    }
}
