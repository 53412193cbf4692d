/*
 * Lets the user trace a region on the picked picture and choose how to cut it. The trace can be
 * cut inside or outside, or the whole picture can be used. For a free crop, the picture is
 * rescaled to the view's size and passed on through AppHelper.free_crop_bitmap, with the view's
 * width and height left in static fields. The traced points and the picture are then in the same
 * pixel space.
 */
package com.dm.apps.watermark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.dm.apps.watermark.Classes.SomeView;

/**
 * Shows the picked picture (AppHelper.bitmap) in a SomeView to trace a region on, then crops
 * inside or outside the trace, or takes the whole image.
 */
public class CreateImageWatermarkActivity extends Activity implements View.OnClickListener {

    /**
     * CreateFreeCropActivity reads the SomeView's size from here, and closes this screen through
     * createImageWatermarkActivity.
     */
    public static int imageWidth, imageHeight;
    public static CreateImageWatermarkActivity createImageWatermarkActivity;

    SomeView some_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so the next screen can finish this one later.
        createImageWatermarkActivity = this;
        setContentView(R.layout.activity_create_image_watermark);

        some_view = findViewById(R.id.some_view);
        // AppHelper.bitmap must already hold the picture; HomeActivity decodes it before opening
        // this screen.
        some_view.setImageBitmap(AppHelper.bitmap);

        findViewById(R.id.btn_crop_inside_relative).setOnClickListener(this);
        findViewById(R.id.btn_crop_outside_relative).setOnClickListener(this);
        findViewById(R.id.btn_whole_image_relative).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_crop_inside_relative:
                free_crop(true);
                break;
            case R.id.btn_crop_outside_relative:
                free_crop(false);
                break;
            case R.id.btn_whole_image_relative:
                // Only the whole-image choice closes this screen here; the crop choices leave it
                // open underneath.
                startActivity(new Intent(this, CreateSimpleCropActivity.class));
                finish();
                break;
        }
    }

    /**
     * The picture is scaled to the SomeView's size, the space its traced points are in.
     */
    public void free_crop(boolean crop) {
        // Read at click time, so the view must already be laid out with a non-zero size.
        imageWidth = some_view.getWidth();
        imageHeight = some_view.getHeight();
        // For example, a 4000x3000 picture in a 1080x810 view becomes 1080x810, so a traced point
        // (540,405) falls on the same pixel.
        AppHelper.free_crop_bitmap = Bitmap.createScaledBitmap(AppHelper.bitmap, imageWidth, imageHeight, true);
        Intent intent = new Intent(this, CreateFreeCropActivity.class);
        // True asks for the inside of the trace, false for the outside.
        intent.putExtra("crop", crop);
        startActivity(intent);
    }
}
