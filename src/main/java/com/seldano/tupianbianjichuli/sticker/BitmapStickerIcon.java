package com.seldano.tupianbianjichuli.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

/**
 * A round handle drawn at one corner of the current sticker; what it does is its action.
 */
class BitmapStickerIcon extends DrawableSticker {

    static final int DELETE = 0;
    static final int ZOOM = 1;
    static final int FLIP = 2;

    private static final float RADIUS = 30f;

    /** Index of its corner in Sticker.getMappedBoundPoints (0 left-top ... 3 right-bottom). */
    private final int corner;
    final int action;

    BitmapStickerIcon(Drawable drawable, int corner, int action) {
        super(drawable);
        this.corner = corner;
        this.action = action;
    }

    /** Draws the handle centered on its corner of the sticker's mapped bound points. */
    void draw(Canvas canvas, Paint paint, float[] points) {
        float x = points[corner * 2], y = points[corner * 2 + 1];
        canvas.drawCircle(x, y, RADIUS, paint);
        getMatrix().setTranslate(x - getWidth() / 2f, y - getHeight() / 2f);
        draw(canvas);
    }

    boolean isHit(float[] points, float touchX, float touchY) {
        float dx = points[corner * 2] - touchX, dy = points[corner * 2 + 1] - touchY;
        return dx * dx + dy * dy <= 4 * RADIUS * RADIUS;
    }
}
