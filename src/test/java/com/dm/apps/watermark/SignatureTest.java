/*
 * Robolectric tests of the signature screen. A stroke then Done writes signature/Photo.png under
 * the app folder, sets AppHelper.path to it and closes the screen; the editor then shows the file
 * in image_one after a pause and resume. Without the app folder, Done shows a "not saved" toast
 * and the screen stays open. The third test checks that a stroke keeps the thickness and colour it
 * was drawn with, and that clear wipes every stroke.
 */
package com.dm.apps.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.widget.SeekBar;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest {

    @Test
    public void aStrokeThenDoneSavesTheSignatureForTheEditor() {
        // The second test skips this step and gets "Signature not saved", so building HomeActivity
        // first is what lets Done write under the app folder.
        Robolectric.buildActivity(HomeActivity.class).setup();
        ActivityController<EditActivity> editor = Robolectric.buildActivity(EditActivity.class).setup();
        Ui.tap(editor.get(), R.id.btn_signature_relative);
        // The signature screen is built from the intent the editor started, as when the user taps
        // the signature button.
        DrawingActivity signature = Robolectric.buildActivity(DrawingActivity.class,
                shadowOf(editor.get()).getNextStartedActivity()).setup().get();

        Ui.drag(signature.findViewById(R.id.drawingview), 20, 50, 200, 50);
        Ui.tap(signature, R.id.btn_done_signature_relative);
        assertEquals(new File(HomeTest.appFolder(), "signature/Photo.png").getPath(), AppHelper.path);
        // Decoding the file proves a readable image was written at the reported path, not just
        // that the path was set.
        assertNotNull(BitmapFactory.decodeFile(AppHelper.path));
        assertTrue(signature.isFinishing());

        // The editor goes through pause and resume before the check, as on returning from the
        // signature screen.
        editor.pause().resume();
        assertEquals(View.VISIBLE, EditActivity.image_one.getVisibility());
        assertNotNull(EditActivity.image_one.getDrawable());
    }

    @Test
    public void doneWithoutTheAppFolderSaysItWasNotSaved() {
        DrawingActivity signature = Robolectric.buildActivity(DrawingActivity.class).setup().get();
        Ui.drag(signature.findViewById(R.id.drawingview), 20, 50, 200, 50);
        Ui.tap(signature, R.id.btn_done_signature_relative);
        assertEquals("Signature not saved", ShadowToast.getTextOfLatestToast());
        // The failed save must leave the screen open, with the drawing still on it.
        assertFalse(signature.isFinishing());
    }

    @Test
    public void eachStrokeKeepsItsPenAndClearEmptiesTheView() {
        DrawingActivity signature = Robolectric.buildActivity(DrawingActivity.class).setup().get();
        View drawing = signature.findViewById(R.id.drawingview);
        int accent = signature.getResources().getColor(R.color.accent);
        // The first stroke, along y = 50, is drawn with the default pen before any setting
        // changes.
        Ui.drag(drawing, 20, 50, 200, 50);

        Ui.tap(signature, R.id.btn_pen_thickness_relative);
        ((SeekBar) signature.findViewById(R.id.pen_thikness_Seekbar)).setProgress(30);
        Ui.tap(signature, R.id.btn_pen_color_relative);
        ColorSeekBar colors = signature.findViewById(R.id.text_color_seekbar);
        // x is 70% of the bar's width; this needs the bar laid out, since a width of 0 would tap
        // at x 0.
        Ui.drag(colors, colors.getWidth() * 0.7f, 5);
        Ui.drag(drawing, 20, 200, 200, 200);

        Bitmap drawn = Ui.draw(drawing);
        // The default pen colour is the accent colour.
        assertEquals(accent, drawn.getPixel(100, 50));
        // y = 60 is 10 pixels from the first stroke and must stay transparent. So raising the
        // thickness to 30 afterwards did not widen the stroke already drawn.
        assertEquals(Color.TRANSPARENT, drawn.getPixel(100, 60));
        assertEquals(colors.getColor(), drawn.getPixel(100, 210));
        // Guards the check above: if the chosen colour equalled the accent colour, a shared pen
        // would pass too.
        assertTrue(colors.getColor() != accent);

        Ui.tap(signature, R.id.btn_clean_drawingview_relative);
        drawn = Ui.draw(drawing);
        assertEquals(Color.TRANSPARENT, drawn.getPixel(100, 50));
        assertEquals(Color.TRANSPARENT, drawn.getPixel(100, 210));
    }
}
