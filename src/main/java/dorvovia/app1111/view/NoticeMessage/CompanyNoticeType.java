/*
 * Holds the integer codes for company notice types and reply statuses, and builds the labelled
 * menu lists used to pick them. getNotifyTypes and getNotifyStatus each create a fresh list of
 * BaseMenuType entries whose labels come from the given Context's string resources.
 * getNotifyTypeString maps a type code back to its label through that same type list.
 */
package dorvovia.app1111.view.NoticeMessage;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorderel.api.data.JobPost.BaseMenuType;
import com.lorderel.api.data.JobPost.BaseMenuTypeKt;

import dorvovia.app1111.R;

import java.util.ArrayList;

public class CompanyNoticeType {

    /**
     * ALL_TYPE is the "all" entry of the status list and ALL_NOTICE the "all" entry of the type
     * list; ALL_TYPE and GENERAL_NOTICE share 0 but belong to different lists.
     */
    public static final int ALL_TYPE = 0;
    public static final int ALL_NOTICE = -1;

    public static final int WAIT_REPLY = 1;
    public static final int IS_REPLY = 2;
    public static final int IS_STAR = 3;

    public static final int IS_COMPANY_FIND = 4;

    public static final int GENERAL_NOTICE = 0;
    public static final int INTERVIEW_INVITATION = 1;
    public static final int ARRIVAL_CONFIRMATION = 6;
    public static final int NOT_SUCCESS = 5;
    public static final int INTERVIEW_CHANGE = 8;

    /**
     * Entries are added in this order: all, invitation, change, arrival confirmation, not
     * successful; GENERAL_NOTICE has no entry.
     */
    public static ArrayList<BaseMenuType> getNotifyTypes(@NonNull Context context) {

        ArrayList<BaseMenuType> baseMenuTypes =  new ArrayList<>();

        baseMenuTypes.add(BaseMenuTypeKt.newBaseMenuType(
                ALL_NOTICE,
                context.getString(R.string.all_company_notice)));

        baseMenuTypes.add(BaseMenuTypeKt.newBaseMenuType(
                INTERVIEW_INVITATION,
                context.getString(R.string.interview_invitation)));

        baseMenuTypes.add(BaseMenuTypeKt.newBaseMenuType(
                INTERVIEW_CHANGE,
                context.getString(R.string.interview_change)));

        baseMenuTypes.add(BaseMenuTypeKt.newBaseMenuType(
                ARRIVAL_CONFIRMATION,
                context.getString(R.string.arrival_confirmation)));

        baseMenuTypes.add(BaseMenuTypeKt.newBaseMenuType(
                NOT_SUCCESS,
                context.getString(R.string.not_success_mail)));

        return baseMenuTypes;
    }

    public static ArrayList<BaseMenuType> getNotifyStatus(@NonNull Context context) {
        ArrayList<BaseMenuType> baseMenuTypes =  new ArrayList<>();

        baseMenuTypes.add(BaseMenuTypeKt.newBaseMenuType(
                ALL_TYPE,
                context.getString(R.string.all)));

        // IS_REPLY (2) is added before WAIT_REPLY (1), so list order does not follow the code
        // values; IS_COMPANY_FIND is not in this list.
        baseMenuTypes.add(BaseMenuTypeKt.newBaseMenuType(
                IS_REPLY,
                context.getString(R.string.is_reply)));

        baseMenuTypes.add(BaseMenuTypeKt.newBaseMenuType(
                WAIT_REPLY,
                context.getString(R.string.wait_reply)));

        baseMenuTypes.add(BaseMenuTypeKt.newBaseMenuType(
                IS_STAR,
                context.getString(R.string.star)));

        return baseMenuTypes;
    }

    /**
     * Scans a newly built type list. For type 8 it returns the interview_change label, while a
     * code with no entry, such as GENERAL_NOTICE (0), leaves the result as the empty string.
     */
    public static String getNotifyTypeString(int type, @NonNull Context context){
        String typeString = "";

        ArrayList<BaseMenuType> baseMenuTypes = CompanyNoticeType.getNotifyTypes(context);

        if(baseMenuTypes != null){
            for(BaseMenuType menuType : baseMenuTypes){
                if(menuType.getNo() == type){
                    typeString = menuType.getDes();
                }
            }
        }

        return typeString;
    }
}
