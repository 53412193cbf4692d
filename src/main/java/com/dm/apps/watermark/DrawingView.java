/*
 * A finger-painting surface. Each stroke stores its own Path and its own Paint, and these are kept
 * in two parallel lists. Colour and width set through the setters apply only to strokes started
 * afterwards. onDraw replays every stroke in order, and clearCanvas empties both lists together.
 */
package com.dm.apps.watermark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A view a finger draws on. Each stroke keeps the colour and width in force when it began.
 */
public class DrawingView extends View {

    /**
     * Index i of paths pairs with index i of paints, so both lists must always grow and shrink
     * together.
     */
    ArrayList<Path> paths = new ArrayList<>();
    ArrayList<Paint> paints = new ArrayList<>();
    /**
     * Both stay 0 until set; colour 0 is fully transparent, and stroke width 0 draws a hairline.
     */
    int paint_color, paint_stroke_width;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPaintColor(int color) {
        paint_color = color;
    }

    public void setPaintStrokeWidth(int width) {
        paint_stroke_width = width;
    }

    public void clearCanvas() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A fresh Paint for each stroke, so later colour or width changes leave earlier
                // strokes as drawn.
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(paint_color);
                paint.setStrokeWidth(paint_stroke_width);
                Path path = new Path();
                path.moveTo(event.getX(), event.getY());
                paths.add(path);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
                // Extends the newest path, which the press that began this gesture added.
                paths.get(paths.size() - 1).lineTo(event.getX(), event.getY());
                break;
            default:
                // Lift and other actions are not handled, and no redraw is requested for them.
                return false;
        }
        invalidate();
        return true;
    }
}
