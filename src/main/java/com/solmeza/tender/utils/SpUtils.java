/*
 * Stores and reads strings in one private preferences file named by NAME.
 */
package com.solmeza.tender.utils;

import android.content.Context;

/**
 * SharedPreferences存取工具，未保存过的key返回""
 */
public class SpUtils {
    private static final String NAME = "config";

    public static void setSp(Context context, String key, String value) {
        // apply writes to disk in the background, but getSp sees the new value at once.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getSp(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
