// Stand-in for Glide's CustomTarget (com.bumptech.glide.request.target). The stand-in never clears
// a load, so onLoadCleared is not called.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public abstract class CustomTarget<T> implements Target<T> {

    /** The bitmap is handed over at its own size, which the callers' views then scale. */
    public CustomTarget(int width, int height) {
    }

    public abstract void onLoadCleared(@Nullable Drawable placeholder);
}
