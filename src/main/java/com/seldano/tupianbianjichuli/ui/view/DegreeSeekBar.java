/*
 * Ticks are placed by their distance in degrees from currentDegrees, so changing that one value
 * scrolls the whole scale. A touch down starts a scroll, each move turns the horizontal drag into
 * whole-degree steps that are clamped to the range, redrawn and reported, and an up or cancel ends
 * it. setCurrentDegrees and setDegreeRange store their values as given and redraw without calling
 * the listener.
 */
package com.seldano.tupianbianjichuli.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal degree scale with the current value under a centre mark. Dragging sideways moves
 * the scale one degree per tick spacing, within the degree range.
 */
public class DegreeSeekBar extends View {
    private int currentDegrees;
    /**
     * Default range is -45 to 45, with currentDegrees starting at 0.
     */
    private int minDegrees = -45;
    private int maxDegrees = 45;
    private ScrollingListener scrollingListener;
    /**
     * The x at which the last whole step was counted, so a drag shorter than one spacing carries
     * over into later moves.
     */
    private float lastX;
    /** Pixels between two one-degree ticks. */
    private final float spacing;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(int currentDegrees);

        void onScrollEnd();
    }

    public DegreeSeekBar(Context context) {
        this(context, null);
    }

    public DegreeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 8 dp between ticks, for example 16 px at density 2.
        spacing = 8 * density;
        paint.setStrokeWidth(density);
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCurrentDegrees(int degrees) {
        currentDegrees = degrees;
        invalidate();
    }

    public void setDegreeRange(int min, int max) {
        minDegrees = min;
        maxDegrees = max;
        invalidate();
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, h = getHeight();
        paint.setColor(Color.GRAY);
        for (int d = minDegrees; d <= maxDegrees; d++) {
            // Example with spacing 16 px: at currentDegrees 5, the 10 tick sits at cx + 5 * 16 =
            // cx + 80, and ticks outside the view's width are skipped.
            float x = cx + (d - currentDegrees) * spacing;
            if (x < 0 || x > getWidth()) continue;
            // Every tenth degree, including negative ones such as -10, gets a longer tick starting
            // at 0.45 of the height and a number below it.
            boolean major = d % 10 == 0;
            canvas.drawLine(x, h * (major ? 0.45f : 0.55f), x, h * 0.75f, paint);
            if (major) canvas.drawText(String.valueOf(d), x, h * 0.95f, paint);
        }
        // The centre mark and current value are drawn last, in red, so they sit above the grey
        // ticks.
        paint.setColor(Color.RED);
        canvas.drawLine(cx, h * 0.4f, cx, h * 0.8f, paint);
        canvas.drawText(currentDegrees + "°", cx, h * 0.3f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (scrollingListener != null) scrollingListener.onScrollStart();
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging left brings higher values under the centre mark.
                int steps = (int) ((lastX - event.getX()) / spacing);
                if (steps != 0) {
                    lastX -= steps * spacing;
                    // At a bound the clamped value equals currentDegrees, so nothing is reported.
                    // lastX has still moved on, so a drag past the bound does not build up.
                    int degrees = Math.max(minDegrees, Math.min(maxDegrees, currentDegrees + steps));
                    if (degrees != currentDegrees) {
                        currentDegrees = degrees;
                        invalidate();
                        if (scrollingListener != null) scrollingListener.onScroll(currentDegrees);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) scrollingListener.onScrollEnd();
                break;
        }
        // Taking every event keeps the down, move and up of a gesture coming to this view.
        return true;
    }
}
