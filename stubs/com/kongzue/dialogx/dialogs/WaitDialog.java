// Stand-in for DialogX's WaitDialog (com.kongzue.dialogx.dialogs): one spinner with a message over
// the current activity.
package com.kongzue.dialogx.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;

import com.kongzue.dialogx.DialogX;

public class WaitDialog {

    private static ProgressDialog dialog;

    /** Replaces a wait dialog that is still showing. */
    public static void show(String message) {
        dismiss();
        Activity activity = DialogX.getTopActivity();
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void show(int messageResId) {
        show(DialogX.getTopActivity().getString(messageResId));
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
