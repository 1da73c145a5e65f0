// Stand-in for PictureSelector's OnResultCallbackListener (com.luck.picture.lib.interfaces).
package com.luck.picture.lib.interfaces;

import java.util.ArrayList;

public interface OnResultCallbackListener<T> {

    /** The picked items, in pick order. */
    void onResult(ArrayList<T> result);

    void onCancel();
}
