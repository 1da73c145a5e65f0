/*
 * Shows a centered dialog where the user either picks a calendar day or taps a font-color label,
 * and reports the choice to the DateImp callback. A selected day's Date goes to setTimeViewText. A
 * tapped label in the date_font_color row sends its resolved color to setDateViewTextColor. Either
 * action shows a toast and dismisses the dialog.
 */
package com.seldano.cardmade.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.date.DateImp;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public class DateAddDialog {

    public static final String TAG = "DatePickDialog";
    private Activity context;
    /**
     * Receives both kinds of result, so it must be non-null before the user taps anything in the
     * dialog.
     */
    public DateImp daySignImp;

    public DateAddDialog(Activity context, DateImp daySignImp) {
        this.context = context;
        this.daySignImp = daySignImp;
    }

    /**
     * Color resource ids indexed by label position minus one: the row's children from index 1
     * onward map to these entries in order.
     */
    private int[] fontColors = {R.color.color_1,R.color.color_2,R.color.color_3,R.color.color_4,R.color.color_5, R.color.black};
    public void showDialog() {

        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_date_add_picker))
                .setAdapter(new ColorGridAdapter(context))
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();

        dialog.show();

        MaterialCalendarView calendarView = (MaterialCalendarView) dialog.findViewById(R.id.calendarView);
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                Log.d(TAG,"calendarDay.getDay():"+date.getDay());
                Log.d(TAG,"calendarDay.getYear():"+date.getYear());
                Log.d(TAG,"calendarDay.getMonth():"+date.getMonth());

                date.getDate();
                // The selected day's Date goes to the callback first, then a confirmation toast
                // appears and the dialog closes.
                daySignImp.setTimeViewText(date.getDate());
                Toast.makeText(context,"时间修改成功",Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        LinearLayout fontColorLayout = (LinearLayout) dialog.findViewById(R.id.date_font_color);
        int fontColorCount = fontColorLayout.getChildCount();
        // Starts at 1, so child 0 of the row gets no listener. Child i maps to fontColors[i - 1];
        // for example, child 3 picks color_3. The row may hold at most fontColors.length + 1
        // children for every index to stay in range.
        for (int i=1; i<fontColorCount; i++) {
            TextView colorTextView = (TextView) fontColorLayout.getChildAt(i);
            final int position = i;
            // The index is stored as the view's tag so the click handler can read it back from the
            // clicked view rather than from the loop.
            colorTextView.setTag(position);
            colorTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    Toast.makeText(context,R.string.setting_date_color_successfull,Toast.LENGTH_SHORT).show();
                    // getColor turns the resource id into an ARGB value before it reaches the
                    // callback, so the callback receives a color and not an id.
                    daySignImp.setDateViewTextColor(context.getResources().getColor(fontColors[position-1]));
                    dialog.dismiss();
                }
            });
        }
    }
}
