// Stand-in for the ColorSeekBar library (com.rtugeek.android.colorseekbar), which no registry
// reachable here serves: a small working colour bar with only the members this app calls.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of colours above an optional alpha bar. A touch or drag on the colour row moves the
 * colour position (0 to maxPosition), one on the alpha bar moves the alpha position (0 to 255).
 */
public class ColorSeekBar extends View {

    public interface OnInitDoneListener {
        void done();
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    /**
     * The palette is fixed here; the library's bar takes its colours from colour seeds, which can
     * be set in XML or in code.
     */
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN,
            Color.CYAN, Color.BLUE, Color.MAGENTA, Color.WHITE};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxPosition = 100, colorPosition, alphaPosition = 255, thumbHeight = 20;
    private boolean showAlphaBar;
    private boolean touchOnAlphaBar;
    private OnInitDoneListener onInitDoneListener;
    private OnColorChangeListener onColorChangeListener;

    /**
     * Ignores the XML attributes, unlike the library's ColorSeekBar, which reads its colour seeds,
     * max position, alpha bar and heights from them. Here those values come only from the setters.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        invalidate();
    }

    public void setShowAlphaBar(boolean showAlphaBar) {
        this.showAlphaBar = showAlphaBar;
        invalidate();
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
        invalidate();
    }

    public void setOnInitDoneListener(OnInitDoneListener listener) {
        onInitDoneListener = listener;
        if (getWidth() > 0) listener.done();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        onColorChangeListener = listener;
    }

    /** The colour at the colour position, with the alpha position as its alpha when that bar shows. */
    public int getColor() {
        float at = (float) colorPosition / maxPosition * (COLORS.length - 1);
        int i = Math.min((int) at, COLORS.length - 2);
        float f = at - i;
        int from = COLORS[i], to = COLORS[i + 1];
        return Color.argb(showAlphaBar ? alphaPosition : 255,
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * f),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * f),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && onInitDoneListener != null) onInitDoneListener.done();
    }

    private int barHeight() {
        return showAlphaBar ? getHeight() / 2 : getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), bar = barHeight();
        paint.setShader(new LinearGradient(0, 0, w, 0, COLORS, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, bar, paint);
        if (showAlphaBar) {
            int opaque = getColor() | 0xFF000000;
            paint.setShader(new LinearGradient(0, 0, w, 0, opaque & 0x00FFFFFF, opaque, Shader.TileMode.CLAMP));
            canvas.drawRect(0, bar, w, getHeight(), paint);
        }
        paint.setShader(null);
        paint.setColor(Color.WHITE);
        float x = (float) colorPosition / maxPosition * w;
        canvas.drawRect(x - 3, (bar - thumbHeight) / 2f, x + 3, (bar + thumbHeight) / 2f, paint);
        if (showAlphaBar) {
            x = alphaPosition / 255f * w;
            canvas.drawRect(x - 3, bar, x + 3, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchOnAlphaBar = showAlphaBar && event.getY() >= barHeight();
        }
        float fraction = Math.max(0, Math.min(1, event.getX() / getWidth()));
        if (touchOnAlphaBar) {
            alphaPosition = Math.round(fraction * 255);
        } else {
            colorPosition = Math.round(fraction * maxPosition);
        }
        invalidate();
        if (onColorChangeListener != null) {
            onColorChangeListener.onColorChangeListener(colorPosition, alphaPosition, getColor());
        }
        return true;
    }
}
