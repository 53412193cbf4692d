/*
 * The editing screen, where watermarks are placed over the picked picture. Toolbar buttons open
 * either a horizontal list of fonts and watermarks or one of four seek-bar panels, and only one of
 * these is shown at a time. The seek bars change opacity, rotation, size and shadow of image_two.
 * The shadow is always redrawn from AppHelper.selected_bitmap, so effects never stack. Touching a
 * watermark drags it. Saving captures edit_frame as a PNG, hands its path to DeleteWatermark and
 * closes this screen.
 */
package com.dm.apps.watermark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dm.apps.watermark.Adapter.FontAdapter;
import com.dm.apps.watermark.Adapter.WatermarkAdapter;
import com.dm.apps.watermark.Adapter.YourWatermarkListAdapter;
import com.dm.apps.watermark.SQLite.DatabaseHandler;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Puts watermarks on the picture in AppHelper.bitmap: a text (text_one), a signature
 * (image_one), a built-in or saved watermark (image_two) and your watermark (image_three), each
 * dragged into place. Save writes the whole frame as a PNG into the app's folder.
 */
public class EditActivity extends Activity implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    /**
     * The adapters and the signature screen write these views directly.
     */
    public static TextView text_one;
    public static ImageView image_one, image_two, image_three;
    /**
     * The image-tool buttons, static so their visibility can be changed from outside this class.
     */
    public static RelativeLayout btn_img_opacity_relative, btn_img_rotation_relative, btn_img_size_relative, btn_img_shadow_relative;

    RelativeLayout edit_frame, edit_list_layout, crop_image_opacity_seek_layout, crop_img_rotation_seek_layout,
            crop_img_zoom_seek_layout, crop_img_shadow_seek_layout;
    RecyclerView edit_list_recyclerview;
    SeekBar crop_img_shadow_seekbar_radius, crop_img_shadow_seekbar_x, crop_img_shadow_seekbar_y;
    ColorSeekBar crop_img_shadow_seekbar_color;
    Animation slide_down, slide_up;
    /**
     * Starts as the accent colour until the colour bar is moved.
     */
    int shadow_color;
    /**
     * Offset from the finger's screen position to the dragged view's position, taken at the press.
     */
    float dX, dY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit);

        text_one = findViewById(R.id.text_one);
        image_one = findViewById(R.id.image_one);
        image_two = findViewById(R.id.image_two);
        image_three = findViewById(R.id.image_three);
        btn_img_opacity_relative = findViewById(R.id.btn_img_opacity_relative);
        btn_img_rotation_relative = findViewById(R.id.btn_img_rotation_relative);
        btn_img_size_relative = findViewById(R.id.btn_img_size_relative);
        btn_img_shadow_relative = findViewById(R.id.btn_img_shadow_relative);
        edit_frame = findViewById(R.id.edit_frame);
        edit_list_layout = findViewById(R.id.edit_list_layout);
        edit_list_recyclerview = findViewById(R.id.edit_list_recyclerview);
        crop_image_opacity_seek_layout = findViewById(R.id.crop_image_opacity_seek_layout);
        crop_img_rotation_seek_layout = findViewById(R.id.crop_img_rotation_seek_layout);
        crop_img_zoom_seek_layout = findViewById(R.id.crop_img_zoom_seek_layout);
        crop_img_shadow_seek_layout = findViewById(R.id.crop_img_shadow_seek_layout);
        crop_img_shadow_seekbar_radius = findViewById(R.id.crop_img_shadow_seekbar_radius);
        crop_img_shadow_seekbar_x = findViewById(R.id.crop_img_shadow_seekbar_x);
        crop_img_shadow_seekbar_y = findViewById(R.id.crop_img_shadow_seekbar_y);
        crop_img_shadow_seekbar_color = findViewById(R.id.crop_img_shadow_seekbar_color);

        ((ImageView) findViewById(R.id.edit_image)).setImageBitmap(AppHelper.bitmap);
        edit_list_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        shadow_color = getResources().getColor(R.color.accent);

        // Every toolbar and close button goes to onClick; the close buttons have no case of their
        // own and fall to its default.
        int[] buttons = {R.id.btn_text_relative, R.id.btn_font_relative, R.id.btn_watermark_relative, R.id.btn_saved_relative,
                R.id.btn_your_watermark_relative, R.id.btn_signature_relative, R.id.btn_save_relative, R.id.btn_img_opacity_relative,
                R.id.btn_img_rotation_relative, R.id.btn_img_size_relative, R.id.btn_img_shadow_relative,
                R.id.btn_close_edit_list_relative, R.id.btn_close_crop_image_opacity_seekbar_relative,
                R.id.btn_close_crop_img_rotation_seekbar_relative, R.id.btn_close_crop_img_zoom_seekbar_relative,
                R.id.btn_close_crop_img_shadow_seekbar_relative};
        for (int button : buttons) {
            findViewById(button).setOnClickListener(this);
        }
        text_one.setOnTouchListener(this);
        image_one.setOnTouchListener(this);
        image_two.setOnTouchListener(this);
        image_three.setOnTouchListener(this);

        // The three shadow bars fall to the default case of onProgressChanged and redraw the
        // shadow.
        int[] seekbars = {R.id.crop_image_opacity_seekbar, R.id.crop_img_rotation_Seekbar, R.id.crop_img_zoom_Seekbar,
                R.id.crop_img_shadow_seekbar_radius, R.id.crop_img_shadow_seekbar_x, R.id.crop_img_shadow_seekbar_y};
        for (int seekbar : seekbars) {
            ((SeekBar) findViewById(seekbar)).setOnSeekBarChangeListener(this);
        }
        // Gives the colour bar 100 positions and an alpha bar, so the shadow colour can also be
        // translucent.
        crop_img_shadow_seekbar_color.setMaxPosition(100);
        crop_img_shadow_seekbar_color.setShowAlphaBar(true);
        crop_img_shadow_seekbar_color.setThumbHeight(30);
        crop_img_shadow_seekbar_color.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // Redraws at once, so the shadow follows the colour while the bar moves.
                shadow_color = crop_img_shadow_seekbar_color.getColor();
                image_two_shadow();
            }
        });
    }

    /**
     * After the signature screen, shows the PNG it saved at AppHelper.path.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (HomeActivity.drawing_Activity) {
            // Decoded again on every resume while the flag stays set.
            image_one.setImageBitmap(BitmapFactory.decodeFile(AppHelper.path));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_text_relative:
                normal_layout();
                // Hides any open panel before the text is added.
                CreateTextWatermarkActivity.add_textview(this, text_one);
                break;
            case R.id.btn_font_relative:
                // Starts empty, so a failed asset listing shows an empty font list.
                String[] fontlist = new String[0];
                try {
                    fontlist = getAssets().list("Fonts");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                show_list(new FontAdapter(this, fontlist));
                break;
            case R.id.btn_watermark_relative:
                // The three built-in watermarks are decoded again on each tap.
                Bitmap[] watermarks = {BitmapFactory.decodeResource(getResources(), R.drawable.watermark_one),
                        BitmapFactory.decodeResource(getResources(), R.drawable.watermark_two),
                        BitmapFactory.decodeResource(getResources(), R.drawable.watermark_three)};
                show_list(new WatermarkAdapter(this, this, watermarks));
                break;
            case R.id.btn_saved_relative:
                // Set before the saved list opens; HomeActivity sets it false when its own button
                // opens the saved watermarks.
                HomeActivity.add_your_watermark = true;
                show_list(new YourWatermarkListAdapter(this, this, new DatabaseHandler(this).getAllWatermark()));
                break;
            case R.id.btn_your_watermark_relative:
                HomeActivity.add_your_watermark = true;
                startActivity(new Intent(this, YourWatermarkActivity.class));
                break;
            case R.id.btn_signature_relative:
                startActivity(new Intent(this, DrawingActivity.class));
                break;
            case R.id.btn_save_relative:
                save();
                break;
            case R.id.btn_img_opacity_relative:
                show_panel(crop_image_opacity_seek_layout);
                break;
            case R.id.btn_img_rotation_relative:
                show_panel(crop_img_rotation_seek_layout);
                break;
            case R.id.btn_img_size_relative:
                show_panel(crop_img_zoom_seek_layout);
                break;
            case R.id.btn_img_shadow_relative:
                show_panel(crop_img_shadow_seek_layout);
                break;
            default:
                // A close button: its panel holds the LinearLayout that holds the button.
                View panel = (View) v.getParent().getParent();
                // Slides the panel down, then hides it.
                panel.startAnimation(slide_down);
                panel.setVisibility(View.INVISIBLE);
        }
    }

    public void show_list(RecyclerView.Adapter adapter) {
        edit_list_recyclerview.setAdapter(adapter);
        // show_panel hides every other panel first, so the list replaces whatever was open.
        show_panel(edit_list_layout);
    }

    public void show_panel(View panel) {
        // Keeps at most one panel visible.
        normal_layout();
        panel.startAnimation(slide_up);
        panel.setVisibility(View.VISIBLE);
    }

    public void normal_layout() {
        // INVISIBLE rather than GONE, so the layout keeps their space.
        edit_list_layout.setVisibility(View.INVISIBLE);
        crop_image_opacity_seek_layout.setVisibility(View.INVISIBLE);
        crop_img_rotation_seek_layout.setVisibility(View.INVISIBLE);
        crop_img_zoom_seek_layout.setVisibility(View.INVISIBLE);
        crop_img_shadow_seek_layout.setVisibility(View.INVISIBLE);
    }

    /**
     * Opacity is scaled to 0..1, rotation is in degrees, and zoom progress 10 doubles the size.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Handles every change, whether made by the user or by code, because fromUser is not
        // checked.
        switch (seekBar.getId()) {
            case R.id.crop_image_opacity_seekbar:
                // For example, progress 50 of a maximum of 100 gives alpha 0.5.
                image_two.setAlpha((float) progress / seekBar.getMax());
                break;
            case R.id.crop_img_rotation_Seekbar:
                // Progress 90 turns the watermark a quarter turn clockwise.
                image_two.setRotation(progress);
                break;
            case R.id.crop_img_zoom_Seekbar:
                // Progress 0 leaves the size unchanged, and 5 gives 1.5 times.
                image_two.setScaleX(1 + progress / 10f);
                image_two.setScaleY(1 + progress / 10f);
                break;
            default:
                image_two_shadow();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Redraws the chosen watermark with the shadow panel's values; a radius of 0 shows it plain.
     */
    public void image_two_shadow() {
        // Reads all three shadow bars each time, so a change on one bar keeps the others' values.
        int radius = crop_img_shadow_seekbar_radius.getProgress();
        if (radius >= 1) {
            // Built from selected_bitmap, not the image now shown, so a new shadow replaces the
            // old one instead of adding to it, sized to image_two's current bounds.
            image_two.setImageBitmap(CreateSimpleCropActivity.createBitmapShadow(AppHelper.selected_bitmap, image_two.getHeight(),
                    image_two.getWidth(), shadow_color, radius, crop_img_shadow_seekbar_x.getProgress(), crop_img_shadow_seekbar_y.getProgress()));
        } else {
            image_two.setImageBitmap(AppHelper.selected_bitmap);
        }
    }

    /**
     * Drags the touched view, keeping the grabbed spot under the finger.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // For example, a view at x=100 pressed at raw x=300 gives dX=-200.
                dX = v.getX() - event.getRawX();
                dY = v.getY() - event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Continuing the example, a finger at raw x=350 puts the view at x=150; duration 0
                // makes it jump there with no easing.
                v.animate().x(event.getRawX() + dX).y(event.getRawY() + dY).setDuration(0).start();
                break;
            default:
                // Lift and other actions are not consumed.
                return false;
        }
        return true;
    }

    /**
     * Writes the frame as a PNG into the app's folder, then shows it in DeleteWatermark.
     */
    public void save() {
        // Closes any open panel before the capture.
        normal_layout();
        // The millisecond timestamp keeps names apart; the folder is the one HomeActivity creates,
        // and if it is missing the stream open throws and nothing is saved.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name),
                "Watermark_" + System.currentTimeMillis() + ".png");
        // The drawing cache is what getDrawingCache returns below; it is switched off again in the
        // finally block, even after a failure.
        edit_frame.setDrawingCacheEnabled(true);
        try {
            FileOutputStream out = new FileOutputStream(file);
            edit_frame.getDrawingCache().compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure the screen stays open and nothing further happens.
            return;
        } finally {
            edit_frame.setDrawingCacheEnabled(false);
        }
        // Makes back on DeleteWatermark return to the home screen.
        AppHelper.edit_activity_preview = true;
        Intent intent = new Intent(this, DeleteWatermark.class);
        intent.putExtra("picture", file.getPath());
        startActivity(intent);
        finish();
    }
}
