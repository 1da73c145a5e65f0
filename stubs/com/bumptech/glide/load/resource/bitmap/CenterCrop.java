// Stand-in for Glide's CenterCrop (com.bumptech.glide.load.resource.bitmap).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Unlike Glide's CenterCrop, this has no equals or hashCode, so two instances never compare equal.
 */
public class CenterCrop extends BitmapTransformation {

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(CenterCrop.class.getName().getBytes(StandardCharsets.UTF_8));
    }
}
