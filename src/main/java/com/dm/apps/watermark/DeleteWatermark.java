/*
 * Shows one picture file full screen and offers to delete it. A confirmation dialog lets Yes
 * delete the file and close the screen, while No only closes the dialog. Back behaves differently
 * depending on AppHelper.edit_activity_preview, which the editor sets after saving.
 */
package com.dm.apps.watermark;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows one saved picture, whose path comes in the "picture" extra, and deletes it on request.
 */
public class DeleteWatermark extends Activity {

    String picture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_watermark);

        picture = getIntent().getStringExtra("picture");
        ImageView delete_watermark_image = findViewById(R.id.delete_watermark_image);
        // BitmapFactory returns null for a file it cannot decode, which leaves the image empty.
        delete_watermark_image.setImageBitmap(BitmapFactory.decodeFile(picture));

        findViewById(R.id.btn_delete_watermark_relative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConformDeleteDialog();
            }
        });
    }

    /**
     * Yes deletes the file and closes the screen; no only closes the dialog.
     */
    private void ConformDeleteDialog() {
        // A new dialog is built on every tap, wired to the path this screen was opened with.
        final Dialog dialog = new Dialog(this, R.style.TransparentBackground);
        dialog.setContentView(R.layout.dilog_delete_watermark);
        ImageView btn_yes = dialog.findViewById(R.id.btn_yes);
        ImageView btn_no = dialog.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result of delete is not checked; the screen closes either way.
                new File(picture).delete();
                dialog.dismiss();
                finish();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Right after the editor saved (AppHelper.edit_activity_preview), back goes to the home
     * screen; otherwise it just closes this one.
     */
    @Override
    public void onBackPressed() {
        if (AppHelper.edit_activity_preview) {
            Intent intent = new Intent(this, HomeActivity.class);
            // CLEAR_TOP removes the screens above an existing HomeActivity instead of stacking a
            // new one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Runs in both cases, so this screen is always closed.
        finish();
    }
}
