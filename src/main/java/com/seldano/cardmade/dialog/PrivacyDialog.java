/*
 * Shows a consent dialog whose message holds two clickable markers, one for the user agreement and
 * one for the privacy policy. Each marker gets a ForegroundColorSpan for its color and a
 * ClickableSpan that opens PrivacyDetailActivity with a "from" extra naming the tapped document.
 * Confirming runs the host's permission step, stores a "privacy" flag as true and closes the
 * dialog. Declining finishes the host activity and shows a toast. The inner span classes use the
 * outer context field to start activities.
 */
package com.seldano.cardmade.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.seldano.cardmade.activity.ShanpingActivity;
import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class PrivacyDialog {

    private String text;
    private Activity context;

    /**
     * Both markers below must appear verbatim in this text, because their span ranges come from
     * indexOf, which returns -1 for a missing marker.
     */
    private static final String privacyText = "欢迎使用图片拼接拼图！图片拼接拼图非常重视您的隐私和个人信息保护。在使用图片拼接拼图前，请认真阅读<<用户协议>>和<<隐私政策>>，您同意之后方可使用。";
    private String user = "<<用户协议>>";
    private String pri = "<<隐私政策>>";

    public PrivacyDialog(Activity context) {
        this.context = context;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void showDialog() {
        // Cancelable is false, so back presses and outside taps cannot dismiss the dialog, and the
        // user must press one of the two buttons.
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

        TextView privacyTextView = (TextView)dialog.findViewById(R.id.privacy_content);
        SpannableString spannableString = new SpannableString(privacyText);
        UserClickableSpan userClickableSpan = new UserClickableSpan();
        // Each range runs from the marker's start to start plus its length. Both markers are 8
        // characters, so a marker found at index i covers i to i + 8. The color span and the click
        // span share that range.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")),
                privacyText.indexOf(user), privacyText.indexOf(user) + user.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(userClickableSpan, privacyText.indexOf(user),
                privacyText.indexOf(user)+user.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        //实例化一个ClickableSpan类
        PrivacyClickableSpan privacyClickableSpan = new PrivacyClickableSpan();
        //设置<<隐私政策>>为超链
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0099EE")),
                privacyText.indexOf(pri), privacyText.indexOf(pri)+
                        pri.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickableSpan,
                privacyText.indexOf(pri), privacyText.indexOf(pri)+
                pri.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the markers would be
        // colored but not clickable.
        privacyTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // Color drawn behind a marker while it is being pressed.
        privacyTextView.setHighlightColor(context.getResources().getColor(R.color.colorPrimary));
        privacyTextView.setText(spannableString);

        // The context must be a ShanpingActivity, since the handler casts it to call
        // processPermission before saving the consent flag.
        dialog.findViewById(R.id.privacy_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ShanpingActivity)context).processPermission();
                SharedPreferencesUtil spUtils = new SharedPreferencesUtil(context);
                // The flag is written only on this confirm path; declining leaves it unchanged.
                spUtils.put("privacy", true);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.privacy_not_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host activity is finished first, and the toast still uses it as its context
                // afterwards.
                context.finish();
                dialog.dismiss();
                Toast.makeText(context,R.string.not_confirm_toast,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens the detail screen with from set to from_user. updateDrawState does not call the
     * superclass, so the default link color and underline are not applied; the ForegroundColorSpan
     * supplies the color and the underline is turned off.
     */
    private class UserClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent i = new Intent(context, PrivacyDetailActivity.class);
            i.putExtra("from","from_user");
            context.startActivity(i);
        }
    }

    /**
     * Works the same as UserClickableSpan but passes from_pri as the "from" extra.
     */
    private class PrivacyClickableSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            Intent i = new Intent(context,PrivacyDetailActivity.class);
            i.putExtra("from","from_pri");
            context.startActivity(i);
        }
    }
}
