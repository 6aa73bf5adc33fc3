/*
 * Reports whether any of the given strings is null or empty; an empty argument list yields false.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.text.TextUtils;

import androidx.annotation.NonNull;

public class Helper {
    public static boolean isStringListEmpty(@NonNull String... ss) {
        for (String s : ss) {
            if (TextUtils.isEmpty(s))
                return true;
        }
        return false;
    }
}
