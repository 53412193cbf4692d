/*
 * Static helpers that act on Robolectric screens as a user would: tap a view, answer a dialog,
 * type into a text dialog, drag a finger, render a view, build a PNG and read the next started
 * activity. Every action ends with idle(), which runs the work queued on the main looper, so
 * posted clicks, dialogs and layout are done before the test asserts.
 */
package com.dm.apps.watermark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

/** What the tests do on a screen as a person would: tap, type, drag, and look. */
final class Ui {

    static void idle() {
        // Runs every task due now on the main looper, which Robolectric otherwise leaves queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at position, once the list has laid it out. */
    static View row(RecyclerView list, int position) {
        idle();
        // findViewHolderForAdapterPosition returns null when the row is not laid out, which makes
        // this throw a NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static Dialog dialog() {
        // The dialog shown last in this test, or null if none was shown.
        return ShadowDialog.getLatestDialog();
    }

    /** Taps a button of the latest dialog. */
    static void answer(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }

    /** Types into the text dialog (a MaterialDialog) and taps OK. */
    static void typeAndOk(String text) {
        View window = dialog().getWindow().getDecorView();
        // Fills the first EditText that find meets in the dialog's view tree.
        find(window, EditText.class).setText(text);
        // btn_p is the id of the positive button in the MaterialDialog library's layout.
        answer(me.drakeet.materialdialog.R.id.btn_p);
    }

    /**
     * Searches depth-first, checking the view itself before its children. Returns the first match,
     * or null when the tree has none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger put down at the first point, moved through the others and lifted. */
    static void drag(View view, float... xy) {
        // All events share one down time, and event i gets time + i. For drag(v, 20, 50, 200, 50):
        // down at (20,50) at +0, move to (200,50) at +2, up at (200,50) at +4.
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + i, action, xy[i], xy[i + 1], 0));
        }
        // The up event repeats the last point. With a single pair the gesture is a down and an up
        // in one place, a tap. An odd number of values throws ArrayIndexOutOfBoundsException.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + xy.length, MotionEvent.ACTION_UP,
                xy[xy.length - 2], xy[xy.length - 1], 0));
        idle();
    }

    static Bitmap draw(View view) {
        // The view must already be laid out: createBitmap throws IllegalArgumentException for a
        // width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        return bytes.toByteArray();
    }

    static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next one;
        // null means nothing more was started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
