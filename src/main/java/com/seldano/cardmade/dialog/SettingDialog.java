/*
 * Builds a centered settings dialog from a layout holding five rows of TextView options, and wires
 * each option to one setter on the DaySignImp given to the constructor. After the dialog is shown,
 * the rows are looked up by id through the dialog. In every row, the child at index 0 gets no
 * listener. Each later child is tagged with its own index, and a click passes that index, or the
 * color it selects, to daySignImp. The style and blur rows also restyle their options so that the
 * chosen one stands out.
 */
package com.seldano.cardmade.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.template.DaySignImp;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class SettingDialog {

    /**
     * Activity used to build the dialog, resolve color resources and show toasts.
     */
    private Activity context;
    /**
     * Receiver of every choice made in the dialog.
     */
    private DaySignImp daySignImp;

    /**
     * Colors offered by the two color rows. The child at index i maps to fontColors[i - 1], so
     * child 1 gives color_1 and child 6 gives black. A color row can therefore hold at most seven
     * children, counting index 0.
     */
    private int[] fontColors = new int[]{R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5, R.color.black};

    public SettingDialog(Activity context, DaySignImp daySignImp) {
        this.context = context;
        this.daySignImp = daySignImp;
    }

    /**
     * Creates and shows the dialog, then attaches click listeners to the option rows. Each
     * listener applies its choice to daySignImp and closes the dialog.
     */
    public void showDialog() {
        final DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_day_sign_setting)).setAdapter(new ColorGridAdapter(context)).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
            }
        }).setGravity(Gravity.CENTER).setExpanded(false).create();
        dialog.show();
        // The five option rows are looked up by id in the dialog's content layout, which comes
        // from dialog_day_sign_setting.
        final LinearLayout sentenceColorLL = (LinearLayout) dialog.findViewById(R.id.sentence_font_color);
        final LinearLayout sentenceStyleLL = (LinearLayout) dialog.findViewById(R.id.sentence_font_style);
        final LinearLayout dateFontColorLL = (LinearLayout) dialog.findViewById(R.id.date_font_color);
        final LinearLayout dateFontStyleLL = (LinearLayout) dialog.findViewById(R.id.date_font_style);
        final LinearLayout imageBgBlurLL = (LinearLayout) dialog.findViewById(R.id.bg_blur);
        final int count = sentenceColorLL.getChildCount();
        // Starting at 1 leaves the child at index 0 without a listener. The tag records the child
        // index so the listener can read it back.
        for (int i = 1; i < count; i++) {
            final TextView textView = (TextView) sentenceColorLL.getChildAt(i);
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loop variable i is not final, so the anonymous listener cannot capture
                    // it. The index travels in the clicked view's tag instead.
                    int position = (int) v.getTag();
                    // For example, tapping child 3 gives position 3 and applies fontColors[2],
                    // which is color_3, to the sentence text.
                    daySignImp.setSentenceViewTextColor(context.getResources().getColor(fontColors[position - 1]));
                    Toast.makeText(context, R.string.setting_sentence_color_successfull, Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });
        }
        final int senteceFontStyleSize = sentenceStyleLL.getChildCount();
        for (int i = 1; i < senteceFontStyleSize; i++) {
            final TextView textView = (TextView) sentenceStyleLL.getChildAt(i);
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // The raw child index is passed as the style code, so the first option after
                    // index 0 is style 1.
                    daySignImp.setSentenceViewTextStyle(position);
                    // Highlights the chosen option with round_bg and white text, and resets every
                    // other option to rounded_border_tv with second_title text.
                    for (int i = 1; i < senteceFontStyleSize; i++) {
                        if (position == i) {
                            ((TextView) sentenceStyleLL.getChildAt(i)).setBackgroundResource(R.drawable.round_bg);
                            ((TextView) sentenceStyleLL.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            ((TextView) sentenceStyleLL.getChildAt(i)).setBackgroundResource(R.drawable.rounded_border_tv);
                            ((TextView) sentenceStyleLL.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.second_title));
                        }
                        dialog.dismiss();
                    }
                }
            });
        }
        final int dateFontColorSize = dateFontColorLL.getChildCount();
        for (int i = 1; i < dateFontColorSize; i++) {
            final TextView textView = (TextView) dateFontColorLL.getChildAt(i);
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    Toast.makeText(context, R.string.setting_date_color_successfull, Toast.LENGTH_SHORT).show();
                    // Uses the same mapping as the sentence color row: tapping child 2 applies
                    // color_2 to the date text.
                    daySignImp.setDateViewTextColor(context.getResources().getColor(fontColors[position - 1]));
                    dialog.dismiss();
                }
            });
        }
        final int dateFontStyleSize = dateFontStyleLL.getChildCount();
        for (int i = 1; i < dateFontStyleSize; i++) {
            final TextView textView = (TextView) dateFontStyleLL.getChildAt(i);
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // The date style code is the child index of the tapped option, as in the
                    // sentence style row.
                    daySignImp.setDateViewTextStyle(position);
                    // Marks only the tapped date style option with round_bg and white text; the
                    // others return to the bordered look.
                    for (int i = 1; i < dateFontStyleSize; i++) {
                        if (position == i) {
                            ((TextView) dateFontStyleLL.getChildAt(i)).setBackgroundResource(R.drawable.round_bg);
                            ((TextView) dateFontStyleLL.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            ((TextView) dateFontStyleLL.getChildAt(i)).setBackgroundResource(R.drawable.rounded_border_tv);
                            ((TextView) dateFontStyleLL.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.second_title));
                        }
                    }
                    dialog.dismiss();
                }
            });
        }
        final int imageBgBluSize = imageBgBlurLL.getChildCount();
        for (int i = 1; i < imageBgBluSize; i++) {
            final TextView textView = (TextView) imageBgBlurLL.getChildAt(i);
            textView.setTag(i);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // The blur type passed on is the child index of the tapped option, and the
                    // loop below highlights that option alone.
                    daySignImp.setImageBlurType(position);
                    for (int i = 1; i < imageBgBluSize; i++) {
                        if (position == i) {
                            ((TextView) imageBgBlurLL.getChildAt(i)).setBackgroundResource(R.drawable.round_bg);
                            ((TextView) imageBgBlurLL.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.white));
                        } else {
                            ((TextView) imageBgBlurLL.getChildAt(i)).setBackgroundResource(R.drawable.rounded_border_tv);
                            ((TextView) imageBgBlurLL.getChildAt(i)).setTextColor(context.getResources().getColor(R.color.second_title));
                        }
                    }
                    dialog.dismiss();
                }
            });
        }
    }
}
