// Stand-in for DialogX's MessageDialog (com.kongzue.dialogx.dialogs): an AlertDialog over the
// current activity. A button closes it unless its listener returns true.
package com.kongzue.dialogx.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.kongzue.dialogx.DialogX;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public class MessageDialog {

    private CharSequence title;
    private CharSequence message;
    private CharSequence okText;
    private CharSequence cancelText;
    private OnDialogButtonClickListener<MessageDialog> okListener;
    private OnDialogButtonClickListener<MessageDialog> cancelListener;
    private AlertDialog dialog;

    public static MessageDialog build() {
        return new MessageDialog();
    }

    public static MessageDialog show(int titleResId, int messageResId, int okTextResId, int cancelTextResId) {
        Activity activity = DialogX.getTopActivity();
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.title = activity.getString(titleResId);
        messageDialog.message = activity.getString(messageResId);
        messageDialog.okText = activity.getString(okTextResId);
        messageDialog.cancelText = activity.getString(cancelTextResId);
        return messageDialog.show();
    }

    /**
     * Setting text after show() changes nothing on screen, while DialogX's setters refresh a
     * showing dialog.
     */
    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public MessageDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public MessageDialog setOkButton(CharSequence okText) {
        this.okText = okText;
        return this;
    }

    /** May be set after show(): the listener is looked up when the button is pressed. */
    public MessageDialog setOkButton(OnDialogButtonClickListener<MessageDialog> listener) {
        this.okListener = listener;
        return this;
    }

    public MessageDialog setCancelButton(OnDialogButtonClickListener<MessageDialog> listener) {
        this.cancelListener = listener;
        return this;
    }

    /**
     * Shows a platform AlertDialog in the activity's theme rather than DialogX's own styled
     * layout.
     */
    public MessageDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DialogX.getTopActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(okText, null);
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, null);
        }
        dialog = builder.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> click(okListener, v));
        if (cancelText != null) {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> click(cancelListener, v));
        }
        return this;
    }

    private void click(OnDialogButtonClickListener<MessageDialog> listener, View v) {
        if (listener == null || !listener.onClick(this, v)) {
            dismiss();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
