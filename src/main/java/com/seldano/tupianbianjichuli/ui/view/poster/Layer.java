package com.seldano.tupianbianjichuli.ui.view.poster;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One picture of a poster, drawn into the quad that its four marked points outline
 * (clockwise from top-left).
 */
public class Layer {
    private Bitmap layer;
    private Bitmap filterLayer;
    private final float[] points = new float[8];
    private int pointCount;
    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    /**
     * The picture is turned by degree before it is fitted into the quad.
     */
    public Layer(Bitmap bitmap, int degree) {
        Matrix rotate = new Matrix();
        rotate.setRotate(degree);
        this.layer = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotate, true);
    }

    public Layer markPoint(float x, float y) {
        points[pointCount * 2] = x;
        points[pointCount * 2 + 1] = y;
        pointCount++;
        return this;
    }

    /**
     * Crops the picture's centre to the quad's proportions and maps it onto the quad.
     */
    public Layer build() {
        float quadWidth = (float) Math.hypot(points[2] - points[0], points[3] - points[1]);
        float quadHeight = (float) Math.hypot(points[4] - points[2], points[5] - points[3]);
        int width = layer.getWidth();
        int height = layer.getHeight();
        if (width * quadHeight > height * quadWidth) {
            width = Math.max(1, Math.round(height * quadWidth / quadHeight));
        } else {
            height = Math.max(1, Math.round(width * quadHeight / quadWidth));
        }
        layer = Bitmap.createBitmap(layer, (layer.getWidth() - width) / 2, (layer.getHeight() - height) / 2, width, height);
        matrix.setPolyToPoly(new float[]{0, 0, width, 0, width, height, 0, height}, 0, points, 0, 4);
        path.reset();
        path.moveTo(points[0], points[1]);
        for (int i = 1; i < 4; i++) {
            path.lineTo(points[i * 2], points[i * 2 + 1]);
        }
        path.close();
        return this;
    }

    /**
     * The picture as it fills the quad, without any filter.
     */
    public Bitmap getLayer() {
        return layer;
    }

    /**
     * Draws the given (filtered) copy of the picture in its place until clearFilter.
     */
    public void setFilterLayer(Bitmap filterLayer) {
        this.filterLayer = filterLayer;
    }

    public void clearFilter() {
        filterLayer = null;
    }

    Path getPath() {
        return path;
    }

    void draw(Canvas canvas) {
        canvas.drawBitmap(filterLayer != null ? filterLayer : layer, matrix, paint);
    }

    /**
     * Whether (x, y) lies inside the quad: the point is mapped back onto the picture.
     */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= layer.getWidth() && point[1] <= layer.getHeight();
    }
}
