// Stand-in for Glide's TransformationUtils (com.bumptech.glide.load.resource.bitmap).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class TransformationUtils {

    /** Scales inBitmap to cover width x height and cuts off what sticks out on either side. */
    public static Bitmap centerCrop(@NonNull BitmapPool pool, @NonNull Bitmap inBitmap, int width, int height) {
        if (inBitmap.getWidth() == width && inBitmap.getHeight() == height) {
            return inBitmap;
        }
        float scale = Math.max((float) width / inBitmap.getWidth(), (float) height / inBitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - inBitmap.getWidth() * scale) / 2, (height - inBitmap.getHeight() * scale) / 2);
        // Always ARGB_8888, where Glide takes the input's config and copies its alpha flag to the
        // result.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(inBitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
