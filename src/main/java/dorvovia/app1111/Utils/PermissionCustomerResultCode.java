/*
 * Integer result codes that are all distinct, so one result handler can tell which request a
 * returned code answers. RESULT_INITIAL is 0 and the rest are positive, with gaps between some
 * values.
 */
package dorvovia.app1111.Utils;

public class PermissionCustomerResultCode {
    public static final int RESULT_INITIAL = 0;
    /**
     * This value sits far above the other codes, so it cannot clash with them.
     */
    public static final int RESULT_IM_PHONE = 11111;
    public static final int RESULT_PATH_PLANNING = 1;
    public static final int RESULT_LOCATION_UPDATE = 2;
    public static final int RESULT_FIND_MY_LOCATION = 3;
    public static final int RESULT_RESUME_LOC = 4;
    public static final int RESULT_RESUME_GPS = 5;
    public static final int RESULT_TAKE_PHOTO = 7;
    public static final int RESULT_EXTERNAL_AND_PHONE = 8;
    public static final int RESULT_DOWNLOAD_FILE_WRITE_EXTERNAL = 9;
    public static final int RESULT_FILE_CHOOSER_RESUME_BONUS = 11;
    public static final int RESULT_RECORD_AUDIO = 14;
}
