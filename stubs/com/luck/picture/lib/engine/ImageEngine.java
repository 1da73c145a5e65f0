// Stand-in for PictureSelector's ImageEngine (com.luck.picture.lib.engine): how the picker loads
// its thumbnails.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {

    void loadGridImage(Context context, String url, ImageView imageView);
}
