/*
 * Debug logging helper; a null message is logged as the text "null".
 */
package com.solmeza.tender.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
