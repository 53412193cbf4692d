/*
 * Cuts a shape out of a source bitmap along a traced outline, then lets the user move, fade,
 * rotate, zoom and shadow the result before saving it as a watermark. onCreate binds views,
 * composes the cut-out into AppHelper.resulting_bitmap, wires the listeners and loads a banner ad,
 * and the later steps depend on the views bound first. Opacity, rotation, zoom and dragging change
 * only the ImageView's display properties. Shadow controls replace its bitmap with a newly
 * rendered shadowed copy of resulting_bitmap. Tapping done captures the enclosing layout's
 * drawing, stores it as PNG bytes with a timestamp through DatabaseHandler and opens the list
 * screen.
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
import android.graphics.Path;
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

import com.dm.apps.watermark.Classes.SomeView;
import com.dm.apps.watermark.Classes.Watermark_item;
import com.dm.apps.watermark.SQLite.DatabaseHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CreateFreeCropActivity extends Activity implements View.OnClickListener{

    ImageView compositeImageView;

    RelativeLayout btn_crop_img_opacity_relative,btn_crop_img_rotation_relative,btn_crop_img_size_relative,btn_crop_img_shadow_relative,btn_done_crop_img_relative;

    RelativeLayout crop_image_opacity_seek_layout,btn_close_crop_image_opacity_seekbar_relative;
    RelativeLayout crop_img_rotation_seek_layout,btn_close_crop_img_rotation_seekbar_relative;
    RelativeLayout crop_img_zoom_seek_layout,btn_close_crop_img_zoom_seekbar_relative;
    RelativeLayout crop_img_shadow_seek_layout,btn_close_crop_img_shadow_seekbar_relative;

    SeekBar crop_image_opacity_seekbar,crop_img_rotation_Seekbar,crop_img_zoom_Seekbar,crop_img_shadow_seekbar_radius,crop_img_shadow_seekbar_x,crop_img_shadow_seekbar_y;

    ColorSeekBar crop_img_shadow_seekbar_color;

    Animation slide_down,slide_up;

    /**
     * Latest opacity slider value; it is stored but only the view's alpha uses it.
     */
    int crop_img_opacity_progress;
    /**
     * Rotation in degrees, taken directly from its slider, and the raw zoom slider value.
     */
    int crop_rotation,crop_zoom;

    /**
     * These start at 1, so moving the x or y slider before the radius slider already draws a
     * shadow with a 1-pixel blur. A radius of 0 turns the shadow off.
     */
    int shadow_radius=1,shadow_x=1,shadow_y=1;

    /**
     * Set to the accent color in onCreate and replaced by the color bar's value whenever it
     * changes.
     */
    int shadow_color;

    DatabaseHandler databaseHandler;

    /**
     * Bitmap captured from the layout's drawing cache when the user taps done.
     */
    Bitmap saved_img_free;

    AdRequest banner_adRequest;
    AdView admob_banner_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        // This default is needed because the shadow sliders can render a shadow before the color
        // bar ever reports a color.
        shadow_color = getResources().getColor(R.color.accent);

        // The order matters: set_crop_image and click_Touch use the views that find_ID looks up.
        find_ID();

        set_crop_image();

        click_Touch();

        LoadAd();
    }

    public void find_ID()
    {
        //------------------------- Countext --------------------------------------//

        compositeImageView = findViewById(R.id.croping_image);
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

        // Sets up the shadow color picker with 100 bar positions, an alpha bar so the shadow can
        // be translucent, and a thumb height of 30.
        crop_img_shadow_seekbar_color.setMaxPosition(100);
        crop_img_shadow_seekbar_color.setShowAlphaBar(true);
        crop_img_shadow_seekbar_color.setThumbHeight(30);

        //------------------------- Database --------------------------------------//

        databaseHandler = new DatabaseHandler(this);

    }

    /**
     * When true the inside of the outline is kept, and when false the outside is kept. It stays
     * false if the intent carries no extras.
     */
    boolean crop;

    public void set_crop_image()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null)
        {
            crop = bundle.getBoolean("crop");
        }

        // The result takes its size from the other screen's imageWidth and imageHeight. The source
        // is drawn at 0,0 without scaling, so any part beyond that size is clipped.
        Bitmap bmOverlay = AppHelper.free_crop_bitmap;
        Bitmap resultingImage = Bitmap.createBitmap(CreateImageWatermarkActivity.imageWidth,CreateImageWatermarkActivity.imageHeight,bmOverlay.getConfig());
        Canvas canvas = new Canvas(resultingImage);

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        // The path starts at the first point. If there are no points, nothing is drawn: SRC_IN
        // then leaves a fully transparent result, and SRC_OUT keeps the whole bitmap.
        Path path = new Path();
        // The first point gets both moveTo and lineTo, which only adds a zero-length segment. With
        // the Paint's default FILL style, the fill closes the outline back to the first point. For
        // example, the points (10,10), (100,10) and (50,80) fill a triangle.
        for (int i = 0; i < SomeView.points.size(); i++) {
            if (i == 0) path.moveTo(SomeView.points.get(i).x,SomeView.points.get(i).y);
            path.lineTo(SomeView.points.get(i).x,SomeView.points.get(i).y);
        }
        // The fill uses the default opaque black, so inside the shape the canvas now has full
        // alpha and outside it has none. Anti-aliasing leaves partial alpha along the edge.
        canvas.drawPath(path, paint);
        // SRC_IN keeps source pixels only where the canvas already has alpha, which is inside the
        // shape. SRC_OUT keeps them only where it has none, which is outside. The transfer mode
        // must be set after drawPath, because it applies only to the later drawBitmap.
        if (crop){
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        }

        canvas.drawBitmap(bmOverlay, 0, 0, paint);

        // The shadow listeners always rebuild from this unshadowed copy, so repeated slider moves
        // never stack shadows on shadows.
        AppHelper.resulting_bitmap=resultingImage;
        compositeImageView.setImageBitmap(resultingImage);

        // Closes the screen that opened this one, through its static reference, so going back from
        // here does not return to it.
        CreateImageWatermarkActivity.createImageWatermarkActivity.finish();

    }

    /**
     * The offset from the finger's raw screen position to the view's position, recorded on touch
     * down.
     */
    float dX,dY;

    public void click_Touch()
    {
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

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

    public void seekbar_move_touch()
    {
        compositeImageView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // For example, with the view at x=100 and the finger at rawX=250, dX is
                        // -150. When the finger moves to 300, the view goes to 150, so the grabbed
                        // point stays under the finger.
                        dX = view.getX() - event.getRawX();
                        dY = view.getY() - event.getRawY();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // setDuration(0) moves the view at once, with no visible animation.
                        view.animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        break;
                    // Lift and other actions are not consumed.
                    default:
                        return false;
                }
                return true;
            }
        });

        crop_image_opacity_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                crop_img_opacity_progress=crop_image_opacity_seekbar.getProgress();
                // View alpha is 0..1, so scale the progress by the seekbar range
                int max=crop_image_opacity_seekbar.getMax();
                // For example, progress 40 with a max of 100 gives alpha 0.4. If the max is 0, the
                // raw progress is passed instead.
                compositeImageView.setAlpha(max>0 ? crop_img_opacity_progress/(float)max : crop_img_opacity_progress);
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
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                crop_rotation=crop_img_rotation_Seekbar.getProgress();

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
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                crop_zoom=crop_img_zoom_Seekbar.getProgress();
                // Each slider step adds a tenth: 0 gives 1.0, 5 gives 1.5 and 20 gives 3.0.
                // Because progress is never negative, the image is never shrunk below its own
                // size.
                float toScale=(1+(crop_zoom/10f));
                compositeImageView.setScaleX(toScale);
                compositeImageView.setScaleY(toScale);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The radius is read only when the drag ends, so the blur is rendered once per drag. The x
        // and y offsets below re-render on every change.
        crop_img_shadow_seekbar_radius.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                shadow_radius=crop_img_shadow_seekbar_radius.getProgress();

                Bitmap org=AppHelper.resulting_bitmap;

                if (shadow_radius>=1){
                    // The view's height and width become the shadow bitmap's size, in the order
                    // the method's signature expects. Both must be positive, because
                    // Bitmap.createBitmap rejects a zero size.
                    compositeImageView.setImageBitmap(
                            createBitmapShadow(org,compositeImageView.getHeight(),compositeImageView.getWidth(),shadow_color,shadow_radius,shadow_x,shadow_y)
                    );
                }else {
                    compositeImageView.setImageBitmap(AppHelper.resulting_bitmap);
                }
            }
        });

        crop_img_shadow_seekbar_x.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                shadow_x=crop_img_shadow_seekbar_x.getProgress();
                Bitmap org=AppHelper.resulting_bitmap;
                // A radius of 0 shows the plain bitmap without a shadow.
                if (shadow_radius>=1) {
                    compositeImageView.setImageBitmap(
                            createBitmapShadow(org,compositeImageView.getHeight(),compositeImageView.getWidth(),shadow_color,shadow_radius,shadow_x,shadow_y)
                    );
                }else {
                    compositeImageView.setImageBitmap(AppHelper.resulting_bitmap);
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
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                shadow_y=crop_img_shadow_seekbar_y.getProgress();
                Bitmap org=AppHelper.resulting_bitmap;
                // A radius of 0 shows the plain bitmap without a shadow.
                if (shadow_radius>=1) {

                    compositeImageView.setImageBitmap(
                            createBitmapShadow(org,compositeImageView.getHeight(),compositeImageView.getWidth(),shadow_color,shadow_radius,shadow_x,shadow_y)
                    );

                }else {
                    compositeImageView.setImageBitmap(AppHelper.resulting_bitmap);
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

        // The shadow is re-rendered with the new color only while the radius is at least 1.
        // Otherwise the plain bitmap is shown.
        crop_img_shadow_seekbar_color.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                Bitmap org=AppHelper.resulting_bitmap;
                shadow_color=crop_img_shadow_seekbar_color.getColor();

                Log.e("progress :: ", String.valueOf(shadow_color));

                compositeImageView.setImageBitmap(shadow_radius>=1 ?
                        createBitmapShadow(org,compositeImageView.getHeight(),compositeImageView.getWidth(),shadow_color,shadow_radius,shadow_x,shadow_y) : org
                );
            }
        });
    }

    /**
     * Returns a new ARGB bitmap of dstWidth by dstHeight holding a blurred, colored shadow with
     * the image drawn on top. The mask is the shifted copy of the image minus the unshifted copy,
     * so the shadow shows only where the offset copy sticks out. When dx and dy are 0 the copies
     * coincide and little is left of the mask.
     */
    public static Bitmap createBitmapShadow(Bitmap bm, int dstHeight, int dstWidth, int color, int size, float dx, float dy) {
        // Create the mask bitmap
        Bitmap output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ALPHA_8);

        // Get the mask from the source bitmap
        Matrix m = new Matrix();
        // The image is fitted, centered, into a target shrunk by dx and dy, which leaves room for
        // the shifted copy. For example, a 200x100 image with a 400x400 target and dx=dy=10 gives
        // scale min(390/200, 390/100) = 1.95. That makes it 390x195, placed 97.5 pixels down.
        m.setRectToRect(new RectF(0, 0, bm.getWidth(), bm.getHeight()), new RectF(0, 0, dstWidth - dx, dstHeight - dy), Matrix.ScaleToFit.CENTER);
        Matrix m2 = new Matrix(m);
        m2.postTranslate(dx, dy);
        Canvas dstCanvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dstCanvas.drawBitmap(bm, m, paint);
        // SRC_OUT keeps the shifted copy's alpha only where the first copy left none, cutting the
        // overlap out of the mask.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        dstCanvas.drawBitmap(bm, m2, paint);
        // The blur radius equals the size argument, which is the radius slider's value.
        BlurMaskFilter filter = new BlurMaskFilter(size, BlurMaskFilter.Blur.NORMAL);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setMaskFilter(filter);
        paint.setFilterBitmap(true);
        Bitmap ret = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
        Canvas retCanvas = new Canvas(ret);
        // Drawing an ALPHA_8 mask with this paint tints it with the shadow color, and the mask
        // filter blurs its edges.
        retCanvas.drawBitmap(output, 0, 0, paint);
        // The image is drawn last with the unshifted matrix, so it sits on top of its own shadow.
        retCanvas.drawBitmap(bm, m, null);
        // Only ret is returned, so the intermediate mask is released right away.
        output.recycle();
        return ret;
    }

    @Override
    public void onClick(View view) {

        // Each open button first hides every panel through normal_layout, so only one panel is
        // visible at a time. Each close button slides its own panel down.
        switch (view.getId()){

            case R.id.btn_close_crop_image_opacity_seekbar_relative:

                crop_image_opacity_seek_layout.startAnimation(slide_down);
                crop_image_opacity_seek_layout.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_close_crop_img_rotation_seekbar_relative:

                crop_img_rotation_seek_layout.startAnimation(slide_down);
                crop_img_rotation_seek_layout.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_close_crop_img_shadow_seekbar_relative:

                crop_img_shadow_seek_layout.startAnimation(slide_down);
                crop_img_shadow_seek_layout.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_close_crop_img_zoom_seekbar_relative:

                crop_img_zoom_seek_layout.startAnimation(slide_down);
                crop_img_zoom_seek_layout.setVisibility(View.INVISIBLE);
                break;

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

            case R.id.btn_crop_img_shadow_relative:

                normal_layout();
                crop_img_shadow_seek_layout.startAnimation(slide_up);
                crop_img_shadow_seek_layout.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_crop_img_size_relative:

                normal_layout();
                crop_img_zoom_seek_layout.startAnimation(slide_up);
                crop_img_zoom_seek_layout.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_done_crop_img_relative:

                // Hides any open panel before the capture and save.
                normal_layout();
                take_watermak();
                break;
        }

    }

    /**
     * Saves the drawing of the image view's frame, which shows the view's rotation, zoom and
     * opacity, as a PNG row in the database, then opens the list screen.
     */
    public void take_watermak(){

        // The drawing cache has to be enabled before getDrawingCache can return the layout's
        // rendered bitmap.
        View crop_image_layout = findViewById(R.id.crop_image_layout);
        crop_image_layout.setDrawingCacheEnabled(true);
        // This bitmap belongs to the frame's drawing cache.
        saved_img_free = crop_image_layout.getDrawingCache();
        // Other screens can reach the captured bitmap through this shared reference.
        AppHelper.final_watermark=saved_img_free;
        Watermark_item watermark_items = new Watermark_item();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The bitmap is compressed while the cache is still enabled, before the next line turns it
        // off. PNG is lossless, so the quality value of 100 has no effect.
        saved_img_free.compress(Bitmap.CompressFormat.PNG, 100, bos);
        crop_image_layout.setDrawingCacheEnabled(false);
        byte[] bArray = bos.toByteArray();
        // The date is stored as a display string in the device's default locale, for example "Mon,
        // 3 Jun 2024, 14:05:09".
        DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm:ss");
        String date = df.format(Calendar.getInstance().getTime());

        watermark_items.watremark_image = bArray;
        watermark_items.current_date = date;
        databaseHandler.addWatermark(watermark_items);

        Toast.makeText(this, "your watermark is save in list...", Toast.LENGTH_SHORT).show();

        // The list screen is started and this one is finished, so back from the list does not
        // return to the editor.
        Intent intent=new Intent(this,YourWatermarkActivity.class);
        startActivity(intent);

        finish();

    }

    /**
     * Hides all four slider panels at once, with no animation.
     */
    public void normal_layout(){
        crop_image_opacity_seek_layout.setVisibility(View.INVISIBLE);
        crop_img_rotation_seek_layout.setVisibility(RelativeLayout.INVISIBLE);
        crop_img_zoom_seek_layout.setVisibility(RelativeLayout.INVISIBLE);
        crop_img_shadow_seek_layout.setVisibility(RelativeLayout.INVISIBLE);
    }

    @Override
    public void onBackPressed() {

        // Back never runs the default behavior here. Only the dialog's yes button closes the
        // screen, and no just dismisses the dialog.
        final Dialog dialog= new Dialog(this,R.style.TransparentBackground);
        dialog.setContentView(R.layout.dilog_exit_watermark);

        ImageView btn_yes= dialog.findViewById(R.id.btn_yes);
        ImageView btn_no= dialog.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Looks up the banner view and requests an ad for it, called last in onCreate.
     */
    private void LoadAd() {
        admob_banner_view = findViewById(R.id.banner_ad);
        banner_adRequest = new AdRequest.Builder().build();
        admob_banner_view.loadAd(banner_adRequest);
    }
}
