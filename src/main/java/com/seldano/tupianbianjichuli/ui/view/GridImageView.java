package com.seldano.tupianbianjichuli.ui.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * The ImageView of one NineGridImageView cell.
 */
public class GridImageView extends ImageView {

    public GridImageView(Context context) {
        super(context);
    }
}
