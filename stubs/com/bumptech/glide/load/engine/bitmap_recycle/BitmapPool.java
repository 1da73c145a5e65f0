// Stand-in for Glide's BitmapPool (com.bumptech.glide.load.engine.bitmap_recycle): no pooling,
// get() makes a new transparent bitmap.
package com.bumptech.glide.load.engine.bitmap_recycle;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {

    @NonNull
    Bitmap get(int width, int height, @NonNull Bitmap.Config config);
}
