/*
 * Holds fixed values only: two-letter message codes, a folder name, and int caps and batch sizes.
 * All fields are static final, so none can be reassigned. Each message code string is different,
 * which lets a caller tell them apart by equality.
 */
package dorvovia.app1111.Utils;

public final class HD_Data {

    /**
     * 接收推播訊息-工作推薦
     */
    public static final String NOTIFY_MATCH_MESSAGE = "ML";

    /**
     * 接收推播訊息-應徵紀錄
     */
    public static final String NOTIFY_DELIVER_MESSAGE = "AL";
    /**
     * 接收推播訊息-人資留言(公司履歷被查看 or 人資購買我的履歷)
     */
    public static final String NOTIFY_VIEWED_MESSAGE = "VL";
    /**
     * 接收推播訊息-收藏紀錄
     */
    public static final String NOTIFY_COLLECT_MESSAGE = "CL";
    /**
     * 接收推播訊息-工作訊息(雷達搜索)
     */
    public static final String NOTIFY_SEARCH_MESSAGE = "ES";

    /**
     * 接收推播訊息-工作訊息(我收藏的工作)
     */
    public static final String NOTIFY_JOB_MSG_MESSAGE = "PM";

    /**
     * This code and NOTIFY_JOB_NEWS_MESSAGE have no doc comment; "MS" and "WN" are still distinct
     * from every other code here.
     */
    public static final String NOTIFY_MAP_MESSAGE = "MS";

    /**
     * 接收推播訊息-應徵名冊人員有留言 (點開信件列表)
     */
    public static final String NOTIFY_MAIL_MESSAGE = "IL";

    /**
     * 接收推播訊息-應徵名冊人員有留言 (點開-推薦工作進入信件內頁)
     */
    public static final String NOTIFY_MAIL_DETAIL_MESSAGE = "IV";

    /**
     * 接收推播訊息-系統訊息(僅需要直接開啟網頁)
     */
    public static final String NOTIFY_WEB_MESSAGE = "TR";


    /**
     * 接收推播訊息-人才查看(自動徵才)
     */
    public static final String NOTIFY_VIEWED_POSITION_MESSAGE = "CV";
    public static final String NOTIFY_JOB_NEWS_MESSAGE = "WN";

    //================================================手機存放資料=====================================
    public static final String FILE_CATCH_PATH = "1111_catch";//地圖快取路徑
    /**
     * This is far larger than the batch sizes of 20 below.
     */
    public static final int DOWNLOAD_MAX_COUNT = 1000;
    public static final int JOB_SEARCH_JOB_MAX_COUNT = 6;
    public static final int SEARCH_JOB_DOWNLOAD_COUNT = 20;
    public static final int SEARCH_COMPANY_DOWNLOAD_COUNT = 20;
    /**
     * SCHOOL_SEL_MAX_COUNT and DEPARTMENT_SEL_MAX_COUNT are 1, so if they are used as caps, they
     * allow only a single pick, while the others allow 3 to 10.
     */
    public static final int POSITION_SEL_MAX_COUNT = 5;        //職務
    public static final int TRADE_SEL_MAX_COUNT = 3;           //產業
    public static final int AREA_SEL_MAX_COUNT = 10;           //地區
    public static final int SCHOOL_SEL_MAX_COUNT = 1;          //學校
    public static final int DEPARTMENT_SEL_MAX_COUNT = 1;      //科系
    public static final int ADD_VIP_JOB_MAX_COUNT = 5;         //推播工作
    //工作動態
    public static final int JOB_NEWS_DOWNLOAD_MAX_COUNT = 20;

}
