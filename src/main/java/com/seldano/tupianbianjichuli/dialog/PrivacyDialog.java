/*
 * Shows a consent dialog that cannot be cancelled and holds a fixed welcome text, in which two
 * bracketed markers become coloured, tappable links. Each link starts PrivacyDetailActivity with a
 * "from" extra that tells which marker was tapped. Confirm dismisses the dialog and then calls the
 * registered listener. Decline finishes the host activity and shows a toast. Register the listener
 * before the user can press confirm, because a null listener is silently skipped.
 */
package com.seldano.tupianbianjichuli.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.seldano.tupianbianjichuli.R;
import com.seldano.tupianbianjichuli.activity.PrivacyDetailActivity;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class PrivacyDialog {

    /**
     * Both markers must appear in this text exactly as written, since showDialog finds them with
     * indexOf; a missing marker gives -1 and setSpan would throw.
     */
    private final static String privacyText = "欢迎使用图片拼接拼图！图片拼接拼图非常重视您的隐私和个人信息保护。在使用图片拼接拼图前，请认真阅读<<用户协议>>和<<隐私政策>>，您同意之后方可使用。";
    private OnPrivacyListener listener;

    public void setOnPrivacyListener(OnPrivacyListener listener) {
        this.listener = listener;
    }

    private String text;
    private Activity context;
    /**
     * Only the first occurrence of each marker gets styled, including its angle brackets.
     */
    private String user = "<<用户协议>>";
    private String pri = "<<隐私政策>>";

    public void setText(String text) {
        this.text = text;
    }

    public PrivacyDialog(Activity context) {
        this.context = context;
    }

    public void showDialog() {
        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_privacy))
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                    }
                })
                .setGravity(Gravity.CENTER)
                .setCancelable(false)
                .setExpanded(false)
                .create();
        dialog.show();
        TextView content = (TextView) dialog.findViewById(R.id.privacy_content);
        SpannableString spannableString = new SpannableString(privacyText);
        UserClickableSpan userClickableSpan = new UserClickableSpan();

        //设置特定坐标的样式
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), privacyText.indexOf(user), privacyText.indexOf(user) + user.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //给特定坐标添加点击事件
        spannableString.setSpan(userClickableSpan, privacyText.indexOf(user), privacyText.indexOf(user) + user.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        PrivacyClickableSpan privacyClickableSpan = new PrivacyClickableSpan();
        //设置特定坐标的样式
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")), privacyText.indexOf(pri), privacyText.indexOf(pri) + pri.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //给特定坐标添加点击事件
        spannableString.setSpan(privacyClickableSpan, privacyText.indexOf(pri), privacyText.indexOf(pri) + pri.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //开始响应点击事件
        content.setMovementMethod(LinkMovementMethod.getInstance());
        // This colour shows behind a link while it is pressed.
        content.setHighlightColor(context.getResources().getColor(R.color.colorPrimary));


        content.setText(spannableString);

        dialog.findViewById(R.id.privacy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so a listener that opens new
                // UI starts from a closed dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        dialog.findViewById(R.id.privacy_not_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast still uses the activity as its context after finish() is requested.
                context.finish();
                dialog.dismiss();
                Toast.makeText(context, R.string.not_confirm_toast, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Overriding updateDrawState without calling super skips the default link colour and
     * underline, so the ForegroundColorSpan colour is what shows.
     */
    private class UserClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, PrivacyDetailActivity.class);
            // The "from" value tells PrivacyDetailActivity which document was asked for.
            intent.putExtra("from", "from_user");
            context.startActivity(intent);
        }
    }

    private class PrivacyClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent intent = new Intent(context, PrivacyDetailActivity.class);
            // Same as the user span, but "from_pri" marks the privacy-policy link.
            intent.putExtra("from", "from_pri");
            context.startActivity(intent);
        }
    }

    /**
     * Only onConfirm is invoked by this dialog.
     */
    public interface OnPrivacyListener {
        void onConfirm();

        void onNotConfirm();
    }
}
