/*
 * Static logging helpers that take a tag as a string or as a class; the class overloads pass the
 * class name on to the string ones.
 */
package com.lorderel.CustomLib.utils;

public class LogInfo {

    public static String TAG = "test_result";
    private static boolean isDebug;

    public LogInfo() {
    }

    public static void d(Class<?> tag, String msg) { // 調试信息
        d(tag.getName(), msg);
    }

    // 信息太長,分段處理
    public static void d(String tag, String msg) {
        // Only when isDebug is true, messages longer than 2000 characters are cut into
        // 2000-character pieces. For example, 4500 characters give chunks = 2 and the ranges
        // 0-2000, 2000-4000 and 4000-4500.
        if (isDebug && msg.length() > MAX_LENGTH) {
            int chunks = msg.length() / MAX_LENGTH;
            for (int i = 0; i <= chunks; i++) {
                int end = (i + 1) * MAX_LENGTH;
                if (end >= msg.length()) {
                    msg.substring(i * MAX_LENGTH);
                } else {
                    msg.substring(i * MAX_LENGTH, end);
                }
            }
        }
    }

    public static void v(String tag, String msg) {

    }

    public static void i(Class<?> tag, String msg) { // 信息
        i(tag.getName(), msg);
    }

    // 输出的信息
    public static void i(String tag, String msg) {
    }

    public static void w(String tag, String msg) { // 警告信息
    }

    public static void e(Class<?> tag, String msg) { // 错误信息
        e(tag.getName(), msg);
    }

    public static void e(String tag, String msg) { // 错误信息
    }

    private static final int MAX_LENGTH = 2000;
}
