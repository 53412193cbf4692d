/*
 * Robolectric tests of the picture-watermark flow, with a 50x40 blue bitmap put in
 * AppHelper.bitmap before each test as the user's picture. traceAndCrop drags a square on the
 * trace screen, taps a crop button and builds the free-crop screen from the intent that screen
 * started. The tests check the cut picture left in AppHelper.resulting_bitmap, the opacity and
 * shadow bars on the simple and free crop screens, and that Done adds a PNG row to the database
 * and opens the list screen. The screens read these static AppHelper fields, so the @Before must
 * run before any screen is built.
 */
package com.dm.apps.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dm.apps.watermark.SQLite.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageWatermarkTest {

    @Before
    public void pickABluePicture() {
        // ARGB_8888 keeps an alpha channel, so a pixel that was cut away (transparent) can be told
        // apart from the opaque blue.
        AppHelper.bitmap = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        AppHelper.bitmap.eraseColor(Color.BLUE);
    }

    /** Traces the square (20,20)-(120,120) on the picture and crops inside or outside it. */
    static CreateFreeCropActivity traceAndCrop(int button) {
        // The trace screen is built without an intent; it takes its picture from the static field
        // set above.
        CreateImageWatermarkActivity trace = Robolectric.buildActivity(CreateImageWatermarkActivity.class).setup().get();
        // Ui.drag reads the values as x,y pairs: down at (20,20), moves to (120,20) and (120,120),
        // lifted at (20,120). The drag itself never returns to the first point.
        Ui.drag(trace.findViewById(R.id.some_view), 20, 20, 120, 20, 120, 120, 20, 120);
        Ui.tap(trace, button);
        // The crop screen is built from the intent the trace screen started, so it gets whatever
        // extras that screen put in. If no activity was started, the intent is null.
        Intent crop = shadowOf(trace).getNextStartedActivity();
        CreateFreeCropActivity screen = Robolectric.buildActivity(CreateFreeCropActivity.class, crop).setup().get();
        // Checks that the trace screen closed itself once it had started the crop screen.
        assertTrue(trace.isFinishing());
        return screen;
    }

    @Test
    public void cropInsideKeepsTheTracedSquareAndCropOutsideTheRest() {
        traceAndCrop(R.id.btn_crop_inside_relative);
        // (70,70) lies inside the traced square and (150,150) outside it. Both are pixels of
        // resulting_bitmap, which must be at least 151 pixels each way for getPixel not to throw,
        // so it is larger than the 50x40 picture.
        assertEquals(Color.BLUE, AppHelper.resulting_bitmap.getPixel(70, 70));
        assertEquals(Color.TRANSPARENT, AppHelper.resulting_bitmap.getPixel(150, 150));

        // A second run replaces AppHelper.resulting_bitmap, so the outside crop is checked on its
        // own result.
        traceAndCrop(R.id.btn_crop_outside_relative);
        assertEquals(Color.TRANSPARENT, AppHelper.resulting_bitmap.getPixel(70, 70));
        assertEquals(Color.BLUE, AppHelper.resulting_bitmap.getPixel(150, 150));
    }

    @Test
    public void simpleScreenScalesOpacityByTheBarsRange() {
        CreateSimpleCropActivity screen = Robolectric.buildActivity(CreateSimpleCropActivity.class).setup().get();
        ((SeekBar) screen.findViewById(R.id.crop_image_opacity_seekbar)).setProgress(50);
        // Passes when alpha is progress divided by the bar's range: 50 of 100 gives 0.5.
        assertEquals(0.5f, screen.findViewById(R.id.croping_image).getAlpha(), 0.001f);
    }

    static Bitmap shown(Activity screen) {
        // Throws ClassCastException if the image view holds a drawable other than a
        // BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.croping_image)).getDrawable()).getBitmap();
    }

    @Test
    public void shadowStartsInTheAccentColourAndARadiusOfZeroShowsThePlainPicture() {
        CreateSimpleCropActivity simple = Robolectric.buildActivity(CreateSimpleCropActivity.class).setup().get();
        ((SeekBar) simple.findViewById(R.id.crop_img_shadow_seekbar_x)).setProgress(10);
        Bitmap shadowed = shown(simple);
        // Samples 3 pixels in from the right edge, halfway down, where an x offset of 10 pushes
        // the shadow past the picture.
        int shadow = shadowed.getPixel(shadowed.getWidth() - 3, shadowed.getHeight() / 2);
        // Only the RGB bits are compared, masked with 0xFFFFFF, so a shadow drawn with partial
        // alpha still matches the accent colour.
        assertEquals(simple.getResources().getColor(R.color.accent) & 0xFFFFFF, shadow & 0xFFFFFF);

        Activity free = traceAndCrop(R.id.btn_crop_inside_relative);
        for (Activity screen : new Activity[] {simple, free}) {
            SeekBar radius = screen.findViewById(R.id.crop_img_shadow_seekbar_radius);
            radius.setProgress(0);
            // SeekBar.setProgress fires only onProgressChanged, so the test calls
            // onStopTrackingTouch itself, as lifting a finger would.
            shadowOf(radius).getOnSeekBarChangeListener().onStopTrackingTouch(radius);
            ((SeekBar) screen.findViewById(R.id.crop_img_shadow_seekbar_y)).setProgress(10);
            // A single point gives a down and an up at (30,5) on the colour bar, which amounts to
            // a tap.
            Ui.drag(screen.findViewById(R.id.crop_img_shadow_seekbar_color), 30, 5);
            // assertSame requires the very same bitmap object. With radius 0, the y offset and
            // colour changes must not replace it with a redrawn copy: the free screen keeps the
            // crop result and the simple screen keeps the picture.
            assertSame(screen == free ? AppHelper.resulting_bitmap : AppHelper.bitmap, shown(screen));
        }
    }

    @Test
    public void doneOnEitherCropScreenStoresThePictureAndOpensYourWatermarks() {
        CreateImageWatermarkActivity whole = Robolectric.buildActivity(CreateImageWatermarkActivity.class).setup().get();
        Ui.tap(whole, R.id.btn_whole_image_relative);
        // The whole-image button has to start the simple crop screen and close the chooser.
        assertEquals(CreateSimpleCropActivity.class.getName(), Ui.next(whole));
        assertTrue(whole.isFinishing());
        Activity simple = Robolectric.buildActivity(CreateSimpleCropActivity.class).setup().get();
        Activity free = traceAndCrop(R.id.btn_crop_inside_relative);

        DatabaseHandler database = new DatabaseHandler(simple);
        for (Activity screen : new Activity[] {simple, free}) {
            // The rows are counted before each Done, so each screen must add exactly one row. The
            // new row is read at index rows, which assumes getAllWatermark returns the rows in
            // insertion order.
            int rows = database.getAllWatermark().size();
            ((SeekBar) screen.findViewById(R.id.crop_image_opacity_seekbar)).setProgress(50);
            Ui.tap(screen, R.id.btn_done_crop_img_relative);
            assertEquals(rows + 1, database.getAllWatermark().size());
            byte[] png = database.getAllWatermark().get(rows).watremark_image;
            View image = screen.findViewById(R.id.croping_image);
            // Samples 25 pixels in from the image view's top-left corner, in view coordinates.
            // This relies on the stored PNG placing the picture where the view sits in its layout.
            int faded = BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(image.getLeft() + 25, image.getTop() + 25);
            // Opacity 0.5 gives an alpha of 0.5 * 255 = 127.5, so 128 with a tolerance of 2
            // accepts either rounding.
            assertEquals(128, Color.alpha(faded), 2);
            assertEquals(YourWatermarkActivity.class.getName(), Ui.next(screen));
            assertTrue(screen.isFinishing());
        }
    }
}
