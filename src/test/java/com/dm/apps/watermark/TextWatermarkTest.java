/*
 * Robolectric tests of the text-watermark screen. Each test first taps the text button on Home and
 * checks that the started intent names CreateTextWatermarkActivity, then builds that screen and
 * keeps its add_text view. The tests cover the text dialog's OK, the opacity and shadow bars, font
 * choice, Done storing a PNG row and opening the list screen, and the back-button confirmation.
 */
package com.dm.apps.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dm.apps.watermark.Classes.Watermark_item;
import com.dm.apps.watermark.SQLite.DatabaseHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextWatermarkTest {

    /**
     * Set afresh by openFromHome before every test.
     */
    CreateTextWatermarkActivity screen;
    TextView text;

    @Before
    public void openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Ui.tap(home, R.id.btn_text_watermark_relative);
        assertEquals(CreateTextWatermarkActivity.class.getName(), Ui.next(home));
        // Built without the intent popped above; the assertion before it is the only check on the
        // navigation.
        screen = Robolectric.buildActivity(CreateTextWatermarkActivity.class).setup().get();
        text = screen.findViewById(R.id.add_text);
    }

    @Test
    public void okShowsTheTypedTextAndAnEmptyFieldKeepsIt() {
        Ui.tap(screen, R.id.btn_add_textview_relative);
        Ui.typeAndOk("(c) Anna");
        assertEquals("(c) Anna", text.getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());

        Ui.tap(screen, R.id.btn_add_textview_relative);
        // An empty entry must leave the text from the previous OK in place.
        Ui.typeAndOk("");
        assertEquals("(c) Anna", text.getText().toString());
    }

    @Test
    public void opacityShadowAndFontApplyToTheText() {
        ((SeekBar) screen.findViewById(R.id.text_opacity_Seekbar)).setProgress(40);
        // Progress 40 gives alpha 0.4, i.e. progress divided by 100.
        assertEquals(0.4f, text.getAlpha(), 0.001f);
        ((SeekBar) screen.findViewById(R.id.text_shadow_radius_Seekbar)).setProgress(5);
        // Once the radius is set, the text's shadow must use the accent colour.
        assertEquals(screen.getResources().getColor(R.color.accent), text.getShadowColor());

        Ui.tap(screen, R.id.btn_text_style_relative);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.font_list_layout).getVisibility());
        // Kept to prove that tapping a font row swaps in a different Typeface object.
        Typeface before = text.getTypeface();
        Ui.row((RecyclerView) screen.findViewById(R.id.font_list_recyclerview), 1).performClick();
        assertNotNull(text.getTypeface());
        assertNotSame(before, text.getTypeface());
    }

    @Test
    public void doneStoresThePictureAndOpensYourWatermarks() {
        Ui.tap(screen, R.id.btn_add_textview_relative);
        Ui.typeAndOk("Anna");
        Ui.tap(screen, R.id.btn_done_text_relative);

        List<Watermark_item> rows = new DatabaseHandler(screen).getAllWatermark();
        // Expects exactly one row, so the database must start empty for this test.
        assertEquals(1, rows.size());
        byte[] png = rows.get(0).watremark_image;
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));
        assertEquals(YourWatermarkActivity.class.getName(), Ui.next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backAsksAndOnlyYesCloses() {
        // Back must open a yes/no dialog rather than close the screen; No leaves the screen open
        // and only Yes finishes it.
        screen.onBackPressed();
        Ui.answer(R.id.btn_no);
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        Ui.answer(R.id.btn_yes);
        assertTrue(screen.isFinishing());
    }
}
