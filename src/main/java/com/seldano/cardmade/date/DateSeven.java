/*
 * Renders a four-field date template: the month as "3月", the day number alone, the lunar date
 * text, and the English month followed by the Chinese weekday. getDateView inflates
 * R.layout.date_seven and calls initView, which finds the views and fills them for today.
 * setTimeViewText later rewrites all four for a chosen date, and the colour and style setters need
 * getDateView to have run so the fields are not null.
 */
package com.seldano.cardmade.date;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.seldano.cardmade.R;

import org.threeten.bp.LocalDate;

/**
 * 日期模板
 */
public class DateSeven extends DateBase implements DateImp  {

    private TextView traditionalCalendar_tv;
    private TextView dateCalendar_tv;
    private TextView weekCalendar_tv;
    private TextView day_sign_date_week_tv;

    /**
     * Every template class in this package logs under this same tag, so their log lines cannot be
     * told apart by tag.
     */
    public static final String TAG = "DaySignOne";

    public DateSeven(Activity mContext) {
        super(mContext);
    }

    @Override
    public View getDateView() {
        templateView = getLayoutView(getLayout());
        initView();
        return templateView;
    }

    @Override
    public void setTimeViewText(LocalDate localDate) {
        int day = localDate.getDayOfMonth();
        int month = localDate.getMonthValue();
        int year = localDate.getYear();
        // The threeten value runs from 1 for Monday to 7 for Sunday; it is turned into Calendar
        // numbering (1 for Sunday to 7 for Saturday), which getWeekChinese and initView use.
        int week = localDate.getDayOfWeek().getValue() % 7 + 1;

        Log.d(TAG, "year:" + year);
        Log.d(TAG, "month:" + month);
        Log.d(TAG, "day:" + day);
        Log.d(TAG, "week:" + week);

        // Despite their names, traditionalCalendar_tv shows the month and weekCalendar_tv shows
        // the lunar text from getLunar. day_sign_date_week_tv gets two spaces between its parts,
        // e.g. "Mar  周五" for a Friday in March.
        traditionalCalendar_tv.setText(month+"月");
        dateCalendar_tv.setText(String.valueOf(day));
        weekCalendar_tv.setText(getLunar(year,month,day));
        day_sign_date_week_tv.setText(getMonthEnglish(month)+"  "+getWeekChinese(week));
    }

    @Override
    public void setDateViewTextColor(int color) {
        dateCalendar_tv.setTextColor(color);
        traditionalCalendar_tv.setTextColor(color);
        weekCalendar_tv.setTextColor(color);
        day_sign_date_week_tv.setTextColor(color);
    }

    @Override
    public void setDateViewTextStyle(int type) {
        // Style codes are 1 bold, 2 italic and 3 normal; other values change nothing. All four
        // views take the same style.
        switch (type){
            case 1: // 粗体
                dateCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                traditionalCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                weekCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                day_sign_date_week_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2: // 斜体
                dateCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                traditionalCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                weekCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                day_sign_date_week_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            case 3: // 常规
                dateCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                traditionalCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                weekCalendar_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                day_sign_date_week_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

    @Override
    public void initView() {
        traditionalCalendar_tv = (TextView) findId(R.id.day_sign_traditional_calendar);
        dateCalendar_tv = (TextView) findId(R.id.day_sign_date);
        weekCalendar_tv = (TextView) findId(R.id.day_sign_week);
        day_sign_date_week_tv = (TextView) findId(R.id.day_sign_date_week);

        // Today's values come from Calendar, whose DAY_OF_WEEK already uses the Sunday-first
        // numbering getWeekChinese expects, so no conversion is needed here, unlike in
        // setTimeViewText.
        traditionalCalendar_tv.setText(getCurrentMonth()+"月");
        dateCalendar_tv.setText(String.valueOf(getCurrentDay()));
        weekCalendar_tv.setText(getLunar(getCurrentYear(),getCurrentMonth(),getCurrentDay()));
        day_sign_date_week_tv.setText(getMonthEnglish(getCurrentMonth())+"  "+getWeekChinese(getCurrentWeek()));
    }

    @Override
    public int getLayout() {
        return R.layout.date_seven;
    }
}
