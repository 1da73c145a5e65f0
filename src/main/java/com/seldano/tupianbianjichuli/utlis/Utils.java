/*
 * Pixel helpers that read the display metrics of the given context, plus a membership check that
 * reads the boolean "is_vip" from PrefsManager's file, false when it is absent.
 */
package com.seldano.tupianbianjichuli.utlis;

import android.content.Context;

/**
 * Screen sizes, dp conversion and the VIP check.
 */
public class Utils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28 px rather than 27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 是否是会员：只认存储的标记，程序里没有地方设置它，所以总是未付费。
     */
    public static boolean isVip(Context context) {
        return context.getSharedPreferences(PrefsManager.NAME, Context.MODE_PRIVATE).getBoolean("is_vip", false);
    }
}
