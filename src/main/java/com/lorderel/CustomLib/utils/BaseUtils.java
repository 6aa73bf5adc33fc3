/*
 * Builds regular expressions from '|'-separated keyword lists and reports which keywords appear in
 * a text. It also wraps Android's Geocoder to look up an address by name. failString(String) turns
 * a keyword list into one pattern per keyword, and filterIllegalString runs each of those patterns
 * over the whole input and joins the hits. filterIllegalStringNew instead takes one ready-made
 * regex. getUtils hands out a single lazily created instance for the geocoding call.
 */
package com.lorderel.CustomLib.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseUtils {

    /**
     * Fixed patterns in the same shape failString(String) produces. Each bracket is one character
     * position, and a bracket nested inside another is a Java character-class union, so that
     * position accepts any of the listed characters. '\\s' in the two Latin entries accepts any
     * one whitespace character, and group 1 holds the matched keyword.
     */
    final static String failString[] = {
            ".*([\u9650][\u7537[\u5973]]).*",
            ".*([\u9650][\u7537[\u5973]][\u6027[\u751f]]).*",
            ".*([\u7537[\u5973]][\u5404]).*",
            ".*([\u7537[\u5973]][\u6027[\u751f]][\u4f73]).*",
            ".*([\u7537[\u5973]][\u6027[\u751f]][\u5c24[\u512a]][\u4f73[\u5148]]).*",
        // ---- 限 未 結 單已---------
            ".*([\u9650][\u55ae[\u5df2][\u672a][\u7d50]][\u8eab[\u5a5a]]).*",
        // ---- 小妹, 阿姨--------------
            ".*([\u5c0f][\u59b9]).*",
            ".*([\u963f][\u59e8[\u4f2f]]).*",
            ".*([\u6df7][\u8840]).*",
            ".*(party\\sgirl).*",
            ".*(show\\sgirl).*",
            ".*([\u7ae5][\u661f]).*",
            ".*([\u4e2d][\u9ad8][\u9f61]).*",
            ".*([\u4e8c][\u5ea6][\u5c31][\u696d][\u5a66][\u5973]).*",
        // ---- 健
            ".*([\u8eab][\u9ad4[\u5fc3]][\u5065][\u58ef[\u5eb7]]).*",
        // ---- 年輕體健------
            ".*([\u5e74][\u8f15][\u9ad4][\u5065]).*",
            ".*([\u9ad4][\u5065]).*",
            ".*([\u5065][\u58ef]).*",
            ".*([\u7121][\u5bb6][\u7d2f]).*",
            ".*([\u592b[\u60c5]][\u59bb[\u4fb6]][\u6a94]).*",
            ".*([\u5df2][\u9818][\u52de][\u4fdd][\u9000][\u4f11][\u91d1]).*",
            ".*([\u65b0][\u4f4f][\u6c11]).*",
            ".*([\u5e74][\u9f61[\u7d00][\u6b21][\u6eff]]).*",
        // ---- 身體相關無效字--胖
            ".*([\u592a][\u919c[\u80a5][\u80d6][\u9ad8][\u77ee]]).*",
            ".*([\u7f8e][\u919c]).*",
            ".*([\u80a5[\u904e]][\u80d6]).*",
            ".*([\u904e][\u7626]).*",
            ".*([\u9ad8][\u5927]).*",
        // ---- 身體相關無效字--矮
            ".*([\u77ee[\u5b0c]][\u5c0f]).*",
        // ---- 身體相關無效字--瘦
            ".*([\u7e96][\u7d30]).*",
            ".*([\u82d7][\u689d]).*",
            ".*([\u8c50][\u6eff[\u8174]]).*",
            // ---- 身體相關無效字--腫
            ".*([\u81c3][\u816b]).*",
            ".*([\u58ef][\u78a9]).*",
            ".*([\u7a88][\u7a95]).*",
        // ---- 身體相關無效字--身
            ".*([\u8eab][\u6750[\u5f62]]).*",
            ".*([\u9577][\u76f8]).*",
        // ---- 身體相關無效字--外
            ".*([\u5916[\u5bb9][\u76f8]][\u8c8c]).*",
        // ---- 身體相關無效字--貌
            ".*([\u8c8c][\u7f8e]).*",
            ".*([\u5916][\u8868[\u5f62]]).*",
        // ---- 身體相關無效字--五官
            ".*([\u4e94][\u5b98][\u7aef][\u6b63]).*",
            ".*([\u6f02][\u4eae]).*",
            ".*([\u82f1][\u4fca]).*",
            ".*([\u6e05][\u79c0]).*",
            ".*([\u59e3][\u597d]).*",
            ".*([\u5916][\u578b][\u4eae][\u9e97]).*",
            ".*([\u50d1][\u751f]).*",
            ".*([\u83ef][\u50d1]).*"
    };


    private static BaseUtils baseUtils = null;

    /**
     * Counts pieces as delimiters plus one, so "a|b|c" gives 3 and "a||b" gives 3 with an empty
     * middle piece. Null or empty input gives 1, so failString's array always has at least one
     * slot.
     */
    public static int numberOfKeywords(String keyword, char delimiter){
        int number = 1;
        if (keyword != null && !keyword.isEmpty()){
            for (int i=0; i<keyword.length(); i++){
                if (keyword.charAt(i) == delimiter){
                    number++;
                }
            }
        }
        return number;
    }

    /**
     * Turns "w1|w2|…" into one regex per piece, with every character wrapped in its own class. For
     * example "ab|c" gives {".*([a][b]).*", ".*([c]).*"}. Every piece gets the
     * ".*(…).*" wrapper. Null or empty input gives {""}.
     */
    public static String[] failString(String keyword) {
        char delimiter = '|';
        String[] failString = new String[numberOfKeywords(keyword, delimiter)];
        // Pre-filling with "" lets the loop append to each slot directly, and leaves {""} when the
        // input is null or empty.
        Arrays.fill(failString, "");

        if (keyword != null && !keyword.isEmpty()){
            int pointer = 0;
            for (int i=0; i<keyword.length(); i++){
                if (keyword.charAt(i) == delimiter){
                    // A delimiter closes the current piece by wrapping it, then moves to the next
                    // slot. A trailing '|' leaves the last slot empty, which becomes ".*().*".
                    failString[pointer] = ".*("+ failString[pointer] +").*";
                    pointer++;
                } else {
                    failString[pointer] = failString[pointer] + "[" + keyword.charAt(i) + "]";
                }
            }
            failString[pointer] = ".*("+ failString[pointer] +").*";
        }

        return failString;
    }

    /**
     * 濾掉不當廣告字眼
     */
    public static String filterIllegalString(String str, String strings) {
        String[] failString = failString(strings);

        String strc = "";
        for (int i = 0; i < failString.length; i++) {
            String temp = failString[i];
            // MULTILINE affects only ^ and $, which these patterns do not use. Because '.' stops
            // at line terminators, matches() succeeds only when the whole input is one line that
            // contains the keyword.
            Pattern pat = Pattern.compile(temp, Pattern.MULTILINE);
            Matcher mat = pat.matcher(str);

            if (mat.matches()) {
                if (strc.length() > 0) {
                    strc += ", ";
                }
                // The greedy leading '.*' makes group 1 the last occurrence of the keyword.
                // Example: keywords "ab|c" on "xabyc" give "ab, c"; if nothing matches, the result
                // is "".
                strc += mat.group(1);
            }
        }

        return strc;
    }

    /**
     * 過濾不當廣告詞
     */
    public static String filterIllegalStringNew(String str, String strings) {
        String retStr = "";

        if (strings == null) {
            return "";
        }

        // Here strings is a raw regex, not a '|' keyword list that failString splits.
        Pattern pat = Pattern.compile(strings);
        Matcher mat = pat.matcher(str);

            // matches() tests the whole input; when it succeeds, the full input becomes the
            // fallback result.
            if (mat.matches()) {
                retStr += mat.group(0);
            }
            // On a hit, the first non-null group is returned; group 0, the whole found text, is
            // checked first.
            if (mat.find()) {
                for (int i = 0; i <= mat.groupCount(); i++) {
                    if (mat.group(i) != null) {
                        return mat.group(i);
                    }
                }
            }

        return retStr;
    }


    /**
     * Creates the instance on the first call and returns the same one afterwards; context is not
     * read.
     */
    public static BaseUtils getUtils(Context context) {
        if (baseUtils == null) {
            baseUtils = new BaseUtils();
        }
        return baseUtils;
    }


    /**
     * Asks for at most one address in the default locale. Returns null when context is null or the
     * lookup throws; otherwise returns the Geocoder's list, which may be empty. The call blocks
     * until the lookup ends.
     */
    public List<Address> addressToLatLon(String addressStr, Context context) {
        List<Address> addrlist = null;
        if (context == null)
            return addrlist;
        try {
            Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
            addrlist = geoCoder.getFromLocationName(addressStr, 1);
        } catch (Exception e) {
        }

        return addrlist;
    }
}
