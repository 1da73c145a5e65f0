package com.seldano.tupianbianjichuli.ui.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * Makes the cells of a NineGridImageView and shows one item in each.
 */
public abstract class NineGridImageViewAdapter<T> {

    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    protected abstract ImageView generateImageView(Context context);
}
