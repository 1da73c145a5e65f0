/*
 * Shared base for weather card templates. It holds the host Activity and the inflated template
 * view, inflates a layout and finds child views inside it, and turns the current date into numbers
 * and display strings. Subclasses must assign templateView before calling findId. The date parts
 * come from Calendar.getInstance(), which uses the device's default time zone and locale.
 */
package com.seldano.cardmade.weather;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.seldano.cardmade.util.DateUtil;

import java.util.Calendar;

public class WeatherBase {
    public Activity context;
    /**
     * Stays null until a subclass assigns it, usually from getLayoutView; findId dereferences it
     * and throws NullPointerException before then.
     */
    public View templateView;
    public Bundle bundle;
    public static final String DAY_SIGN_ID = "day_sign_id";
    public static final String DAY_SIGN_IMAGE_BG_URL = "day_sign_image_bg_url";
    public static final String DAY_SIGN_USER_NUMBER = "day_sign_user_number";

    public WeatherBase(Activity context) {
        this.context = context;
    }

    public View getLayoutView(int templateLayout) {
        // Inflating with a null root returns a detached view, so the layout's root layout params
        // are not resolved against any parent.
        return LayoutInflater.from(context).inflate(templateLayout, null);
    }

    public View findId(int id) {
        return templateView.findViewById(id);
    }



    public int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR);
    }

    public int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12, the range getMonthEnglish
        // expects.
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
    public String getDayString(int day){
        String days;
        // Single-digit days get a leading zero: 7 gives "07", and 12 stays "12".
        if (day < 10) {
            days = new StringBuffer().append("0").append(day).toString();
        } else {
            days = String.valueOf(day);
        }
        return days;
    }
    public int getCurrentWeek() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, the same codes getWeekChinese
        // switches on.
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public String getLunar(int year, int month, int day) {
        // The returned array is read at index 1 for the month and index 2 for the day. The month
        // is passed one lower, and the text is built as the prefix, then the month name, then "月",
        // then the day name.
        int[] lunars = DateUtil.solarToLunar(year, month, day);
        StringBuilder lunarStr = new StringBuilder();
        String lunar = lunarStr.append("农历").
                append(DateUtil.getChineseMonth(lunars[1] - 1)).
                append("月").
                append(DateUtil.getLunarDay(lunars[2])).toString();
        return lunar;
    }

    public String getMonthEnglish(int month) {
        // Any month outside 1 to 12, such as 0 or 13, returns this empty string. September is
        // written with four letters.
        String eMonth = "";
        switch (month) {
            case 1:
                eMonth = "Jan";
                break;
            case 2:
                eMonth = "Feb";
                break;
            case 3:
                eMonth = "Mar";
                break;
            case 4:
                eMonth = "Apr";
                break;
            case 5:
                eMonth = "May";
                break;
            case 6:
                eMonth = "Jun";
                break;
            case 7:
                eMonth = "Jul";
                break;
            case 8:
                eMonth = "Aug";
                break;
            case 9:
                eMonth = "Sept";
                break;
            case 10:
                eMonth = "Oct";
                break;
            case 11:
                eMonth = "Nov";
                break;
            case 12:
                eMonth = "Dec";
                break;

            default:
                break;
        }
        return eMonth;

    }

    public String getWeekChinese(int week) {
        // Values outside 1 to 8 leave this empty string as the result.
        String weekStr = "";
        switch (week) {
            case 2:
                weekStr = "周一";
                break;
            case 3:
                weekStr = "周二";
                break;
            case 4:
                weekStr = "周三";
                break;
            case 5:
                weekStr = "周四";
                break;
            case 6:
                weekStr = "周五";
                break;
            case 7:
                weekStr = "周六";
                break;
            // Case 8 falls through to the Sunday label.
            case 8:
            case 1:
                weekStr = "周日";
                break;
            default:
                break;
        }
        return weekStr;
    }
}
