/*
 * Lets the user place one image, read from the static AppHelper.bitmap, on screen and adjust it by
 * dragging it and by changing its opacity, rotation, zoom and a coloured drop shadow, then save it
 * as a watermark. onCreate binds the views in find_ID. It then calls click_Touch, which wires the
 * tool buttons and calls seekbar_move_touch for the drag and slider listeners, so find_ID must run
 * first. Each tool button slides up its own slider panel after hiding the others. Opacity,
 * rotation and zoom change only view properties, while the shadow controls rebuild a fresh bitmap
 * through createBitmapShadow from the unchanged source. The done button captures the layout into
 * PNG bytes, stores them with a timestamp through DatabaseHandler and moves on to
 * YourWatermarkActivity.
 */
package com.dm.apps.watermark;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.dm.apps.watermark.Classes.Watermark_item;
import com.dm.apps.watermark.SQLite.DatabaseHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Registers itself as the click listener for every tool, close and done button, so onClick
 * dispatches on the view id.
 */
public class CreateSimpleCropActivity extends Activity implements View.OnClickListener{

    ImageView compositeImageView;
    RelativeLayout btn_crop_img_opacity_relative, btn_crop_img_rotation_relative, btn_crop_img_size_relative,btn_crop_img_shadow_relative,btn_done_crop_img_relative;
    RelativeLayout crop_image_opacity_seek_layout, btn_close_crop_image_opacity_seekbar_relative, crop_img_rotation_seek_layout
            , btn_close_crop_img_rotation_seekbar_relative, crop_img_zoom_seek_layout, btn_close_crop_img_zoom_seekbar_relative
            , crop_img_shadow_seek_layout, btn_close_crop_img_shadow_seekbar_relative;
    SeekBar crop_image_opacity_seekbar,crop_img_rotation_Seekbar,crop_img_zoom_Seekbar
    ,crop_img_shadow_seekbar_radius, crop_img_shadow_seekbar_y, crop_img_shadow_seekbar_x;
    ColorSeekBar crop_img_shadow_seekbar_color;
    /**
     * Shadow settings shared by all the shadow listeners; each rebuild reads all four, so changing
     * one control keeps the last values of the others. Radius starts at 1, so moving the x or y
     * slider before the radius slider already draws a shadow.
     */
    int shadow_radius = 1,shadow_x = 1, shadow_y = 1, shadow_color;

    /**
     * Last progress read from the opacity, rotation and zoom sliders, written in their listeners.
     */
    int crop_img_opacity_progress, crop_rotation, crop_zoom;
    Animation slide_down, slide_up;
    /**
     * Offset from the finger's raw screen position to the view's top-left corner, captured on
     * ACTION_DOWN and reused on every ACTION_MOVE.
     */
    float dX, dY;
    DatabaseHandler databaseHandler;
    /**
     * Holds the drawing-cache bitmap from the last capture in take_watermak.
     */
    Bitmap saved_img_simple;
    AdView admob_banner_view;
    AdRequest banner_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_crop_image);
        // Sets the default shadow colour before any listener exists, so a shadow drawn from the x
        // or y sliders before the colour bar is touched uses the accent colour.
        shadow_color = getResources().getColor(R.color.accent);
        // Order matters: click_Touch attaches listeners to the views found here and would hit null
        // fields if it ran first.
        find_ID();
        click_Touch();
        LoadAd();
    }

    public void find_ID() {
        compositeImageView = findViewById(R.id.croping_image);
        // Shows the shared source bitmap unmodified; every shadow rebuild starts again from this
        // same bitmap, so shadows never stack on each other.
        compositeImageView.setImageBitmap(AppHelper.bitmap);
        btn_crop_img_opacity_relative = findViewById(R.id.btn_crop_img_opacity_relative);
        btn_crop_img_rotation_relative = findViewById(R.id.btn_crop_img_rotation_relative);
        btn_crop_img_size_relative = findViewById(R.id.btn_crop_img_size_relative);
        btn_crop_img_shadow_relative = findViewById(R.id.btn_crop_img_shadow_relative);
        btn_done_crop_img_relative = findViewById(R.id.btn_done_crop_img_relative);

        crop_image_opacity_seek_layout = findViewById(R.id.crop_image_opacity_seek_layout);
        crop_image_opacity_seekbar = findViewById(R.id.crop_image_opacity_seekbar);
        btn_close_crop_image_opacity_seekbar_relative = findViewById(R.id.btn_close_crop_image_opacity_seekbar_relative);

        crop_img_rotation_seek_layout = findViewById(R.id.crop_img_rotation_seek_layout);
        crop_img_rotation_Seekbar = findViewById(R.id.crop_img_rotation_Seekbar);
        btn_close_crop_img_rotation_seekbar_relative = findViewById(R.id.btn_close_crop_img_rotation_seekbar_relative);

        crop_img_zoom_seek_layout = findViewById(R.id.crop_img_zoom_seek_layout);
        crop_img_zoom_Seekbar = findViewById(R.id.crop_img_zoom_Seekbar);
        btn_close_crop_img_zoom_seekbar_relative = findViewById(R.id.btn_close_crop_img_zoom_seekbar_relative);

        crop_img_shadow_seek_layout = findViewById(R.id.crop_img_shadow_seek_layout);
        crop_img_shadow_seekbar_radius = findViewById(R.id.crop_img_shadow_seekbar_radius);
        crop_img_shadow_seekbar_x = findViewById(R.id.crop_img_shadow_seekbar_x);
        crop_img_shadow_seekbar_y = findViewById(R.id.crop_img_shadow_seekbar_y);
        crop_img_shadow_seekbar_color = findViewById(R.id.crop_img_shadow_seekbar_color);
        btn_close_crop_img_shadow_seekbar_relative = findViewById(R.id.btn_close_crop_img_shadow_seekbar_relative);

        // Gives the colour bar 100 positions and an alpha bar, so the shadow colour can be
        // translucent.
        crop_img_shadow_seekbar_color.setMaxPosition(100);
        crop_img_shadow_seekbar_color.setShowAlphaBar(true);
        crop_img_shadow_seekbar_color.setThumbHeight(30);

        databaseHandler = new DatabaseHandler(this);

    }

    public void click_Touch(){

        // Both animations are loaded once here and reused for every panel opening and closing.
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_down);
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.slide_up);

        btn_crop_img_opacity_relative.setOnClickListener(this);
        btn_crop_img_rotation_relative.setOnClickListener(this);
        btn_crop_img_size_relative.setOnClickListener(this);
        btn_crop_img_shadow_relative.setOnClickListener(this);
        btn_done_crop_img_relative.setOnClickListener(this);
        btn_close_crop_image_opacity_seekbar_relative.setOnClickListener(this);
        btn_close_crop_img_rotation_seekbar_relative.setOnClickListener(this);
        btn_close_crop_img_zoom_seekbar_relative.setOnClickListener(this);
        btn_close_crop_img_shadow_seekbar_relative.setOnClickListener(this);
        seekbar_move_touch();
    }

    public void seekbar_move_touch(){
        compositeImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // Stores how far the view's corner is from the finger so the drag keeps
                        // the point that was grabbed: a view at x=100 touched at rawX=250 gives
                        // dX=-150.
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Moves the view so the grabbed point follows the finger; rawX 300 gives x
                        // = 300 - 150 = 150. A zero-duration animation sets the position at once.
                        v.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;

                    default:
                        // Other actions, such as ACTION_UP, are not consumed.
                        return false;
                }
                return true;
            }
        });

        //opacity seekbar image


        crop_image_opacity_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                crop_img_opacity_progress = crop_image_opacity_seekbar.getProgress();
                // Alpha is progress divided by the bar's max, giving a range of 0 to 1; with max
                // 100, progress 40 gives 0.4.
                compositeImageView.setAlpha(crop_img_opacity_progress / (float) crop_image_opacity_seekbar.getMax());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        crop_img_rotation_Seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                crop_rotation = crop_img_rotation_Seekbar.getProgress();
                // Progress is used directly as degrees of rotation about the view's pivot.
                compositeImageView.setRotation(crop_rotation);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        crop_img_zoom_Seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                crop_zoom = crop_img_zoom_Seekbar.getProgress();
                // Maps progress to a scale of 1 + progress/10, so progress 0 keeps the laid-out
                // size and 5 gives 1.5; the view is never scaled below 1.
                float x = (float) crop_zoom/10;
                float y = x+1;
                compositeImageView.setScaleX(y);
                compositeImageView.setScaleY(y);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });



        crop_img_shadow_seekbar_radius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The radius is read only when the thumb is released, not on every step as the
                // offsets and colour are, so the blur is rebuilt once per radius drag. Radius 0
                // shows the plain source bitmap instead of a shadow.
                shadow_radius = crop_img_shadow_seekbar_radius.getProgress();
                Bitmap bitmap = AppHelper.bitmap;
                if (shadow_radius >= 1) {
                    // The view's current size sets the size of the shadow bitmap, so the view must
                    // already be laid out, because Bitmap.createBitmap rejects a zero width or
                    // height. Height is passed before width to match the parameter order.
                    compositeImageView.setImageBitmap(createBitmapShadow(bitmap, compositeImageView.getHeight(), compositeImageView.getWidth(), shadow_color, shadow_radius, shadow_x, shadow_y));
                }else {
                    compositeImageView.setImageBitmap(AppHelper.bitmap);
                }
            }
        });


        crop_img_shadow_seekbar_x.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each offset step rebuilds the shadow at once from the source bitmap, using the
                // stored radius and colour.
                shadow_x = crop_img_shadow_seekbar_x.getProgress();
                Bitmap bitmap = AppHelper.bitmap;
                if (shadow_radius >= 1) {
                    compositeImageView.setImageBitmap(createBitmapShadow(bitmap, compositeImageView.getHeight(), compositeImageView.getWidth(), shadow_color, shadow_radius, shadow_x, shadow_y));
                }else {
                    compositeImageView.setImageBitmap(AppHelper.bitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        crop_img_shadow_seekbar_y.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Same rebuild as for the x offset, with the vertical offset changed instead.
                shadow_y = crop_img_shadow_seekbar_y.getProgress();
                Bitmap bitmap = AppHelper.bitmap;
                if (shadow_radius >= 1) {
                    compositeImageView.setImageBitmap(createBitmapShadow(bitmap, compositeImageView.getHeight(), compositeImageView.getWidth(), shadow_color, shadow_radius, shadow_x, shadow_y));
                }else {
                    compositeImageView.setImageBitmap(AppHelper.bitmap);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        crop_img_shadow_seekbar_color.setOnInitDoneListener(new ColorSeekBar.OnInitDoneListener() {
            @Override
            public void done() {
            }
        });
        crop_img_shadow_seekbar_color.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                Bitmap bitmap = AppHelper.bitmap;
                // Reads the colour from the bar rather than from the callback's color argument,
                // then rebuilds with the same radius and offsets; radius 0 still shows the plain
                // bitmap.
                shadow_color = crop_img_shadow_seekbar_color.getColor();
                Log.e("progress :: ", String.valueOf(shadow_color));
                compositeImageView.setImageBitmap(shadow_radius >= 1 ? createBitmapShadow(bitmap, compositeImageView.getHeight(), compositeImageView.getWidth(), shadow_color, shadow_radius, shadow_x, shadow_y) : bitmap);
            }
        });

    }

    /**
     * Builds a new ARGB bitmap of dstWidth by dstHeight that holds bm scaled to fit and centred,
     * with a blurred shadow of the given colour behind it, shifted by dx and dy; bm is only read.
     * The fit area is shrunk by the offset so the shifted copy stays inside the output: bm 200x100
     * into 400x400 with offset 10 fits into 390x390 at scale min(390/200, 390/100) = 1.95, giving
     * 390x195 placed at y 97.5, with the shadow copy at x 10, y 107.5.
     */
    public static Bitmap createBitmapShadow(final Bitmap bm, final int dstHeight, final int dstWidth,
                                            int color, int size, float dx, float dy) {
        // Create an alpha-only mask bitmap that will hold the shadow shape
        Bitmap mask = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ALPHA_8);
        Matrix scaleToFit = new Matrix();
        RectF src = new RectF(0, 0, bm.getWidth(), bm.getHeight());
        RectF dst = new RectF(0, 0, dstWidth - dx, dstHeight - dy);
        // Note that we use ScaleToFit.CENTER to scale the original src
        // appropriately
        scaleToFit.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        // The drop shadow matrix is the fitting matrix shifted by the offset
        Matrix dropShadow = new Matrix(scaleToFit);
        dropShadow.postTranslate(dx, dy);

        // Create canvas to draw on mask
        Canvas maskCanvas = new Canvas(mask);
        Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Paint the original source
        maskCanvas.drawBitmap(bm, scaleToFit, paint1);

        // Change mode of paint to SRC_OUT to clear the original src and then
        // paint the
        // masked dropShadow onto the mask
        paint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // With SRC_OUT, each pixel keeps the shifted copy only where the unshifted image left no
        // coverage and clears everything else, so the mask ends as the shadow silhouette minus the
        // area the image itself will cover.
        maskCanvas.drawBitmap(bm, dropShadow, paint1);
        // BlurMaskFilter needs a radius above 0; the callers in this class only reach here with a
        // size of at least 1.
        BlurMaskFilter filter = new BlurMaskFilter(size,
                BlurMaskFilter.Blur.NORMAL);
        // Reset drops the SRC_OUT mode so the blur pass draws normally.
        paint1.reset();
        paint1.setAntiAlias(true);
        paint1.setColor(color);
        paint1.setMaskFilter(filter);
        paint1.setFilterBitmap(true);

        // Create a new bitmap to hold the blurred result
        Bitmap ret = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas retCanvas = new Canvas(ret);
        // Draw result after the previous blur with bm on it
        retCanvas.drawBitmap(mask, 0, 0, paint1);
        // The original is drawn on top with the unshifted matrix, covering the inner edge of the
        // blurred shadow.
        retCanvas.drawBitmap(bm, scaleToFit, null);
        // The mask is needed only while drawing and is freed at once; ret is the only bitmap
        // returned to the caller.
        mask.recycle();

        return ret;
    }

    @Override
    public void onClick(View v) {
        // Each tool button first hides every panel, so at most one slider panel is open at a time;
        // close buttons hide only their own panel.
        switch (v.getId()) {
    case R.id.btn_crop_img_opacity_relative:
            normal_layout();
            crop_image_opacity_seek_layout.startAnimation(slide_up);
            crop_image_opacity_seek_layout.setVisibility(View.VISIBLE);

        break;

    case R.id.btn_crop_img_rotation_relative:
            normal_layout();
            crop_img_rotation_seek_layout.startAnimation(slide_up);
            crop_img_rotation_seek_layout.setVisibility(View.VISIBLE);
        break;

    case R.id.btn_crop_img_size_relative:
        normal_layout();
        crop_img_zoom_seek_layout.startAnimation(slide_up);
        crop_img_zoom_seek_layout.setVisibility(View.VISIBLE);

        break;

    case R.id.btn_crop_img_shadow_relative:
        normal_layout();
        crop_img_shadow_seek_layout.startAnimation(slide_up);
        crop_img_shadow_seek_layout.setVisibility(View.VISIBLE);
        break;


            case R.id.btn_close_crop_image_opacity_seekbar_relative:
                crop_image_opacity_seek_layout.startAnimation(slide_down);
                crop_image_opacity_seek_layout.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_close_crop_img_rotation_seekbar_relative:
                crop_img_rotation_seek_layout.startAnimation(slide_down);
                crop_img_rotation_seek_layout.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_close_crop_img_zoom_seekbar_relative:
                crop_img_zoom_seek_layout.startAnimation(slide_down);
                crop_img_zoom_seek_layout.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_close_crop_img_shadow_seekbar_relative:
                crop_img_shadow_seek_layout.startAnimation(slide_down);
                crop_img_shadow_seek_layout.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_done_crop_img_relative:
                // Panels are hidden before the capture, and take_watermak then saves and leaves
                // the activity.
                normal_layout();
                take_watermak();
                break;
        }

    }

    /**
     * Hides all four slider panels at once, without animation.
     */
    public void normal_layout(){
        crop_image_opacity_seek_layout.setVisibility(View.INVISIBLE);
        crop_img_rotation_seek_layout.setVisibility(View.INVISIBLE);
        crop_img_zoom_seek_layout.setVisibility(View.INVISIBLE);
        crop_img_shadow_seek_layout.setVisibility(View.INVISIBLE);

    }

    /**
     * Renders crop_image_layout through the drawing cache, stores it as PNG bytes with the current
     * date, then opens the watermark list.
     */
    public void take_watermak(){

        View crop_image_layout = findViewById(R.id.crop_image_layout);
        crop_image_layout.setDrawingCacheEnabled(true);
        // Captures the image view's frame, so the view's rotation, zoom and opacity are kept.
        saved_img_simple = crop_image_layout.getDrawingCache();
        Watermark_item watermark_items = new Watermark_item();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Compresses before the cache is disabled, while the cache bitmap is still held. PNG is
        // lossless, so the quality argument of 100 has no effect.
        saved_img_simple.compress(Bitmap.CompressFormat.PNG, 100, bos);
        crop_image_layout.setDrawingCacheEnabled(false);
        byte[] bArray = bos.toByteArray();
        // The date string uses the device's default locale for the day and month names.
        DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm:ss");
        String date = df.format(Calendar.getInstance().getTime());
        watermark_items.current_date = date;
        watermark_items.watremark_image = bArray;
        // Stores the image bytes and the date as a new entry through DatabaseHandler.
        databaseHandler.addWatermark(watermark_items);
        Toast.makeText(this, "your watermark is save in list...",Toast.LENGTH_SHORT).show();
        Intent serviceIntent = new Intent(CreateSimpleCropActivity.this, YourWatermarkActivity.class);
        startActivity(serviceIntent);
        // Finishing removes this editor from the back stack, so pressing back in the list does not
        // return here.
        finish();

    }

    /**
     * Back does not call super: the activity closes only when the dialog's yes button is pressed,
     * and no just dismisses the dialog, leaving all edits in place.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(CreateSimpleCropActivity.this,R.style.TransparentBackground);
        dialog.setContentView(R.layout.dilog_exit_watermark);
        ImageView btn_yes = dialog.findViewById(R.id.btn_yes);

        ImageView btn_no = dialog.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CreateSimpleCropActivity.this.finish();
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
     * Loads a banner into the banner_ad view with a default request; it runs last in onCreate,
     * after the views and listeners are set up.
     */
    private void LoadAd() {
        admob_banner_view = findViewById(R.id.banner_ad);
        banner_adRequest = new AdRequest.Builder().build();
        admob_banner_view.loadAd(banner_adRequest);
    }

}
