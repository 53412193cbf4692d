/*
 * Lets the user draw a signature on a DrawingView and save it as a PNG for the editor. The pen
 * starts at the accent color and width 5. Toolbar buttons open a thickness slider, open a color
 * bar with alpha, clear the canvas, or finish. Each button first calls normal_background_recourse
 * to reset all four icons, then highlights its own. Finishing snapshots the view through its
 * drawing cache and writes it to a fixed file in a signature folder under external storage. It
 * records the path in AppHelper.path, shows EditActivity.image_one and closes the screen.
 */
package com.dm.apps.watermark;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.File;
import java.io.FileOutputStream;

public class DrawingActivity extends Activity {

    RelativeLayout btn_pen_thickness_relative, pen_thikness_seek_layout, btn_close_pen_thikness_seekbar_relative, btn_clean_drawingview_relative;
    RelativeLayout btn_pen_color_relative, text_color_seek_layout, btn_close_text_color_seekbar_relative, btn_done_signature_relative;
    ImageView btn_pen_thickness, btn_pen_color, btn_clean_drawingview, btn_done_signature;
    DrawingView drawingView;
    SeekBar pen_thikness_Seekbar;
    ColorSeekBar text_color_seekbar;

    Bitmap signature_bitmap;
    File sign_img;
    int progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        // Set on every create and never cleared in this class.
        HomeActivity.drawing_Activity = true;

        drawingView = findViewById(R.id.drawingview);
        drawingView.setPaintColor(getResources().getColor(R.color.accent));
        // Starting width; the slider's own starting progress is not read, so the two can differ
        // until the slider moves.
        drawingView.setPaintStrokeWidth(5);

        btn_pen_thickness_relative = findViewById(R.id.btn_pen_thickness_relative);
        pen_thikness_seek_layout = findViewById(R.id.pen_thikness_seek_layout);
        btn_close_pen_thikness_seekbar_relative = findViewById(R.id.btn_close_pen_thikness_seekbar_relative);
        pen_thikness_Seekbar = findViewById(R.id.pen_thikness_Seekbar);
        btn_clean_drawingview_relative = findViewById(R.id.btn_clean_drawingview_relative);
        btn_pen_thickness = findViewById(R.id.btn_pen_thickness);
        btn_pen_color = findViewById(R.id.btn_pen_color);
        btn_clean_drawingview = findViewById(R.id.btn_clean_drawingview);
        btn_done_signature = findViewById(R.id.btn_done_signature);
        btn_pen_color_relative = findViewById(R.id.btn_pen_color_relative);
        text_color_seek_layout = findViewById(R.id.text_color_seek_layout);
        btn_close_text_color_seekbar_relative = findViewById(R.id.btn_close_text_color_seekbar_relative);
        btn_done_signature_relative = findViewById(R.id.btn_done_signature_relative);
        text_color_seekbar = findViewById(R.id.text_color_seekbar);

        // Highlights this tool's icon and shows the thickness slider.
        btn_pen_thickness_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normal_background_recourse();
                btn_pen_thickness.setImageResource(R.drawable.ic_signature_size_hover);
                pen_thikness_seek_layout.setVisibility(View.VISIBLE);
            }
        });

        // INVISIBLE hides the panel but keeps its layout space.
        btn_close_pen_thikness_seekbar_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pen_thikness_seek_layout.setVisibility(View.INVISIBLE);
            }
        });

        pen_thikness_Seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress_value, boolean fromUser) {
                // The raw progress becomes the stroke width with no scaling, so progress 12 gives
                // width 12. Changes from code as well as from the user are applied.
                drawingView.setPaintStrokeWidth(pen_thikness_Seekbar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Clears the drawing at once, with no confirm step.
        btn_clean_drawingview_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normal_background_recourse();
                btn_clean_drawingview.setImageResource(R.drawable.ic_eraser_hover);
                drawingView.clearCanvas();
            }
        });

        btn_pen_color_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normal_background_recourse();
                btn_pen_color.setImageResource(R.drawable.ic_color_hover);
                text_color_seek_layout.setVisibility(View.VISIBLE);
            }
        });

        // Bar positions run from 0 to 100. With the alpha bar shown, the chosen color can carry
        // transparency into the pen.
        text_color_seekbar.setMaxPosition(100);
        text_color_seekbar.setShowAlphaBar(true);
        text_color_seekbar.setThumbHeight(30);

        text_color_seekbar.setOnInitDoneListener(new ColorSeekBar.OnInitDoneListener() {
            @Override
            public void done() {
            }
        });

        text_color_seekbar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // Takes the bar's current color rather than the color argument of the callback.
                drawingView.setPaintColor(text_color_seekbar.getColor());
            }
        });

        btn_close_text_color_seekbar_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text_color_seek_layout.setVisibility(View.INVISIBLE);
            }
        });

        btn_done_signature_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normal_background_recourse();
                btn_done_signature.setImageResource(R.drawable.ic_done_hover);
                // Enabling the cache lets getDrawingCache return a snapshot bitmap of what is
                // drawn so far.
                drawingView.setDrawingCacheEnabled(true);
                signature_bitmap = drawingView.getDrawingCache();

                // mkdir creates only the last folder, so the app-named parent must already exist.
                // Otherwise opening the stream fails and the catch shows the failure toast.
                sign_img = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/signature");
                if (!sign_img.exists()) {
                    sign_img.mkdir();
                }

                // The name is fixed, so each save replaces the previous signature; any old file is
                // deleted first.
                String fotoname = "Photo.png";
                File file = new File(sign_img, fotoname);
                if (file.exists()) file.delete();

                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 90 has no effect on the output.
                    signature_bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    // Recorded before flush and close, so if either of those throws, the path
                    // still points at the file even though the failure toast is shown.
                    AppHelper.path = file.toString();
                    out.flush();
                    out.close();
                    Toast.makeText(getApplicationContext(), "Saved to your folder", Toast.LENGTH_SHORT).show();
                    // Only the visibility of the editor's image_one view is changed here.
                    EditActivity.image_one.setVisibility(View.VISIBLE);
                    finish();
                    // finish() does not end this method, so the cache is still disabled. On the
                    // failure path the cache stays enabled.
                    drawingView.setDrawingCacheEnabled(false);
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Signature not saved", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Resets all four toolbar icons to their plain versions so that only one is highlighted at a
     * time.
     */
    public void normal_background_recourse() {
        btn_pen_thickness.setImageResource(R.drawable.ic_signature_size);
        btn_pen_color.setImageResource(R.drawable.ic_color);
        btn_clean_drawingview.setImageResource(R.drawable.ic_eraser);
        btn_done_signature.setImageResource(R.drawable.ic_done);
    }
}
