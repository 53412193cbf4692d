/*
 * Builds a single text watermark on screen and saves it as a PNG snapshot in the local database.
 * onCreate looks up the views, wires listeners, and then loads a banner ad. Each toolbar button
 * hides every option panel before sliding its own one up, so at most one panel shows at a time.
 * Seek bar listeners restyle the shared add_text view live, and the shadow listeners share four
 * fields because every shadow change reapplies all of them. The done button renders text_layout to
 * a bitmap, stores it with a timestamp through DatabaseHandler, and then replaces this screen with
 * YourWatermarkActivity.
 */
package com.dm.apps.watermark;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dm.apps.watermark.Adapter.FontAdapter;
import com.dm.apps.watermark.Classes.Watermark_item;
import com.dm.apps.watermark.SQLite.DatabaseHandler;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import me.drakeet.materialdialog.MaterialDialog;

/**
 * Deprecation warnings are suppressed for the drawing-cache calls in take_watermak and the
 * getColor(int) lookup in onCreate.
 */
@SuppressWarnings("deprecation")
public class CreateTextWatermarkActivity extends Activity implements View.OnClickListener {

    RelativeLayout text_option_layout, text_size_seek_layout, text_color_seek_layout, font_list_layout, text_opacity_seek_layout,
            text_rotate_seek_layout, btn_add_textview_relative, btn_text_color_relative, btn_text_size_relative, btn_close_text_color_seekbar_relative,
            btn_close_text_size_seekbar_relative, btn_text_style_relative, btn_close_text_style_relative, btn_done_text_relative,
            btn_text_opacity_relative, btn_rotate_relative, btn_shadow_relative, btn_close_text_opacity_seekbar_relative,
            btn_close_text_rotate_seekbar_relative, btn_close_text_shadow_seekbar_relative;
    RelativeLayout text_shadow_seek_layout, text_layout;
    /**
     * Static and public, so code outside this activity can reach the watermark text view while the
     * activity is alive; the instance methods here restyle it in place.
     */
    public static TextView add_text;
    ColorSeekBar text_color_Seekbar, text_shadow_color_Seekbar;
    SeekBar text_size_Seekbar, text_opacity_Seekbar, text_rotate_Seekbar, text_shadow_radius_Seekbar, text_shadow_x_Seekbar,
            text_shadow_y_Seekbar;
    /**
     * Offset from the touch point to the view's top-left corner, captured on ACTION_DOWN and
     * reused on every ACTION_MOVE.
     */
    float dX, dY;
    RecyclerView font_list_recyclerview;
    FontAdapter fontAdapter;
    /**
     * Last values read from the shadow seek bars; they are kept because setShadowLayer replaces
     * the whole shadow, so each shadow listener must pass all four values again.
     */
    int text_size_progress = 0, text_rotate_progress = 0, text_shadow_radius_progress = 0, text_shadow_x_progress = 0,
            text_shadow_y_progress = 0, text_shadow_color_progress;
    Animation slide_down, slide_up;
    String[] fontlist;
    DatabaseHandler databaseHandler;
    Bitmap saved_img_text;
    /**
     * Alpha in the range 0 to 1, derived from the opacity seek bar's progress divided by its max.
     */
    float text_opacity_progress = 0;

    AdView admob_banner_view;
    AdRequest banner_adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_text_watermark);
        // Seeds the shadow color with the accent color, so a radius or offset change made before
        // the shadow color bar is touched still gets a visible color.
        text_shadow_color_progress = getResources().getColor(R.color.accent);

        // findID must run first: declaration, click_and_Touch and the ad setup all dereference the
        // fields it fills and would throw NullPointerException otherwise.
        findID();
        declaration();
        click_and_Touch();
        LoadAd();
    }

    /**
     * Binds every view field to its layout id; the ids come from activity_create_text_watermark,
     * so a renamed id there leaves the matching field null.
     */
    public void findID() {
        add_text = findViewById(R.id.add_text);
        text_layout = findViewById(R.id.text_layout);
        text_option_layout = findViewById(R.id.text_option_layout);
        btn_add_textview_relative = findViewById(R.id.btn_add_textview_relative);
        btn_text_color_relative = findViewById(R.id.btn_text_color_relative);
        btn_text_size_relative = findViewById(R.id.btn_text_size_relative);
        btn_text_style_relative = findViewById(R.id.btn_text_style_relative);
        btn_text_opacity_relative = findViewById(R.id.btn_text_opacity_relative);
        btn_rotate_relative = findViewById(R.id.btn_rotate_relative);
        btn_shadow_relative = findViewById(R.id.btn_shadow_relative);
        btn_done_text_relative = findViewById(R.id.btn_done_text_relative);
        text_color_seek_layout = findViewById(R.id.text_color_seek_layout);
        btn_close_text_color_seekbar_relative = findViewById(R.id.btn_close_text_color_seekbar_relative);
        text_color_Seekbar = findViewById(R.id.text_color_Seekbar);
        text_size_seek_layout = findViewById(R.id.text_size_seek_layout);
        btn_close_text_size_seekbar_relative = findViewById(R.id.btn_close_text_size_seekbar_relative);
        text_size_Seekbar = findViewById(R.id.text_size_Seekbar);
        font_list_recyclerview = findViewById(R.id.font_list_recyclerview);
        font_list_layout = findViewById(R.id.font_list_layout);
        btn_close_text_style_relative = findViewById(R.id.btn_close_text_style_relative);
        text_opacity_seek_layout = findViewById(R.id.text_opacity_seek_layout);
        btn_close_text_opacity_seekbar_relative = findViewById(R.id.btn_close_text_opacity_seekbar_relative);
        text_opacity_Seekbar = findViewById(R.id.text_opacity_Seekbar);
        text_rotate_seek_layout = findViewById(R.id.text_rotate_seek_layout);
        btn_close_text_rotate_seekbar_relative = findViewById(R.id.btn_close_text_rotate_seekbar_relative);
        text_rotate_Seekbar = findViewById(R.id.text_rotate_Seekbar);
        text_shadow_seek_layout = findViewById(R.id.text_shadow_seek_layout);
        btn_close_text_shadow_seekbar_relative = findViewById(R.id.btn_close_text_shadow_seekbar_relative);
        text_shadow_radius_Seekbar = findViewById(R.id.text_shadow_radius_Seekbar);
        text_shadow_x_Seekbar = findViewById(R.id.text_shadow_x_Seekbar);
        text_shadow_y_Seekbar = findViewById(R.id.text_shadow_y_Seekbar);
        text_shadow_color_Seekbar = findViewById(R.id.text_shadow_color_Seekbar);
    }

    /**
     * Loads the two panel animations, routes every toolbar and close button to onClick, gives the
     * font list a horizontal layout, and opens the database helper used later by take_watermak.
     */
    public void declaration() {
        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slide_up = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);

        btn_add_textview_relative.setOnClickListener(this);
        btn_text_color_relative.setOnClickListener(this);
        btn_text_size_relative.setOnClickListener(this);
        btn_text_style_relative.setOnClickListener(this);
        btn_text_opacity_relative.setOnClickListener(this);
        btn_rotate_relative.setOnClickListener(this);
        btn_shadow_relative.setOnClickListener(this);
        btn_done_text_relative.setOnClickListener(this);
        btn_close_text_color_seekbar_relative.setOnClickListener(this);
        btn_close_text_size_seekbar_relative.setOnClickListener(this);
        btn_close_text_style_relative.setOnClickListener(this);
        btn_close_text_opacity_seekbar_relative.setOnClickListener(this);
        btn_close_text_rotate_seekbar_relative.setOnClickListener(this);
        btn_close_text_shadow_seekbar_relative.setOnClickListener(this);

        font_list_recyclerview.hasFixedSize();
        font_list_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        databaseHandler = new DatabaseHandler(this);
    }

    /**
     * Installs the drag handler on the text view and then each styling listener; only the first
     * panel-opening click shows a panel, but the listeners must already exist by then.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void click_and_Touch() {
        // Lets the user drag the watermark text around with a finger
        add_text.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        // Example: view at x=100 touched at raw x=150 gives dX=-50; moving the
                        // finger to raw x=200 then places the view at x=150, so the grabbed point
                        // stays under the finger.
                        dX = v.getX() - event.getRawX();
                        dY = v.getY() - event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A zero duration makes the animator jump straight to the new position
                        // instead of easing, which keeps the view tracking the finger.
                        v.animate().x(event.getRawX() + dX).y(event.getRawY() + dY).setDuration(0).start();
                        break;
                    default:
                        // Returning false for ACTION_UP and other actions leaves those events
                        // unconsumed, while DOWN and MOVE return true so the view keeps receiving
                        // the rest of the gesture.
                        return false;
                }
                return true;

            }
        });

        text_color_Seekbar_method();

        text_size_seekbar_method();

        text_opacity_seekbar_method();

        text_rotate_seekbar_method();

        text_shadow_seekbar_method();
    }

    /**
     * Sets up the text color bar with 100 positions and an alpha bar, so the chosen color can
     * carry transparency into the text color.
     */
    public void text_color_Seekbar_method() {
        text_color_Seekbar.setMaxPosition(100);
        text_color_Seekbar.setShowAlphaBar(true);
        text_color_Seekbar.setThumbHeight(30);

        text_color_Seekbar.setOnInitDoneListener(new ColorSeekBar.OnInitDoneListener() {
            @Override
            public void done() {
            }
        });

        text_color_Seekbar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // The color comes straight from the bar, alpha included, and replaces the text
                // color on every change.
                add_text.setTextColor(text_color_Seekbar.getColor());
            }
        });
    }

    /**
     * Maps seek bar progress directly to text size; setTextSize(float) treats the value as scaled
     * pixels, so progress 24 gives 24sp and progress 0 gives zero-size text.
     */
    public void text_size_seekbar_method() {
        text_size_Seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                text_size_progress = text_size_Seekbar.getProgress();
                add_text.setTextSize(text_size_progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Converts opacity progress into a view alpha.
     */
    public void text_opacity_seekbar_method() {
        text_opacity_Seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The float cast must come before the division; integer division would give 0 for
                // every position except the maximum. With a max of 100, progress 40 yields alpha
                // 0.4.
                text_opacity_progress = (float) text_opacity_Seekbar.getProgress() / seekBar.getMax();
                add_text.setAlpha(text_opacity_progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Uses progress as degrees of rotation around the view's pivot, so progress 90 turns the text
     * a quarter turn clockwise.
     */
    public void text_rotate_seekbar_method() {
        text_rotate_Seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int angle, boolean fromUser) {
                text_rotate_progress = text_rotate_Seekbar.getProgress();
                add_text.setRotation(text_rotate_progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * Wires four controls that together define one shadow: radius, x offset, y offset and color.
     */
    public void text_shadow_seekbar_method() {
        text_shadow_color_Seekbar.setMaxPosition(100);
        text_shadow_color_Seekbar.setShowAlphaBar(true);
        text_shadow_color_Seekbar.setThumbHeight(30);

        text_shadow_radius_Seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                text_shadow_radius_progress = text_shadow_radius_Seekbar.getProgress();
                // A radius of 0 removes the shadow layer, so offsets and color only show once the
                // radius bar is above zero.
                add_text.setShadowLayer(text_shadow_radius_progress, text_shadow_x_progress, text_shadow_y_progress, text_shadow_color_progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        text_shadow_x_Seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                text_shadow_x_progress = text_shadow_x_Seekbar.getProgress();
                // The offset is in pixels from the glyphs, so x=5 moves the shadow 5px right of
                // the text; the radius, y offset and color are reused from the other bars.
                add_text.setShadowLayer(text_shadow_radius_progress, text_shadow_x_progress, text_shadow_y_progress, text_shadow_color_progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        text_shadow_y_Seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                text_shadow_y_progress = text_shadow_y_Seekbar.getProgress();
                // Positive values push the shadow down; like the x bar, the seek bar only yields
                // values from 0 up, so the shadow never sits above or left of the text.
                add_text.setShadowLayer(text_shadow_radius_progress, text_shadow_x_progress, text_shadow_y_progress, text_shadow_color_progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        text_shadow_color_Seekbar.setOnInitDoneListener(new ColorSeekBar.OnInitDoneListener() {
            @Override
            public void done() {
            }
        });

        text_shadow_color_Seekbar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
            @Override
            public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {
                // Stores the picked color first so the later radius and offset listeners reuse it
                // instead of the accent default.
                text_shadow_color_progress = text_shadow_color_Seekbar.getColor();
                add_text.setShadowLayer(text_shadow_radius_progress, text_shadow_x_progress, text_shadow_y_progress, text_shadow_color_progress);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Opening cases call normal_layout before sliding in their panel, which closes any other
        // open panel; close cases only slide their own panel down and leave the rest untouched.
        switch (v.getId()) {
            case R.id.btn_add_textview_relative:
                normal_layout();
                // Passes this activity and the shared text view to the static helper, which shows
                // the input dialog.
                add_textview(this, add_text);
                break;
            case R.id.btn_text_color_relative:
                normal_layout();
                text_color_seek_layout.startAnimation(slide_up);
                text_color_seek_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_text_size_relative:
                normal_layout();
                text_size_seek_layout.startAnimation(slide_up);
                text_size_seek_layout.setVisibility(View.VISIBLE);

                break;
            case R.id.btn_text_style_relative:
                normal_layout();

                // The asset listing below replaces this array; if listing throws, the trace is
                // printed and the adapter is still built from whatever fontlist holds.
                fontlist=new String[363];
                AssetManager am = getAssets();
                try {
                    // Lists file names in the Fonts asset folder; FontAdapter receives these
                    // names, not loaded typefaces.
                    fontlist = am.list("Fonts");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A new adapter is built on every open, so the list reflects the asset folder each
                // time rather than caching it.
                fontAdapter = new FontAdapter(this, fontlist);
                font_list_recyclerview.setAdapter(fontAdapter);

                font_list_layout.startAnimation(slide_up);
                font_list_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_done_text_relative:
                normal_layout();
                // Panels are hidden first so they are not on screen when take_watermak snapshots
                // text_layout.
                take_watermak();
                break;
            case R.id.btn_close_text_color_seekbar_relative:
                text_color_seek_layout.startAnimation(slide_down);
                // INVISIBLE, not GONE, keeps the panel's space in the layout, so closing a panel
                // does not shift other views.
                text_color_seek_layout.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_close_text_size_seekbar_relative:
                text_size_seek_layout.startAnimation(slide_down);
                text_size_seek_layout.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_close_text_style_relative:
                font_list_layout.startAnimation(slide_down);
                font_list_layout.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_text_opacity_relative:
                normal_layout();
                text_opacity_seek_layout.startAnimation(slide_up);
                text_opacity_seek_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_rotate_relative:
                normal_layout();
                text_rotate_seek_layout.startAnimation(slide_up);
                text_rotate_seek_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_shadow_relative:
                normal_layout();
                text_shadow_seek_layout.startAnimation(slide_up);
                text_shadow_seek_layout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_close_text_opacity_seekbar_relative:
                text_opacity_seek_layout.startAnimation(slide_down);
                text_opacity_seek_layout.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_close_text_rotate_seekbar_relative:
                text_rotate_seek_layout.startAnimation(slide_down);
                text_rotate_seek_layout.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_close_text_shadow_seekbar_relative:
                text_shadow_seek_layout.startAnimation(slide_down);
                text_shadow_seek_layout.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Asks for the watermark text in a dialog, then shows it in text_view (add_text here, text_one
     * in the editor).
     */
    public static void add_textview(Activity activity, final TextView text_view) {

        // The EditText is built in code and becomes the dialog's whole content, so no layout
        // resource is involved.
        final EditText add_textview = new EditText(activity);
        final MaterialDialog mMaterialDialog = new MaterialDialog(activity)
                .setTitle("Add Watermark Text")
                .setContentView(add_textview);

        mMaterialDialog.setPositiveButton("OK", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input leaves the target view with its previous text and visibility; any
                // non-empty text, including spaces only, is accepted and makes the view visible.
                if (!add_textview.getText().toString().equalsIgnoreCase("")) {
                    String text_one_text = add_textview.getText().toString();
                    text_view.setText(text_one_text);
                    text_view.setVisibility(View.VISIBLE);
                }
                // The dialog is dismissed on OK whether or not text was applied.
                mMaterialDialog.dismiss();
            }
        })
                .setNegativeButton("CANCEL", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });

        mMaterialDialog.show();
    }

    /**
     * Snapshots text_layout, including the text's current position, color, size, alpha, rotation
     * and shadow, into a PNG, stores it with a timestamp, and leaves for the saved-watermark list.
     */
    public void take_watermak() {
        text_layout.setDrawingCacheEnabled(true);
        // The cache bitmap reflects the layout as currently drawn, so the hidden panels from
        // normal_layout are not captured.
        saved_img_text = text_layout.getDrawingCache();
        final Watermark_item watermark_items=new Watermark_item();

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // PNG is lossless, so quality 100 does not affect the output, and transparent areas of the
        // layout stay transparent in the stored image.
        saved_img_text.compress(Bitmap.CompressFormat.PNG, 100, bos);
        // The cache is turned off only after compressing, because disabling it can release the
        // bitmap that was just read.
        text_layout.setDrawingCacheEnabled(false);

        byte[] bArray = bos.toByteArray();

        // Produces a readable stamp of weekday, day, month name, year and 24-hour time in the
        // device's default locale, stored as text rather than a sortable value.
        DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy, HH:mm:ss");
        String date = df.format(Calendar.getInstance().getTime());

        watermark_items.current_date=date;
        watermark_items.watremark_image=bArray;

        // The record holds the PNG bytes and the formatted date; the database helper decides how
        // they are persisted.
        databaseHandler.addWatermark(watermark_items);
        Toast.makeText(this, "your watermark is save in list...", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(CreateTextWatermarkActivity.this, YourWatermarkActivity.class);
        startActivity(intent);
        // Finishing means Back from the list screen does not return to this editor with the
        // already-saved watermark.
        finish();

    }

    /**
     * Hides all six option panels without animation; callers use it to reset the screen before
     * showing one panel or taking the snapshot.
     */
    public void normal_layout() {
        text_color_seek_layout.setVisibility(View.INVISIBLE);
        text_size_seek_layout.setVisibility(View.INVISIBLE);
        font_list_layout.setVisibility(View.INVISIBLE);
        text_opacity_seek_layout.setVisibility(View.INVISIBLE);
        text_rotate_seek_layout.setVisibility(View.INVISIBLE);
        text_shadow_seek_layout.setVisibility(View.INVISIBLE);
    }

    /**
     * super.onBackPressed is never called, so Back only opens the confirmation dialog and the
     * activity closes only through its yes button.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(CreateTextWatermarkActivity.this, R.style.TransparentBackground);
        dialog.setContentView(R.layout.dilog_exit_watermark);
        ImageView btn_yes = dialog.findViewById(R.id.btn_yes);
        ImageView btn_no = dialog.findViewById(R.id.btn_no);

        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish so it is not left attached to a finishing
                // activity.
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
     * Runs last in onCreate, after the other views are wired; it requests a banner ad for the
     * banner_ad view with a default request.
     */
    private void LoadAd() {
        admob_banner_view = findViewById(R.id.banner_ad);
        banner_adRequest = new AdRequest.Builder().build();
        admob_banner_view.loadAd(banner_adRequest);
    }
}
