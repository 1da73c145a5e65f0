/*
 * Stores boolean flags in the private preference file share_data. Writes use apply(), so they
 * return before the change reaches disk.
 */
package com.seldano.cardmade.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存启动页的开关（是否同意隐私政策、是否展示广告）。
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "share_data";
    private final SharedPreferences sp;

    public SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

        /**
         * True when the key exists at all, even if its stored value is false.
         */
        public boolean contain(String key) {
        return sp.contains(key);
    }
}
