/*
 * Reads boolean settings from the private SharedPreferences file NAME, fetched through the
 * application context on each call.
 */
package com.seldano.tupianbianjichuli.utlis;

import android.content.Context;

import com.seldano.tupianbianjichuli.App;

/**
 * The app's settings, kept in one SharedPreferences file.
 */
public class PrefsManager {
    public static final String NAME = "app_prefs";

    public static boolean getBoolean(String key, boolean defValue) {
        return App.getApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
