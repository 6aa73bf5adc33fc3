/*
 * Integer request codes grouped by hundreds: 1xx for general pages and file choosers, 2xx for web
 * view flows, 3xx for sharing, 4xx for image steps, and 501 alone for LINE_LOGIN. Every value is
 * distinct, so a result handler can tell them apart.
 */
package dorvovia.app1111.DataEnum;

public class ActivityRequestCode {


    public static final int OPEN_BROWSER_PROCESS = 101;
    public static final int ADD_VIP_PROCESS = 102;
    public static final int MAIN_LOGIN_PROCESS = 103;
    public static final int OPEN_FILE_CHOOSER = 104;
    public static final int OPEN_WEBSITE = 105;
    public static final int OPEN_ACTIVITY_WEBSITE = 106;
    public static final int OPEN_RESUME_FILE_CHOOSER = 107;
    public static final int OPEN_RESUME_LIST_FILE_CHOOSER = 108;
    public static final int OPEN_NOTICE_FILE_CHOOSER = 109;
    public static final int OPEN_RESUME_BONUS_FILE_CHOOSER = 110;

    //webview
    public static final int WEB_LOGIN_PROCESS = 201;
    public static final int WEB_ADD_ACCOUNT_PROCESS = 202;
    public static final int WEB_CERTIFICATIONS_PROCESS = 203;

    //分享
    public static final int SHARE_PROCESS = 301;
    //相片選取
    public static final int OPEN_IMAGE_CHOOSER_PAGE = 401;
    public static final int OPEN_CAMERA = 402;
    public static final int OPEN_CROP_IMAGE_PAGE = 403;
    public static final int DELETE_IMAGE = 404;
    public static final int BONUS_CROP_IMAGE = 405;

    /**
     * This is the only code in the 5xx range, so the next one in this group would be 502.
     */
    public static final int LINE_LOGIN = 501;


}
