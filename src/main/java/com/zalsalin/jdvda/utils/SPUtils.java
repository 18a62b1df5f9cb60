package com.zalsalin.jdvda.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalsalin.jdvda.JDVDAConfig;

/**
 * The ad module's preferences (file "jdvda_sp"), read through the context JDVDAConfig.init keeps,
 * so JDVDAConfig.init must run first.
 */
public final class SPUtils {
    private static final String SP_NAME = "jdvda_sp";
    private static final SPUtils INSTANCE = new SPUtils();

    private SPUtils() {
    }

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return JDVDAConfig.INSTANCE.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /** Returns null when the key is missing. */
    public String getString(String key) {
        return sp().getString(key, null);
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void setString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /** A null value is stored as false. */
    public void setBoolean(String key, Boolean value) {
        sp().edit().putBoolean(key, Boolean.TRUE.equals(value)).apply();
    }

    /** Returns 0 when the key is missing. */
    public long getLong(String key) {
        return sp().getLong(key, 0L);
    }

    public void setLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }
}
