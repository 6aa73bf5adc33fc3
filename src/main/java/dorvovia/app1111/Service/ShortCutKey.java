package dorvovia.app1111.Service;

/**
 * 推播通知使用的 ShortCutKey。
 */
public class ShortCutKey {
    /**
     * Fields are public and not final, so any code can change these keys at run time.
     */
    public static String NOTIFICATION_OLD = "notificationold";//舊版 徵才快訊
    public static String STAR_PUSH = "starpush";//新版 最愛即時推播
    public static String REPLENISHMENT = "replenishment";//補登
    public static String FAST_PUSH = "fastpush";//新版 徵才快訊 原 快訊 service
    public static String FIND_WORKING = "findworking"; //尋找打工
    /**
     * Key meaning all shortcut types together.
     */
    public static String ALL = "all"; //全部
}
