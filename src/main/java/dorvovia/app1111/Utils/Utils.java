/*
 * Static helpers used across screens, plus one lazily held instance for the few instance methods.
 * init(Application) stores the application and replaces the instance; getUtils builds one from the
 * given context only when none exists yet, keeping its application context. Static fields carry
 * state between calls: the last accepted click time for canClickAgain, the current Snackbar so a
 * new one dismisses the old, and a snapshot of the app-setting preferences taken by copyAppSetting
 * and written back by reSetAppSetting, which reach those preferences through the stored
 * application or the instance's context.
 */
package dorvovia.app1111.Utils;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.snackbar.Snackbar;
import com.lorderel.api.data.JobData.FileData;
import com.lorderel.api.data.JobData.JobDetailData;
import com.lorderel.api.data.JobData.UserData;
import com.lorderel.api.data.JobPost.BaseOptionType;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import dorvovia.app1111.Data.SnackBarType;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.PreferenceHelper;
import dorvovia.app1111.core_lib.preference.PreferenceType;
import dorvovia.app1111.prefs.UserPreference;
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobDetailContentData;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.utility.IMServiceUtils;

/**
 * 共用工具：靜態方法供各畫面直接呼叫，getUtils(context) 取得需要 Context 的實例方法。
 */
public class Utils {

    /**
     * Fine location comes first; checkHasMyLocationPermission treats either permission as enough.
     */
    public static final String[] PERMS_LOCATION = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /** 兩次點擊的最短間隔(毫秒) */
    private static final long CLICK_INTERVAL = 500L;
    /**
     * Process-wide, so one accepted click blocks every caller of canClickAgain for the next 500
     * ms.
     */
    private static long lastClickTime = 0L;

    /**
     * Assigned only by init or by the first getUtils call when it is still null.
     */
    private static Utils utils;
    private static Application application;
    /**
     * The Snackbar that dismissSnackBar will close; replaced by showBaseSnackBar and setSnackbar.
     */
    private static Snackbar snackbar;
    /** copyAppSetting 時暫存的 APP 設定，reSetAppSetting 時寫回 */
    private static Map<String, ?> appSettingCopy;

    /**
     * Used by appSettingPreferences when init was never called.
     */
    private final Context context;

    private Utils(Context context) {
        // Prefers the application context, so the long-lived instance does not keep an activity
        // passed to getUtils.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void init(Application app) {
        application = app;
        // Replaces any instance that getUtils created earlier.
        utils = new Utils(app);
    }

    public static Utils getUtils(Context context) {
        // Without init, the first caller's context wins and later contexts are ignored.
        if (utils == null) {
            utils = new Utils(context);
        }
        return utils;
    }

    // ── 點擊 ──────────────────────────────────────────────────────────────────

    /**
     * 距上次點擊超過間隔時回傳 true，並記下這次點擊；否則回傳 false。
     */
    public static boolean canClickAgain() {
        long now = System.currentTimeMillis();
        // Example: clicks at 1000 ms and 1300 ms; the second returns false and leaves
        // lastClickTime at 1000, so a third at 1501 ms is accepted.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * Just the inverse of canClickAgain, so it also records the click whenever it returns false.
     */
    public static boolean isDoubleClick() {
        return !canClickAgain();
    }

    // ── 鍵盤 ──────────────────────────────────────────────────────────────────

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used so the keyboard can still be
        // hidden.
        if (view == null) view = activity.getWindow().getDecorView();
        hideKeyboard(activity, view);
    }

    public static void hideKeyboard(Activity activity, View view) {
        if (activity == null || view == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    public static void showKeyboard(Activity activity) {
        if (activity == null) return;
        showKeyboard(activity, activity.getCurrentFocus());
    }

    public static void showKeyboard(Activity activity, View view) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (view != null) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // With no target view the keyboard is toggled for the window instead of being shown
            // for a particular field.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }

    // ── 尺寸 ──────────────────────────────────────────────────────────────────

    public static int getdp(Context context, float dp) {
        // A null context falls back to the system display metrics instead of the app's.
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }

    public static int getdp(Context context, int dp) {
        return getdp(context, (float) dp);
    }

    public static int dpToPx(int dp) {
        // Always uses system display metrics; e.g. at density 2.75, 10 dp gives 27.5, rounded to
        // 28 px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float spToPx(Context context, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getHeightPixels(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * RecyclerView 沒有 LayoutManager 時以直向(1)或橫向(0)排列（呼叫者設好的保留），項目間距 space，首尾留 edge。
     */
    public static void setRecyclerViewPadding(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int orientation) {
        setRecyclerViewPadding(recyclerView, adapter, orientation, 0, 0);
    }

    public static void setRecyclerViewPadding(RecyclerView recyclerView, RecyclerView.Adapter<?> adapter, int orientation, int space, int edge) {
        if (recyclerView == null) return;
        if (recyclerView.getLayoutManager() == null) recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                orientation == 0 ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
        // With space and edge both zero no decoration is added; otherwise each call adds a new
        // decoration next to any already on the list.
        if (space != 0 || edge != 0) {
            final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            // Orientation for the spacing is read from the manager actually in place; any manager
            // that is not a LinearLayoutManager, grid included, is treated as vertical.
            final boolean vertical = !(manager instanceof LinearLayoutManager) || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    int position = parent.getChildAdapterPosition(view);
                    int count = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;
                    // Example with 3 items, space 8, edge 16: item 0 gets 16 before and 8 after,
                    // item 1 gets 0 and 8, item 2 gets 0 and 16; a single item gets the edge on
                    // both sides.
                    int start = position == 0 ? edge : 0;
                    int end = position == count - 1 ? edge : space;
                    if (vertical) {
                        outRect.set(0, start, 0, end);
                    } else {
                        outRect.set(start, 0, end, 0);
                    }
                }
            });
        }
        recyclerView.setAdapter(adapter);
    }

    // ── 版本與裝置 ────────────────────────────────────────────────────────────

    public static int getAppVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode packs the major code into the upper 32 bits; the cast keeps only
            // the lower ones, and any failure returns 0.
            return (int) info.getLongVersionCode();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 裝置識別碼：先取已存的 DeviceID，沒有時以 ANDROID_ID 產生 UUID 並存回。
     */
    public static String getDeviceUUID(Context context) {
        String deviceId = PreferenceHelper.INSTANCE.getDeviceId();
        // A stored id always wins, so the value stays fixed once it has been saved.
        if (!TextUtils.isEmpty(deviceId)) return deviceId;
        String androidId = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // nameUUIDFromBytes is deterministic (version 3), so the same ANDROID_ID always maps to
        // the same UUID even after the stored id is cleared; only a missing ANDROID_ID gives a
        // random one.
        String uuid = androidId != null
                ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString()
                : UUID.randomUUID().toString();
        PreferenceHelper.INSTANCE.setDeviceId(uuid);
        return uuid;
    }

    public static boolean googleServiceFlag(Context context) {
        try {
            // Any error, or any result other than SUCCESS, counts as unavailable.
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        } catch (Throwable e) {
            return false;
        }
    }

    public static void reStartAPP(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            // NEW_TASK with CLEAR_TASK discards the current task so the launch activity starts a
            // fresh stack; the calling activity is finished even when no launch intent is found.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    // ── 文字 ──────────────────────────────────────────────────────────────────

    /** 千分位：12345 → "12,345" */
    public static String formatTosepara(int number) {
        // Grouping symbols come from the default locale, so some locales print a dot or space
        // instead of the comma.
        return new DecimalFormat("#,###").format(number);
    }

    /** 標題中的關鍵字標記 &lt;em&gt; 轉成可給 Html.fromHtml 的粗體 */
    public static String getHtmlFromTitle(String title) {
        if (title == null) return "";
        // Newlines become <br> because HTML rendering collapses plain line breaks.
        return title.replace("<em>", "<b>").replace("</em>", "</b>").replace("\n", "<br>");
    }

    /** 去除 HTML 標籤 */
    public static String clearHtml(String html) {
        if (html == null) return "";
        // Tags are removed first; after that only &nbsp; and &amp; are turned back into
        // characters, and every other entity remains as written.
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&amp;", "&").trim();
    }

    /** 名稱中含有的關鍵字改成藍色，回傳給 Html.fromHtml 的字串 */
    public static String setKeywordColor(String name, String keyword) {
        if (name == null) return "";
        if (TextUtils.isEmpty(keyword)) return name;
        // Literal and case-sensitive: every exact occurrence of keyword is wrapped, and other
        // spellings or cases are not.
        return name.replace(keyword, "<font color='#1A73E8'>" + keyword + "</font>");
    }

    public static String setListToString(List<?> list) {
        if (list == null) return "";
        // Uses each element's toString; an empty list gives an empty string.
        return TextUtils.join(",", list);
    }

    public static String stringToUrlCode(String value) {
        return encodeToUrlCode(value);
    }

    public static String encodeToUrlCode(String value) {
        if (value == null) return "";
        try {
            // Form encoding, so a space becomes + rather than %20; if encoding fails the raw value
            // is returned.
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    public static boolean checkEmailValid(String email) {
        // Leading and trailing whitespace is trimmed before matching; null returns false.
        return email != null && android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** 全部為中文字 */
    public static boolean checkChinese(String value) {
        // The range U+4E00 to U+9FA5 covers the common CJK ideographs; an empty string fails
        // because of the +, and so does any punctuation or space.
        return value != null && Pattern.matches("^[\\u4e00-\\u9fa5]+$", value);
    }

    /** 姓名不可含數字與符號 */
    public static boolean checkNameOK(String name) {
        // Allows CJK ideographs, Latin letters, space, dot and middle dot; trimming first means
        // outer spaces do not matter, while a name of only spaces is rejected.
        return name != null && !name.trim().isEmpty() && Pattern.matches("^[\\u4e00-\\u9fa5A-Za-z .·]+$", name.trim());
    }

    /**
     * 身分證字號檢查：首字母換成兩位數，依權重加總後可被 10 整除。
     */
    public static boolean checkROCID(String id) {
        // Format check first, ignoring case: one letter, then 1 or 2, then eight more digits, ten
        // characters in all.
        if (id == null || !id.toUpperCase(Locale.ROOT).matches("^[A-Z][12]\\d{8}$")) return false;
        id = id.toUpperCase(Locale.ROOT);
        // A letter's two-digit code is its index in this string plus 10, e.g. A gives 10 and Z
        // gives 33.
        String letters = "ABCDEFGHJKLMNPQRSTUVXYWZIO";
        int code = letters.indexOf(id.charAt(0)) + 10;
        // The code's tens digit weighs 1 and its units digit 9, positions 1 to 8 weigh 8 down to
        // 1, and the last digit weighs 1. Example A123456789: 1 + 0 + (8+14+18+20+20+18+14+8 =
        // 120) + 9 = 130, divisible by 10, so it is valid.
        int sum = code / 10 + (code % 10) * 9;
        for (int i = 1; i < 9; i++) {
            sum += (id.charAt(i) - '0') * (9 - i);
        }
        sum += id.charAt(9) - '0';
        return sum % 10 == 0;
    }

    /** 學歷預設日期(1900 開頭)視為未填 */
    public static String excludeDefaultEducationDate(String date) {
        // Dates starting with 0001 are also treated as not filled in, and so is null.
        if (date == null || date.startsWith("1900") || date.startsWith("0001")) return "";
        return date;
    }

    // ── 日期 ──────────────────────────────────────────────────────────────────

    public static Calendar getCalendar(String date, String format) {
        Calendar calendar = Calendar.getInstance();
        // Empty or unparseable input returns the current time, not null; SimpleDateFormat is
        // lenient by default, so an out-of-range field such as month 13 rolls over instead of
        // failing.
        if (TextUtils.isEmpty(date)) return calendar;
        try {
            Date parsed = new SimpleDateFormat(format, Locale.getDefault()).parse(date);
            if (parsed != null) calendar.setTime(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    public static String getCalendarString(Calendar calendar, String format) {
        if (calendar == null) return "";
        return new SimpleDateFormat(format, Locale.getDefault()).format(calendar.getTime());
    }

    /** 出生日到今天的足歲 */
    public static int getDayLinterval(Date birth) {
        if (birth == null) return 0;
        Calendar now = Calendar.getInstance();
        Calendar born = Calendar.getInstance();
        born.setTime(birth);
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        // Takes one year off when this year's birthday has not come yet: born on day 20 of month
        // 8, checked on day 1 of month 5 twenty-four years later, gives 23.
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) age--;
        // A birth date in the future gives 0 rather than a negative age.
        return Math.max(age, 0);
    }

    /** 發布日期：今天顯示「今天」，其他為 yyyy/MM/dd */
    public static String setPostTime(String date, Context context) {
        // Creates the shared instance from this context when none exists yet.
        return getUtils(context).getToday(date, context);
    }

    /** 反應時間分級(秒)：1、3、5、10、over10 */
    public static String getRespLevel(long respTime) {
        // The thresholds step in thousands, so the labels are seconds when respTime is in
        // milliseconds: 999 gives "1", 1000 gives "3", 9999 gives "10", 10000 gives "over10".
        if (respTime < 1000) return "1";
        if (respTime < 3000) return "3";
        if (respTime < 5000) return "5";
        if (respTime < 10000) return "10";
        return "over10";
    }

    /** 目前的時段(24 小時制) */
    public static String getRespLevelCurrentTime() {
        // Two-digit hour, 00 to 23, in the default time zone.
        return new SimpleDateFormat("HH", Locale.getDefault()).format(new Date());
    }

    public String getToday(String date, Context context) {
        if (TextUtils.isEmpty(date)) return "";
        // Keeps the first ten characters, the date part of a value such as yyyy/MM/dd HH:mm, and
        // turns slashes into dashes so it compares with today's yyyy-MM-dd; other days are shown
        // with slashes, and shorter strings are compared as they are.
        String day = date.length() >= 10 ? date.substring(0, 10).replace('/', '-') : date;
        String today = convertCurrentDateFormat("yyyy-MM-dd");
        if (day.equals(today)) return context.getString(R.string.today);
        return day.replace('-', '/');
    }

    public String convertCurrentDateFormat(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    /** 現在時間是否在 sdate 與 edate 之間(yyyy/MM/dd HH:mm 或 yyyy-MM-dd) */
    public boolean isTimeWithinRange(String sdate, String edate) {
        Long start = parseDate(sdate);
        Long end = parseDate(edate);
        long now = System.currentTimeMillis();
        // Both ends are inclusive; a missing or unparseable bound is open, so when neither string
        // parses the result is always true.
        return (start == null || now >= start) && (end == null || now <= end);
    }

    private static Long parseDate(String date) {
        if (TextUtils.isEmpty(date)) return null;
        // Dashes become slashes and the ISO T a space, so one set of patterns covers both styles.
        // parse ignores trailing text, so the longest pattern goes first, or the date-only one
        // would drop the time; a fraction or zone suffix is ignored and the local zone applies.
        String value = date.replace('-', '/').replace('T', ' ');
        String[] formats = {"yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"};
        for (String f : formats) {
            try {
                Date parsed = new SimpleDateFormat(f, Locale.getDefault()).parse(value);
                if (parsed != null) return parsed.getTime();
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    // ── 設定 ──────────────────────────────────────────────────────────────────

    /** 登出前先複製 APP 設定 */
    public static void copyAppSetting() {
        SharedPreferences sp = appSettingPreferences();
        // Holds a copy, so later edits to the preferences do not change it; a second call
        // overwrites the earlier snapshot.
        appSettingCopy = sp == null ? null : new HashMap<>(sp.getAll());
    }

    /** 寫回 copyAppSetting 複製的 APP 設定 */
    public static void reSetAppSetting() {
        SharedPreferences sp = appSettingPreferences();
        if (sp == null || appSettingCopy == null) return;
        SharedPreferences.Editor editor = sp.edit();
        // Only int, long, boolean, float and String values are written back, and string sets are
        // skipped; keys added after the copy and missing from it stay in place.
        for (Map.Entry<String, ?> entry : appSettingCopy.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Integer) editor.putInt(entry.getKey(), (Integer) value);
            else if (value instanceof Long) editor.putLong(entry.getKey(), (Long) value);
            else if (value instanceof Boolean) editor.putBoolean(entry.getKey(), (Boolean) value);
            else if (value instanceof Float) editor.putFloat(entry.getKey(), (Float) value);
            else if (value instanceof String) editor.putString(entry.getKey(), (String) value);
        }
        editor.apply();
        // Cleared after writing, so calling it again without a new copy does nothing.
        appSettingCopy = null;
    }

    private static SharedPreferences appSettingPreferences() {
        // Falls back to the instance's context when init was not called; with neither, copy stores
        // nothing and restore returns at once.
        Context ctx = application != null ? application : (utils != null ? utils.context : null);
        return ctx == null ? null : ctx.getSharedPreferences(PreferenceType.APP_SETTING.getValue(), Context.MODE_PRIVATE);
    }

    /** 清除登入者的本機資料；登入頁讀的指紋登入設定與帳號密碼留著 */
    public void removeSaveData(Activity activity) {
        // Only the keys in this list survive; every other key in the local-data preferences is
        // removed in one editor, applied asynchronously.
        List<String> keep = Arrays.asList(DataManagerKey.FINGERPRINT_PERMISSION, DataManagerKey.FINGERPRINT_ACC, DataManagerKey.FINGERPRINT_PSW);
        SharedPreferences sp = activity.getSharedPreferences(PreferenceType.LOCAL_DATA.getValue(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        for (String key : sp.getAll().keySet()) {
            if (!keep.contains(key)) editor.remove(key);
        }
        editor.apply();
    }

    public static void stopIMService(Context context, boolean isRestart) {
        if (context == null) return;
        // The service is always stopped first; with isRestart it starts again with IM data rebuilt
        // from the current user and push settings.
        IMServiceUtils.stop(context);
        if (isRestart) {
            IMServiceUtils.start(context, createIMData());
        }
    }

    /** 以登入者資料建立 IM 連線資料 */
    public static IMData createIMData() {
        IMData data = new IMData();
        data.setUserType(2);
        UserData userData = UserPreference.INSTANCE.getUserData();
        // With no user data the talent number, name, image and guid keep IMData's defaults, while
        // the push token and device id are still set.
        if (userData != null) {
            data.setUserTalentNo(nonNull(userData.getTalentNo()));
            data.setUserName(nonNull(userData.getName()));
            data.setUserImageUrl(nonNull(userData.getPhotoUrl()));
            data.setGuid(nonNull(userData.getGuidNo()));
        }
        data.setPushTokenId(PreferenceHelper.INSTANCE.getFcmTokenId());
        data.setPushDeviceId(PreferenceHelper.INSTANCE.getDeviceId());
        return data;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    // ── Snackbar ──────────────────────────────────────────────────────────────

    public static void showBaseSnackBar(Activity activity, String title, int imgId) {
        if (activity == null) return;
        View customView = LayoutInflater.from(activity).inflate(R.layout.custom_snackbar_view, null);
        // Anchored on the activity's content view.
        showBaseSnackBar(activity.findViewById(android.R.id.content), customView, title, imgId);
    }

    /**
     * 在 parent 顯示 Snackbar；customView 不為空時以它為內容，imgId 為左側圖示(SnackBarType)。
     */
    public static void showBaseSnackBar(View parent, View customView, String title, int imgId) {
        if (parent == null) return;
        // Whatever Snackbar these methods showed or setSnackbar registered is dismissed first, so
        // only one is tracked at a time.
        dismissSnackBar();
        // The text given here is what shows when customView is null; otherwise the default content
        // is removed below.
        Snackbar bar = Snackbar.make(parent, title == null ? "" : title, Snackbar.LENGTH_SHORT);
        if (customView != null) {
            Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) bar.getView();
            TextView text = customView.findViewById(R.id.tv_hint_text);
            ImageView icon = customView.findViewById(R.id.image_view);
            if (text != null) text.setText(title);
            if (icon != null) {
                // imgId 0 means no icon, so the image is hidden rather than left showing an
                // earlier resource.
                if (imgId != 0) icon.setImageResource(imgId);
                icon.setVisibility(imgId != 0 ? View.VISIBLE : View.GONE);
            }
            // Clears the default background, padding and children so only customView shows.
            layout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            layout.setPadding(0, 0, 0, 0);
            layout.removeAllViews();
            // A view can have only one parent, so customView is detached from any earlier one
            // before it is added.
            if (customView.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) customView.getParent()).removeView(customView);
            }
            layout.addView(customView);
        }
        snackbar = bar;
        bar.show();
    }

    public static Snackbar showPermissionSnackBar(View view, int messageId, int duration, int actionTextId,
                                                  View.OnClickListener listener) {
        // Not stored in snackbar, so dismissSnackBar will not close it unless the caller passes it
        // to setSnackbar.
        Snackbar bar = Snackbar.make(view, messageId, duration);
        bar.setAction(actionTextId, listener);
        bar.show();
        return bar;
    }

    public static void setSnackbar(Snackbar bar) {
        snackbar = bar;
    }

    public static void dismissSnackBar() {
        if (snackbar != null) {
            snackbar.dismiss();
            // Reset so a later dismiss call does nothing.
            snackbar = null;
        }
    }

    // ── 檔案 ──────────────────────────────────────────────────────────────────

    /** 副檔名(小寫)；withDot 為 true 時含「.」；沒有時回傳 null */
    public static String getFileExtension(String fileName, boolean withDot) {
        if (fileName == null) return null;
        int index = fileName.lastIndexOf('.');
        // Null when there is no dot or the name ends with one; only the last dot counts, so
        // a.tar.gz gives gz and .gitignore gives gitignore.
        if (index < 0 || index == fileName.length() - 1) return null;
        String ext = fileName.substring(index + 1).toLowerCase(Locale.ROOT);
        return withDot ? "." + ext : ext;
    }

    public static String getFileExtension(Uri uri, Context context) {
        if (uri == null || context == null) return null;
        String type = context.getContentResolver().getType(uri);
        // The resolver's MIME type is tried first; when it is absent or unmapped, the extension
        // comes from the display name, or else from the URI's last path segment.
        String ext = type != null ? MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        if (ext == null) ext = getFileExtension(queryFileName(context, uri), false);
        return ext;
    }

    public static String getMimeType(String fileName) {
        String ext = getFileExtension(fileName, false);
        String type = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "*/*";
    }

    public static Drawable getFileDrawable(String extension, Context context) {
        return ContextCompat.getDrawable(context, R.drawable.bxs_file);
    }

    /** 讀出選取檔案的名稱、大小與 uri */
    public static FileData dumpMetaData(Context context, Uri uri) {
        FileData fileData = new FileData();
        fileData.setUri(uri);
        // try-with-resources closes the cursor and accepts a null one; a query failure is only
        // logged.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (nameIndex >= 0) fileData.setName(cursor.getString(nameIndex));
                // Size stays unset when the provider lacks the column or reports it as null.
                if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) fileData.setSize(cursor.getLong(sizeIndex));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to the URI's last path segment when the provider gives no name.
        if (fileData.getName() == null) fileData.setName(uri.getLastPathSegment());
        return fileData;
    }

    private static String queryFileName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) return cursor.getString(nameIndex);
            }
        } catch (Exception ignored) {
        }
        // Any query failure or missing name falls back to the last path segment, which may be an
        // id rather than a file name.
        return uri.getLastPathSegment();
    }

    public static Uri getOutputMediaFileUri(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The file is only named here, not created.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared as the package name plus .provider
        // whose paths cover this directory; otherwise getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static String getDownloadFilePathById(Context context, long downloadId) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) return "";
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only a finished download yields its local URI string; pending, running or failed
                // downloads and unknown ids give an empty string.
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    String local = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                    return local == null ? "" : local;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static Bitmap getBitmapFromURL(String src) {
        try {
            // A blocking network call, so it has to run off the main thread, where Android throws
            // NetworkOnMainThreadException; any failure, or a response that is not an image,
            // returns null.
            HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public void openFileChooser(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            // The picked file comes back to the activity's onActivityResult with this request
            // code; if no picker exists the exception is only logged.
            activity.startActivityForResult(Intent.createChooser(intent, null), PermissionCustomerResultCode.RESULT_FILE_CHOOSER_RESUME_BONUS);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void openFileOnOtherApp(Activity activity, String filePath) {
        if (TextUtils.isEmpty(filePath)) return;
        Uri uri = Uri.parse(filePath);
        // file URIs are wrapped by the FileProvider, since passing them to other apps raises
        // FileUriExposedException from API 24; content URIs pass through.
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(uri.getPath()));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(filePath));
        // The read grant lets the receiving app open the provider URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // ── 定位與地圖 ────────────────────────────────────────────────────────────

    public static boolean checkLocationPermission(Context context) {
        return checkHasMyLocationPermission(context);
    }

    public static boolean checkHasMyLocationPermission(Context context) {
        if (context == null) return false;
        // Either permission is enough, so a grant of only coarse location returns true.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isValidPosition(String x, String y) {
        try {
            double lat = Double.parseDouble(x);
            double lng = Double.parseDouble(y);
            // x is read as latitude and y as longitude; 0,0 counts as unset, and null or
            // non-numeric input returns false. Example: 25.03,121.56 passes, while 0,0 and 95,10
            // fail.
            return !(lat == 0 && lng == 0) && Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
        } catch (Exception e) {
            return false;
        }
    }

    /** 在地圖標出公司位置，點標記時執行 onClick */
    public static void setMap(GoogleMap map, String name, String x, String y, Function0<Unit> onClick) {
        if (map == null || !isValidPosition(x, y)) return;
        LatLng position = new LatLng(Double.parseDouble(x), Double.parseDouble(y));
        // Removes earlier markers and shapes so only this marker remains.
        map.clear();
        map.addMarker(new MarkerOptions().position(position).title(name));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 16f));
        map.setOnMarkerClickListener(marker -> {
            if (onClick != null) onClick.invoke();
            // Returning false keeps the map's default marker behaviour, such as the info window
            // and camera move, after the callback.
            return false;
        });
        map.setOnMapClickListener(latLng -> {
            if (onClick != null) onClick.invoke();
        });
    }

    /**
     * 以 GPS 定位的座標，在城市清單中找距離最近的地區（清單項目的 lat/lng）；找不到回傳 null。
     */
    public static BaseOptionType getCurrentAreaFromGPS(Context context, android.location.Location location, ArrayList<BaseOptionType> cityList) {
        if (location == null || cityList == null) return null;
        BaseOptionType nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        // Reused output buffer; distanceBetween writes the distance in metres into result[0].
        float[] result = new float[1];
        for (BaseOptionType city : cityList) {
            if (city == null) continue;
            try {
                double lat = Double.parseDouble(city.getLat());
                double lng = Double.parseDouble(city.getLng());
                android.location.Location.distanceBetween(location.getLatitude(), location.getLongitude(), lat, lng, result);
            } catch (NumberFormatException e) {
                // Cities with non-numeric coordinates are skipped.
                continue;
            }
            // Strict < keeps the first city on a tie; an empty list, or one with no usable
            // coordinates, returns null.
            if (result[0] < nearestDistance) {
                nearestDistance = result[0];
                nearest = city;
            }
        }
        return nearest;
    }

    // ── 動畫與按鈕 ────────────────────────────────────────────────────────────

    /** 數字從 0 跑到 count */
    public static void startCountAnimation(TextView textView, int count) {
        if (textView == null) return;
        ValueAnimator animator = ValueAnimator.ofInt(0, count);
        animator.setDuration(1000);
        // Each frame reformats the current value with thousands separators, so 12345 counts up to
        // 12,345 over one second; a negative count counts down.
        animator.addUpdateListener(animation -> textView.setText(formatTosepara((int) animation.getAnimatedValue())));
        animator.start();
    }

    /** 收藏成功時的放大淡出動畫 */
    public void setCollectAnimation(View view, Activity activity) {
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
        view.setAlpha(1f);
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        // Starts at half size and fully opaque, grows to 1.2 times while fading out over 600 ms,
        // then is hidden with its scale left at 1.2.
        view.animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(600)
                .withEndAction(() -> view.setVisibility(View.GONE)).start();
    }

    /** 應徵按鈕：設定文字並回傳文字的資源 id */
    public static int setDeliveryButton(String jobId, TextView button) {
        int resId = R.string.title_deliver;
        if (button != null) {
            button.setText(resId);
            // The label is always the same resource; the button is disabled when jobId is null or
            // empty.
            button.setEnabled(!TextUtils.isEmpty(jobId));
        }
        return resId;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    // ── 職缺 ──────────────────────────────────────────────────────────────────

    /** 職缺的應徵方式：聯絡人、電話、Email、聯絡地址 */
    public ArrayList<JobDetailContentData> getDeliveryList(JobDetailData data, Context context) {
        ArrayList<JobDetailContentData> list = new ArrayList<>();
        if (data == null) return list;
        // The order is fixed: contact, phone, Email, address; empty fields are skipped, so the
        // list can be empty.
        addDeliveryItem(list, context.getString(R.string.job_contact_people), data.getContact());
        addDeliveryItem(list, context.getString(R.string.job_contact_phone), data.getTel());
        addDeliveryItem(list, "Email", data.getEmail());
        addDeliveryItem(list, context.getString(R.string.job_contact_address), data.getContactAddress());
        return list;
    }

    private static void addDeliveryItem(List<JobDetailContentData> list, String title, String content) {
        if (TextUtils.isEmpty(content)) return;
        JobDetailContentData item = new JobDetailContentData();
        item.setContentType(true);
        item.setTitle(title);
        item.setContent(content);
        list.add(item);
    }

    /**
     * 帶入登入資料的網址：有 talentNo 時產生自動登入網址，否則回傳原網址。
     */
    public String getAutoLoginUrl(String url, UserData userData, Context context) {
        if (url == null) return "";
        // Without a talent number and a login guid, the plain URL comes back unchanged.
        if (userData == null || TextUtils.isEmpty(userData.getTalentNo()) || userData.getLoginGuid() == null) return url;
        try {
            long now = System.currentTimeMillis();
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // The token is the SHA-256 of loginGuid, talentNo and the millisecond timestamp joined
            // in that order, and the same timestamp is sent as its own parameter.
            byte[] digest = sha256.digest((userData.getLoginGuid() + userData.getTalentNo() + now).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // %02x pads each byte to two lowercase hex digits, giving 64 characters.
            for (byte b : digest) hex.append(String.format("%02x", b));
            return "https://www.talentsite.example/talents/login.asp"
                    + "?agent=mobile_1111_14sp_android"
                    + "&tNo=" + userData.getTalentNo()
                    + "&timestamp=" + now
                    + "&tokens=" + hex
                    + "&ref=" + URLEncoder.encode(url, "UTF-8");
        } catch (Exception e) {
            // Any failure returns the original URL.
            return url;
        }
    }
}
