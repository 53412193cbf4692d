/*
 * The launcher screen. It makes sure the app's folder exists, lists the files in it each time it
 * resumes, and opens the other screens. A gallery pick is sent with a request code.
 * onActivityResult decodes the chosen picture into AppHelper.bitmap and opens the image-watermark
 * screen or the editor based on that code. Static flags set before each start tell later screens
 * which path was taken.
 */
package com.dm.apps.watermark;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dm.apps.watermark.Adapter.MyWorkAdapter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * The launcher: opens the create screens, the editor and the saved watermarks, and lists the
 * pictures saved in the app's folder under "My work".
 */
public class HomeActivity extends Activity implements View.OnClickListener {

    /**
     * text_watermark tells FontAdapter which screen's text to restyle, add_your_watermark lets a
     * tap on a saved watermark go to the editor, and drawing_Activity tells the editor that the
     * signature screen was opened.
     */
    public static boolean text_watermark = false, add_your_watermark = false, drawing_Activity = false;

    /**
     * Request codes that let onActivityResult tell which button started the pick.
     */
    static final int PICK_IMAGE_WATERMARK = 1, PICK_PHOTO = 2;

    File app_folder;
    RecyclerView my_work_recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The signature screen puts its folder inside this one, and the editor saves here.
        app_folder = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
        if (!app_folder.exists()) {
            // mkdir makes only this one level, under external storage.
            app_folder.mkdir();
        }

        findViewById(R.id.btn_text_watermark_relative).setOnClickListener(this);
        findViewById(R.id.btn_image_watermark_relative).setOnClickListener(this);
        findViewById(R.id.btn_add_watermark_relative).setOnClickListener(this);
        findViewById(R.id.btn_your_watermark_relative).setOnClickListener(this);

        my_work_recyclerview = findViewById(R.id.my_work_recyclerview);
        my_work_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a picture saved or deleted meanwhile shows at once.
        ArrayList<String> my_work_list = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, which leaves the list
        // empty.
        File[] files = app_folder.listFiles();
        if (files != null) {
            for (File file : files) {
                // Subfolders such as the signature screen's are skipped, so only picture files
                // appear.
                if (file.isFile()) {
                    my_work_list.add(file.getPath());
                }
            }
        }
        my_work_recyclerview.setAdapter(new MyWorkAdapter(this, this, my_work_list));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_text_watermark_relative:
                // Set true here and false before a photo pick, so FontAdapter restyles the screen
                // that was opened last.
                text_watermark = true;
                startActivity(new Intent(this, CreateTextWatermarkActivity.class));
                break;
            case R.id.btn_image_watermark_relative:
                pick_image(PICK_IMAGE_WATERMARK);
                break;
            case R.id.btn_add_watermark_relative:
                text_watermark = false;
                pick_image(PICK_PHOTO);
                break;
            case R.id.btn_your_watermark_relative:
                // False here: the saved list was opened from home, not from the editor.
                add_your_watermark = false;
                startActivity(new Intent(this, YourWatermarkActivity.class));
                break;
        }
    }

    public void pick_image(int request_code) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, request_code);
    }

    /**
     * Decodes the picked picture into AppHelper.bitmap, then opens the screen the pick was for.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty answer leaves AppHelper.bitmap as it was and opens nothing.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // decodeStream returns null for data it cannot decode, and that null is stored as is.
            AppHelper.bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // Any code other than PICK_IMAGE_WATERMARK, in practice PICK_PHOTO, opens the editor.
        if (requestCode == PICK_IMAGE_WATERMARK) {
            startActivity(new Intent(this, CreateImageWatermarkActivity.class));
        } else {
            startActivity(new Intent(this, EditActivity.class));
        }
    }
}
