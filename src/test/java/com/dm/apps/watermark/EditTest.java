/*
 * Robolectric tests for the editor. Each test starts HomeActivity so the app folder exists, puts a
 * gray 200x150 picture in AppHelper.bitmap and opens EditActivity. Through the lists and panels
 * they check that a chosen watermark appears with its tool buttons, that font and opacity changes
 * reach the views, and that saving writes a PNG into the app folder and opens DeleteWatermark.
 */
package com.dm.apps.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;

import com.dm.apps.watermark.Classes.Watermark_item;
import com.dm.apps.watermark.SQLite.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest {

    EditActivity editor;

    @Before
    public void pickAPhoto() {
        // Creating HomeActivity first makes the app folder that save writes into.
        Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity.text_watermark = false;
        AppHelper.bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        AppHelper.bitmap.eraseColor(Color.GRAY);
        editor = Robolectric.buildActivity(EditActivity.class).setup().get();
    }

    /** Opens a list with its button and taps the row at position. */
    void choose(int button, int position) {
        Ui.tap(editor, button);
        // Row clicks are what the adapters react to, so a tap goes through the same path a user
        // takes.
        Ui.row((RecyclerView) editor.findViewById(R.id.edit_list_recyclerview), position).performClick();
    }

    static Bitmap shown() {
        return ((BitmapDrawable) EditActivity.image_two.getDrawable()).getBitmap();
    }

    static void assertShownWithControls(boolean shown) {
        for (View view : new View[] {EditActivity.image_two, EditActivity.btn_img_opacity_relative,
                EditActivity.btn_img_rotation_relative, EditActivity.btn_img_size_relative, EditActivity.btn_img_shadow_relative}) {
            // The watermark and all four tool buttons must be visible together or hidden together.
            assertEquals(shown, view.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void aBuiltInOrSavedWatermarkShowsWithItsControls() {
        assertShownWithControls(false);
        choose(R.id.btn_watermark_relative, 0);
        assertShownWithControls(true);
        // The very same object, not a copy: the shadow code redraws from selected_bitmap.
        assertSame(AppHelper.selected_bitmap, shown());
        assertTrue(shown().sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.watermark_one)));

        Watermark_item saved = new Watermark_item();
        // A 33x11 picture, so the width check below shows that the saved row, not a built-in one,
        // was shown.
        saved.watremark_image = Ui.png(33, 11, Color.RED);
        new DatabaseHandler(editor).addWatermark(saved);
        choose(R.id.btn_saved_relative, 0);
        assertEquals(33, shown().getWidth());
        assertSame(AppHelper.selected_bitmap, shown());
    }

    @Test
    public void fontAndOpacityApplyToTheirViews() {
        Typeface before = EditActivity.text_one.getTypeface();
        choose(R.id.btn_font_relative, 0);
        assertNotSame(before, EditActivity.text_one.getTypeface());

        choose(R.id.btn_watermark_relative, 1);
        Ui.tap(editor, R.id.btn_img_opacity_relative);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.crop_image_opacity_seek_layout).getVisibility());
        ((SeekBar) editor.findViewById(R.id.crop_image_opacity_seekbar)).setProgress(50);
        assertEquals(0.5f, EditActivity.image_two.getAlpha(), 0.001f);
    }

    @Test
    public void saveWritesThePictureAndShowsIt() {
        Ui.tap(editor, R.id.btn_save_relative);
        Intent shown = shadowOf(editor).getNextStartedActivity();
        assertEquals(DeleteWatermark.class.getName(), shown.getComponent().getClassName());
        File picture = new File(shown.getStringExtra("picture"));
        // The saved file must land directly in the folder HomeActivity lists.
        assertEquals(HomeTest.appFolder(), picture.getParentFile());
        assertNotNull(BitmapFactory.decodeFile(picture.getPath()));
        assertTrue(AppHelper.edit_activity_preview);
        assertTrue(editor.isFinishing());
    }
}
