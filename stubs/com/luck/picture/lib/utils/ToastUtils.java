// Stand-in for PictureSelector's ToastUtils (com.luck.picture.lib.utils).
package com.luck.picture.lib.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast, every call.
 */
public class ToastUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
