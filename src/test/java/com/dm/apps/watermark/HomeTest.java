/*
 * Robolectric tests for the home screen and DeleteWatermark. They cover listing the app folder's
 * files and opening one, and routing a gallery answer to the right screen by request code. They
 * also check that delete asks first and removes the file only on Yes, and that back goes home only
 * when AppHelper.edit_activity_preview is set. Files are written as real PNGs into the app folder
 * under emulated external storage.
 */
package com.dm.apps.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.dm.apps.watermark.Adapter.MyWorkAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    static File appFolder() {
        // Assumes the app's name resolves to "Watermark", matching the folder HomeActivity
        // creates.
        return new File(Environment.getExternalStorageDirectory(), "Watermark");
    }

    static File picture(String name) throws Exception {
        File file = new File(appFolder(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 8x8 PNG, so the file decodes like a saved picture.
            out.write(Ui.png(8, 8, Color.BLUE));
        }
        return file;
    }

    @Test
    public void myWorkListsThePicturesAndATapOpensOne() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        assertTrue(appFolder().isDirectory());
        File first = picture("a.png");
        File second = picture("b.png");
        // A subfolder that the list must skip.
        new File(appFolder(), "signature").mkdir();
        // Pausing and resuming makes onResume read the folder again.
        home.pause().resume();

        RecyclerView list = home.get().findViewById(R.id.my_work_recyclerview);
        // Two files; the subfolder is not counted.
        assertEquals(2, list.getAdapter().getItemCount());
        Ui.row(list, 1).performClick();
        Intent opened = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(DeleteWatermark.class.getName(), opened.getComponent().getClassName());
        assertEquals(MyWorkAdapter.photo, opened.getStringExtra("picture"));
        // The folder's listing order is not fixed, so the tapped row may be either file.
        assertTrue(opened.getStringExtra("picture").equals(first.getPath())
                || opened.getStringExtra("picture").equals(second.getPath()));
    }

    @Test
    public void aPickedPictureOpensTheScreenItWasPickedFor() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The gallery answer; the picture data is registered for this uri in pick.
        Uri uri = Uri.parse("content://media/external/images/1");

        Ui.tap(home, R.id.btn_image_watermark_relative);
        // The 7x5 size in the following check proves the new picture replaced the earlier one.
        assertEquals(CreateImageWatermarkActivity.class.getName(), pick(home, uri, 7, 5));
        assertEquals(7, AppHelper.bitmap.getWidth());

        Ui.tap(home, R.id.btn_add_watermark_relative);
        assertFalse(HomeActivity.text_watermark);
        assertEquals(EditActivity.class.getName(), pick(home, uri, 3, 4));
        assertEquals(4, AppHelper.bitmap.getHeight());
    }

    /** Answers the gallery with a picture of the given size; returns the screen then opened. */
    static String pick(Activity home, Uri uri, int width, int height) {
        Intent gallery = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        shadowOf(home.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(Ui.png(width, height, Color.RED)));
        // Delivers the answer under the request code of the pick intent just captured.
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        return Ui.next(home);
    }

    @Test
    public void deleteAsksAndOnlyYesRemovesTheFile() throws Exception {
        Robolectric.buildActivity(HomeActivity.class).setup();
        File file = picture("c.png");
        DeleteWatermark screen = Robolectric.buildActivity(DeleteWatermark.class,
                new Intent().putExtra("picture", file.getPath())).setup().get();

        Ui.tap(screen, R.id.btn_delete_watermark_relative);
        // No must leave both the file and the screen in place.
        Ui.answer(R.id.btn_no);
        assertTrue(file.exists());
        assertFalse(screen.isFinishing());

        Ui.tap(screen, R.id.btn_delete_watermark_relative);
        Ui.answer(R.id.btn_yes);
        assertFalse(file.exists());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backGoesHomeOnlyRightAfterTheEditorSaved() {
        AppHelper.edit_activity_preview = false;
        // Built without a picture extra; only the back behaviour is checked here.
        DeleteWatermark screen = Robolectric.buildActivity(DeleteWatermark.class).setup().get();
        screen.onBackPressed();
        // With the flag off, back starts nothing and only finishes.
        assertNull(Ui.next(screen));
        assertTrue(screen.isFinishing());

        AppHelper.edit_activity_preview = true;
        screen = Robolectric.buildActivity(DeleteWatermark.class).setup().get();
        screen.onBackPressed();
        assertEquals(HomeActivity.class.getName(), Ui.next(screen));
        assertTrue(screen.isFinishing());
    }
}
