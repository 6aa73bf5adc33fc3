/*
 * Integer codes for notice kinds; each is a distinct power of two with 8 not used, so any set of
 * them fits in one bit mask.
 */
package dorvovia.app1111.view.NoticeMessage;

/**
 * 通知狀態
 */
public class NoticeType {
    public static final int COMPANY_NOTICE = 1;     //企業通知
    public static final int DELIVER = 2;            //投遞
    public static final int ACT_STYSTEM = 4;        //系統活動
    public static final int JOB_NOTICE = 16;        //職務通知
    public static final int FILTER_NOTICE = 32;     //求職慳靈
    public static final int DELIVER_CANCEL = 64;     //投遞取消
}
