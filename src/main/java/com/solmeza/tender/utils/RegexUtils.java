/*
 * Phone-number validation; matches tests the whole string, so null, twelve digits or a leading
 * space all fail.
 */
package com.solmeza.tender.utils;

/**
 * 正则校验
 */
public class RegexUtils {

    //手机号码：1开头的11位数字
    public static boolean isTelephoneNumber(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
