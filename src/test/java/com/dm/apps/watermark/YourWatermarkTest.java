/*
 * Robolectric tests of the saved-watermarks list. Before each test, two green PNG rows, 10x6 and
 * 20x6, are written straight through DatabaseHandler. The tests then build YourWatermarkActivity
 * over them. They check that delete asks first and that only Yes removes the row from both the
 * database and the adapter. They also check that tapping a row puts its picture into
 * EditActivity.image_three and closes the list only when HomeActivity.add_your_watermark is true.
 */
package com.dm.apps.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dm.apps.watermark.Classes.Watermark_item;
import com.dm.apps.watermark.SQLite.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YourWatermarkTest {

    DatabaseHandler database;

    @Before
    public void storeTwoWatermarks() {
        database = new DatabaseHandler(RuntimeEnvironment.getApplication());
        for (int i = 1; i <= 2; i++) {
            Watermark_item item = new Watermark_item();
            item.current_date = "Mon, " + i + " Jun 2026, 10:00:00";
            // The widths differ (10 and 20) so a picture can later be told apart by its width
            // alone.
            item.watremark_image = Ui.png(10 * i, 6, Color.GREEN);
            database.addWatermark(item);
        }
    }

    static RecyclerView list(YourWatermarkActivity screen) {
        return screen.findViewById(R.id.your_watermark_recyclerview);
    }

    @Test
    public void deleteAsksAndOnlyYesRemovesTheRow() {
        YourWatermarkActivity screen = Robolectric.buildActivity(YourWatermarkActivity.class).setup().get();
        // The adapter must show both stored rows.
        assertEquals(2, list(screen).getAdapter().getItemCount());

        Ui.row(list(screen), 0).findViewById(R.id.delete_your_wtermark).performClick();
        // No must leave both the database and the list unchanged.
        Ui.answer(R.id.btn_no);
        assertEquals(2, database.getAllWatermark().size());
        assertEquals(2, list(screen).getAdapter().getItemCount());

        Ui.row(list(screen), 0).findViewById(R.id.delete_your_wtermark).performClick();
        Ui.answer(R.id.btn_yes);
        // Yes must remove the row from the database and from the adapter.
        assertEquals(1, database.getAllWatermark().size());
        assertEquals(1, list(screen).getAdapter().getItemCount());
    }

    @Test
    public void aTapPutsTheWatermarkInTheEditorOnlyWhenOpenedFromThere() {
        // The editor is built first so that its static image_three view exists for the row tap to
        // fill.
        Robolectric.buildActivity(EditActivity.class).setup();
        // The static flag is set explicitly before each screen is built, so neither case depends
        // on an earlier value.
        HomeActivity.add_your_watermark = false;
        YourWatermarkActivity screen = Robolectric.buildActivity(YourWatermarkActivity.class).setup().get();
        Ui.row(list(screen), 1).findViewById(R.id.created_watermark_item).performClick();
        // With the flag off, the tap must leave image_three hidden and the list open.
        assertEquals(View.INVISIBLE, EditActivity.image_three.getVisibility());
        assertFalse(screen.isFinishing());

        HomeActivity.add_your_watermark = true;
        screen = Robolectric.buildActivity(YourWatermarkActivity.class).setup().get();
        Ui.row(list(screen), 1).findViewById(R.id.created_watermark_item).performClick();
        assertEquals(View.VISIBLE, EditActivity.image_three.getVisibility());
        // A width of 20 shows that row 1 is the second picture stored, so the list keeps insertion
        // order.
        assertEquals(20, ((BitmapDrawable) EditActivity.image_three.getDrawable()).getBitmap().getWidth());
        assertTrue(screen.isFinishing());
    }
}
