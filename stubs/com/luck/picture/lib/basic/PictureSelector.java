// Stand-in for PictureSelector (com.luck.picture.lib): create(activity).openGallery(..) starts a
// picking chain (see PictureSelectionModel).
package com.luck.picture.lib.basic;

import android.app.Activity;

public final class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Only images are offered: SelectMimeType.ofImage() is the one type there is. */
    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(activity);
    }
}
