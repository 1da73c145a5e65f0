/*
 * Shows a centered calendar dialog whose only action is choosing a day. The selected day's Date is
 * passed to DaySignImp.setTimeViewText, a toast confirms the change and the dialog closes.
 */
package com.seldano.cardmade.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.ColorGridAdapter;
import com.seldano.cardmade.template.DaySignImp;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

public class DatePickDialog {

    public static final String TAG = "DatePickDialog";
    private Activity context;
    /**
     * Receives the chosen date, so it must be set before a day can be tapped.
     */
    public DaySignImp daySignImp;

    public DatePickDialog(Activity context, DaySignImp daySignImp) {
        this.context = context;
        this.daySignImp = daySignImp;
    }

    public void showDialog() {

        final DialogPlus dialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(R.layout.dialog_date_picker))
                .setAdapter(new ColorGridAdapter(context))
                .setGravity(Gravity.CENTER)
                .setExpanded(false)
                .create();

        dialog.show();

        MaterialCalendarView calendarView = (MaterialCalendarView) dialog.findViewById(R.id.calendarView);
        // Fires when a day is selected in the calendar. The log lines record day, year and month
        // exactly as CalendarDay reports them.
        calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                Log.d(TAG,"calendarDay.getDay():"+date.getDay());
                Log.d(TAG,"calendarDay.getYear():"+date.getYear());
                Log.d(TAG,"calendarDay.getMonth():"+date.getMonth());

                // Dismissing right after the callback means one tap updates the time text once and
                // then closes the picker.
                daySignImp.setTimeViewText(date.getDate());
                Toast.makeText(context,"时间修改成功",Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }
}
