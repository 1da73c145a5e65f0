// Stand-in for Glide's BitmapTransformation (com.bumptech.glide.load.resource.bitmap): the base of
// bitmap transformations such as the project's GlideRoundTransform.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

public abstract class BitmapTransformation {

    private static final BitmapPool POOL = Bitmap::createBitmap;

    /** Called by the stand-in's requests with the target's size. */
    public final Bitmap transform(@NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return transform(POOL, toTransform, outWidth, outHeight);
    }

    protected abstract Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);

    public abstract void updateDiskCacheKey(@NonNull MessageDigest messageDigest);
}
