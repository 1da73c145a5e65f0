/*
 * Renders a two-field date template: month and day joined as "3月5日", and the Chinese weekday.
 * getDateView inflates R.layout.date_three into templateView and runs initView, which binds the
 * two views and shows today. setTimeViewText rewrites them for a given LocalDate, and the colour
 * and style setters act on the same views, so getDateView must be called before any of them.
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
public class DateThree extends DateBase implements DateImp {

    private TextView date_one_tv;
    private TextView date_two_tv;

    public static final String TAG = "DaySignOne";

    public DateThree(Activity mContext) {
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

        Log.d(TAG,"year:"+year);
        Log.d(TAG,"month:"+month);
        Log.d(TAG,"day:"+day);
        Log.d(TAG,"week:"+week);

        // A Monday, threeten value 1, becomes 1 % 7 + 1 = 2 and shows 周一.
        date_one_tv.setText(month+"月"+day+"日");
        date_two_tv.setText(getWeekChinese(week));
    }

    @Override
    public void setDateViewTextColor(int color) {
        date_one_tv.setTextColor(color);
        date_two_tv.setTextColor(color);
    }

    @Override
    public void setDateViewTextStyle(int type) {
        // Codes 1, 2 and 3 select bold, italic and normal in the default font family; other codes
        // do nothing.
        switch (type){
            case 1: // 粗体
                date_one_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                date_two_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case 2: // 斜体
                date_one_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                date_two_tv.setTypeface(Typeface.defaultFromStyle(Typeface.ITALIC));
                break;
            case 3: // 常规
                date_one_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                date_two_tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
    }

    @Override
    public void initView() {
        date_one_tv = (TextView) findId(R.id.date_one);
        date_two_tv = (TextView) findId(R.id.date_two);

        // Calendar's DAY_OF_WEEK is already Sunday-first, so getCurrentWeek goes straight to
        // getWeekChinese without the conversion used in setTimeViewText.
        date_one_tv.setText(getCurrentMonth()+"月"+getCurrentDay()+"日");
        date_two_tv.setText(getWeekChinese(getCurrentWeek()));
    }

    @Override
    public int getLayout() {
        return R.layout.date_three;
    }
}
