/*
 * Holds fixed web addresses for the app to open, all as static final strings.
 */
package dorvovia.app1111.Utils;

/**
 * 主要網域
 */
public class HttpUrl {

    /**
     * The three TEST values point at separate test hosts, and the first two carry the same agent
     * parameter as AUTO_LOGIN. Each login value ends in "&", so a caller can append further
     * "key=value" query parameters directly.
     */
    public final static String AUTO_LOGIN_TEST = "https://192.168.1.234/talents/login.asp?agent=mobile_1111_14sp_android&";
    public final static String AUTO_LOGIN_NO_FORWARD_TEST = "https://wwwtest.jobsite.example/talents/login.asp?agent=mobile_1111_14sp_android&";
    /**
     * This test value uses plain http on an explicit port, unlike the https entries around it.
     */
    public final static String WEB_OPEN_OUTWARD_AUTO_LOGIN_TEST = "http://192.168.1.234:8083/login/Index?agent=mobile_1111_14sp_android&";
    public final static String AUTO_LOGIN = "https://www.jobsite.example/talents/login.asp?agent=mobile_1111_14sp_android&";
    public final static String WEB_OPEN_OUTWARD_AUTO_LOGIN = "https://job.jobsite.example/login/Index?agent=mobile_1111_14sp_android&";

    public final static String VIPROLES = "https://www.jobsite.example/help/memberRead.asp";
    public final static String PRIVACY = "https://www.jobsite.example/help/privacy.asp";
    public final static String ABOUTUS = "https://www.jobsite.example/13SP/summary/index.asp";
    public final static String EXPERIENCE = "https://www.jobsite.example/1000w/fanshome/discuss.asp?cat=fans";
    public static final String MY_APP_GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=dorvovia.app1111";//應用程式網址

}
