/*
 * Supplies the shared state and helpers for the date templates. It keeps the owning Activity,
 * inflates a layout, finds views in templateView, reads today's year, month, day and weekday from
 * Calendar, and turns numbers into padded, lunar, English month or Chinese weekday text.
 * Subclasses set templateView in getDateView before calling findId, then fill their text views
 * with these helpers.
 */
package com.seldano.cardmade.date;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.seldano.cardmade.util.DateUtil;

import java.util.Calendar;

/**
 * 日期模板基类
 */
public class DateBase {

    /**
     * String keys for template data; nothing in this class reads them.
     */
    public static final String DAY_SIGN_IMAGE_BG_URL = "day_sign_image_bg_url";//背景图的地址
    public static final String DAY_SIGN_USER_NUMBER = "day_sign_user_number";//使用次数的标记
    public static final String DAY_SIGN_ID = "day_sign_id";//模板的ID

    public Activity context;
    public View templateView;
    public Bundle bundle;

    public DateBase(Activity mContext) {
        this.context = mContext;
    }

    /**
     * 加载布局文件
     */
    public View getLayoutView(int layoutId){
        // Inflating with a null parent means the layout root's layout_ attributes are not applied
        // until the view is added to a container.
        return LayoutInflater.from(context).inflate(layoutId,null);
    }

    /**
     * 通过ID找相应布局中的控件
     */
    public View findId(int nameViewId){
        // templateView must already be set, as the subclasses do in getDateView, or this call
        // throws NullPointerException.
        return templateView.findViewById(nameViewId);
    }

    /**
     * 获取当前年
     */
    public int getCurrentYear(){
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    /**
     * 获取当前月
     */
    public int getCurrentMonth(){
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so one is added: March reads as 2 and is returned as 3.
        // Each getCurrent method takes its own Calendar instance, so calls spanning midnight can
        // mix two days.
        return cal.get(Calendar.MONTH)+1;
    }

    /**
     * 获取当前日
     */
    public int getCurrentDay(){
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 将数字转换为带0的字符串
     */
    public String getDayString(int day){
        // Only values under 10 get a leading zero: 7 becomes "07", while 12 stays "12".
        if(day<10){
            StringBuffer buffer = new StringBuffer();
            buffer.append("0");
            buffer.append(day);
            return buffer.toString();
        }else{
            return String.valueOf(day);
        }
    }

    /**
     * 获取当前星期
     */
    public int getCurrentWeek(){
        Calendar cal = Calendar.getInstance();
        // Returns Calendar numbering, 1 for Sunday through 7 for Saturday, the scale
        // getWeekChinese expects.
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取农历
     */
    public String getLunar(int year,int month,int day){
        String lunar = "";
        int[] result = DateUtil.solarToLunar(year,month, day);
        lunar += "农历";
        // The month element of the DateUtil result is passed minus one and the day element as it
        // is. The text is built as "农历", the month word, "月", then the day word.
        lunar += DateUtil.getChineseMonth(result[1]-1);
        lunar += "月";
        lunar += DateUtil.getLunarDay(result[2]);
        return lunar;
    }

    /**
     * 将数字转换成英文月份
     */
    public String getMonthEnglish(int month){
        // Months outside 1 to 12 leave the empty string; September is spelt with four letters as
        // Sept.
        String monthEnglish = "";
        switch (month){
            case 1:
                monthEnglish = "Jan";
                break;
            case 2:
                monthEnglish = "Feb";
                break;
            case 3:
                monthEnglish = "Mar";
                break;
            case 4:
                monthEnglish = "Apr";
                break;
            case 5:
                monthEnglish = "May";
                break;
            case 6:
                monthEnglish = "Jun";
                break;
            case 7:
                monthEnglish = "Jul";
                break;
            case 8:
                monthEnglish = "Aug";
                break;
            case 9:
                monthEnglish = "Sept";
                break;
            case 10:
                monthEnglish = "Oct";
                break;
            case 11:
                monthEnglish = "Nov";
                break;
            case 12:
                monthEnglish = "Dec";
                break;
        }
        return monthEnglish;
    }

    /**
     * 将数字转换成中文星期几
     */
    public String getWeekChinese(int week){
        // Both 1 and 8 give 周日, so 1 to 7 follow Calendar's Sunday-first order; any other value
        // returns the empty string.
        String weekChinese = "";
        switch (week){
            case 1:
                weekChinese = "周日";
                break;
            case 2:
                weekChinese = "周一";
                break;
            case 3:
                weekChinese = "周二";
                break;
            case 4:
                weekChinese = "周三";
                break;
            case 5:
                weekChinese = "周四";
                break;
            case 6:
                weekChinese = "周五";
                break;
            case 7:
                weekChinese = "周六";
                break;
            case 8:
                weekChinese = "周日";
                break;
        }
        return weekChinese;
    }
}
