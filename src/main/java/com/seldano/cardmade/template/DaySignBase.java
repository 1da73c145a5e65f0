/*
 * Base class for day-sign templates that holds the activity, the inflated template view and a
 * bundle. It also offers date helpers that read the device clock through Calendar and turn those
 * numbers into display strings. A subclass inflates a layout with getLayoutView and must store the
 * result in templateView before it calls findId. It then feeds the getCurrent values into
 * getDayString, getMonthEnglish, getWeekChinese and getLunar to fill its text.
 */
package com.seldano.cardmade.template;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.seldano.cardmade.util.DateUtil;

import java.util.Calendar;

public class DaySignBase {
    public static final String DAY_SIGN_IMAGE_BG_URL = "day_sign_image_bg_url";
    public static final String DAY_SIGN_USER_NUMBER = "day_sign_user_number";
    public Activity context;
    public View templateView;
    public static final String DAY_SIGN_ID = "day_sign_id";
    public Bundle bundle;
    public DaySignBase(Activity activity) {
        this.context = activity;
    }

    public View getLayoutView(int id) {
         // Passing a null parent returns a detached view, and the root's layout parameters are not
         // resolved against any parent.
         View view =  LayoutInflater.from(context).inflate(id, null);
         return view;
    }
    public View findId(int i) {
        // templateView must be assigned first; while it is null this throws NullPointerException.
        View view = templateView.findViewById(i);
        return view;
    }
    /*
     * 获取当前年
     * */
    public int getCurrentYear() {
        // Each helper builds its own Calendar, so reading year, month and day in separate calls
        // near midnight can mix two dates.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        return currentYear;
    }
    /*
     * 获取当前月
     * */
    public int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so adding one gives 1 to 12, the range getMonthEnglish
        // and getLunar expect.
        int currentMonthOfYear = calendar.get(Calendar.MONTH) + 1;
        return currentMonthOfYear;
    }
    /*
     * 获取当前日
     * */
    public int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return currentDayOfMonth;
    }

    /*
     * 将当前日转成0x
     * */
    public String getDayString(int day) {
        // Pads single digits to two characters: 7 becomes "07", while 15 stays "15".
        if (day < 10) {
            return  new StringBuffer().append("0").append(day).toString();
        } else {
            return String.valueOf(day);
        }
    }
    /*
     * 获取当前星期几
     * */
    public int getCurrentWeek() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, which matches the cases in
        // getWeekChinese.
        int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return currentDayOfWeek;
    }


    /*
     * 通过年月日计算阴历日期
     * */
    public String getLunar(int currentYear, int currentMonthOfYear, int currentDayOfMonth) {
        // Per the comments below, index 1 holds the lunar month and index 2 the lunar day; index 0
        // is not read.
        int[] solarToLunar = DateUtil.solarToLunar(currentYear,
                currentMonthOfYear, currentDayOfMonth);
        //阴历月
        int lunarMonth = solarToLunar[1];
        //阴历日
        int lunarDate = solarToLunar[2];
        // The month is passed minus one, so lunar month 1 is looked up at index 0.
        String month = DateUtil.getChineseMonth(lunarMonth-1);
        String day = DateUtil.getLunarDay(lunarDate);
        String lunarDateString = "农历" + month + "月" + day;
        return lunarDateString;
    }
    /*
     * 根据MONTH GET对应的月英文
     * */
    public String getMonthEnglish(int Month) {
        String month = "";
        // Any value outside 1 to 12 leaves the empty string. September is written with four
        // letters, unlike the other months.
        switch (Month) {
            case 1:
                month = "Jan";
                break;
            case 2:
                month = "Feb";
                break;
            case 3:
                month = "Mar";
                break;
            case 4:
                month = "Apr";
                break;
            case 5:
                month = "May";
                break;
            case 6:
                month = "Jun";
                break;
            case 7:
                month = "Jul";
                break;
            case 8:
                month = "Aug";
                break;
            case 9:
                month = "Sept";
                break;
            case 10:
                month = "Oct";
                break;
            case 11:
                month = "Nov";
                break;
            case 12:
                month = "Dec";
                break;
        }
        return month;
    }
    /*
     * 获取星期中文
     * */
    public String getWeekChinese(int Week) {
        String week = "";
        // Case 8 also maps to Sunday. Any value outside 1 to 8 returns the empty string.
        switch (Week) {
            case 1:
                week = "周日";
                break;
            case 2:
                week = "周一";
                break;
            case 3:
                week = "周二";
                break;
            case 4:
                week = "周三";
                break;
            case 5:
                week = "周四";
                break;
            case 6:
                week = "周五";
                break;
            case 7:
                week = "周六";
                break;
            case 8:
                week = "周日";
                break;
        }
        return week;
    }

}
