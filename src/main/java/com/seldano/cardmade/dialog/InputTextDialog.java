/*
 * Dialog with one text field plus Cancel and Confirm buttons, built on BaseBottomDialog, which
 * supplies the layout id and dim amount. The setters for content, hint and text color must run
 * before bindView, because initEditText reads those fields only once. On binding, the field takes
 * focus, the soft keyboard opens, and the field shows either the preset text or a hint. If the
 * field is empty when Confirm is pressed, a toast appears and the dialog stays open; otherwise the
 * dialog dismisses.
 */
package com.seldano.cardmade.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.seldano.cardmade.R;
import com.seldano.cardmade.activity.ComponentActivity;

public class InputTextDialog extends BaseBottomDialog {

    private EditText mEditText;
    /**
     * Used for the empty-input toast, so setContext must be called before Confirm can be tapped
     * with an empty field.
     */
    private Activity context;
    private boolean isMainTitle = false;
    private String content;
    /**
     * Zero means no custom color, and initEditText then keeps the layout's own text color.
     */
    private int textColor = 0;
    private String inputHint;
    private View rootView;

    public void setContext(Activity context) {
        this.context = context;
    }

    @Override
    public void bindView(View view) {
        initEditText(view);
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check treats a null field the same as an empty one, and a blank entry leaves
                // the dialog open so the user can type again.
                if (null == mEditText || TextUtils.isEmpty(mEditText.getText().toString())) {
                    Toast.makeText(context,R.string.please_input_content,Toast.LENGTH_SHORT).show();
                } else {
                    String text = mEditText.getText().toString();
                    if (context instanceof ComponentActivity) {
                    }
                    dismiss();
                }
            }
        });
    }

    private void initEditText(View view) {
        mEditText = view.findViewById(R.id.edit_text);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.setSelectAllOnFocus(true);
        // Focus is requested first. The keyboard call is posted so that it runs after the view is
        // attached to a window, when showSoftInput can take effect.
        mEditText.requestFocus();
        mEditText.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mEditText, 0);
            }
        });

        // Preset content wins over a custom hint, which wins over the default hint. For example,
        // content "abc" fills the field and puts the cursor at index 3, after the last character.
        if (!TextUtils.isEmpty(content)) {
            mEditText.setText(content);
            mEditText.setSelection(content.length());
        } else if (!TextUtils.isEmpty(inputHint)) {
            mEditText.setHint(inputHint);
        } else {
            mEditText.setHint(R.string.input_hint_text);
        }

        if (textColor != 0) {
            mEditText.setTextColor(textColor);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_input_text;
    }

    @Override
    public float getDimAmount() {
        // Value reported to the base dialog for dimming what lies behind it.
        return 0.9f;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInputHint(String inputHint) {
        this.inputHint = inputHint;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }
}
