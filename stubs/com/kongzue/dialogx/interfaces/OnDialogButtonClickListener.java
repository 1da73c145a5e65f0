// Stand-in for DialogX's OnDialogButtonClickListener (com.kongzue.dialogx.interfaces).
package com.kongzue.dialogx.interfaces;

import android.view.View;

public interface OnDialogButtonClickListener<D> {

    /** Returns true to keep the dialog open, false to close it. */
    boolean onClick(D dialog, View v);
}
