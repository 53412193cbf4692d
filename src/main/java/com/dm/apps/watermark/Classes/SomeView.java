/*
 * Shows a picture and records a finger trace over it as a list of integer points. The points are
 * drawn as a red polyline on top of the picture. setImageBitmap supplies the picture, and
 * onTouchEvent fills the shared static list that onDraw reads. Another screen reads the same list
 * and cuts along it, so points are stored in the view's coordinates rather than the bitmap's.
 */
package com.dm.apps.watermark.Classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a picture stretched over the whole view and lets a finger trace a region on it. The
 * trace is kept in points, in the view's own coordinates, and drawn as a line.
 */
public class SomeView extends View {

    /**
     * CreateFreeCropActivity cuts along these points. Each new trace starts a new list.
     */
    public static List<Point> points = new ArrayList<>();

    Bitmap bitmap;
    Paint paint;

    public SomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setColor(Color.RED);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            // A null source rect takes the whole bitmap, and the destination is the full view, so
            // the aspect ratio is not kept.
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        Path path = new Path();
        // The first point starts the path and every later point adds a straight segment, so an
        // empty list draws nothing.
        for (int i = 0; i < points.size(); i++) {
            if (i == 0) {
                path.moveTo(points.get(i).x, points.get(i).y);
            } else {
                path.lineTo(points.get(i).x, points.get(i).y);
            }
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A new list is made instead of clearing the old one, so a list already handed out
            // keeps its points.
            points = new ArrayList<>();
        }
        // Every event of the gesture adds a point, including the first press and the lift, and
        // coordinates are truncated, e.g. 12.7 becomes 12.
        points.add(new Point((int) event.getX(), (int) event.getY()));
        invalidate();
        // Returning true makes the view keep receiving the rest of the gesture's events.
        return true;
    }
}
