/*
 * Turns each public call into one request to the mobile service and hands the parsed answer to the
 * caller's listener. Most methods call the short send, which takes the action name from
 * ApiAction.getActionString(tag); deletePhoto, getAppVersion and getInterviewList name it
 * themselves, and the file upload builds a multipart body instead. Every route builds the
 * encrypted text through actionfun, which renders each value with text, and starts an HttpConnect
 * whose callback is deliver. deliver stamps the tag and action on the result, decodes and parses a
 * 200 answer with the shared Gson, reports the call to the static Firebase listener when one is
 * set, and only then calls the listener.
 */
package com.lorderel.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.lorderel.api.data.ApiAction;
import com.lorderel.api.data.JobData.*;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.UploadData;
import com.lorderel.function.connect.AesEncryptMethod;
import com.lorderel.function.connect.ConnectListener;
import com.lorderel.function.connect.ContentType;
import com.lorderel.function.connect.HttpConnect;
import com.lorderel.function.connect.ResultHttpData;
import com.lorderel.function.utils.Utils;
import com.lorderel.interaction.FirebaseApiEventListener;
import com.lorderel.newapi.core.ApiBase;
import com.lorderel.newapi.core.LocationCache;
import com.lorderel.newapi.core.ParamsAgentUtil;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The legacy callback API. Every request goes to the mobile service as a form POST of
 * actionfun = AES("action=NAME&param=value&…&ditto=…") and agent, where NAME is the action of the
 * request's tag (ApiAction.getActionString). The answer (AES-encoded JSON) is parsed into the model
 * its callers read and handed to the listener as rtnData of a ResultHttpData whose tag and action are
 * the request's tag.
 */
public class ApiManager extends BaseApi {
    /**
     * Request tags callers can pass; like any tag, each picks its action through
     * ApiAction.getActionString and comes back as the result's action.
     */
    public static final int TAG_GET_COMPANY_LIST_20002 = 20002;
    public static final int TAG_GET_JOB_LIST_20003 = 20003;

    /** The mobile service every action is sent to. */
    private static final String SERVICE_URL = "https://api.careers.example/mobile/mobileService2024.ashx";

    /** A listener of one request, for callers that name it as ApiManager's own type. */
    public interface ApiCallback extends ConnectListener {
    }

    /**
     * Created on the first getInstance call; the Firebase listener and location cache are static,
     * so they can be set whether or not the instance exists yet.
     */
    private static ApiManager instance;
    private static FirebaseApiEventListener firebaseApiEventListener;
    private static LocationCache locationCache;

    /**
     * One Gson serves both text, for values sent as JSON, and deliver, for answers; Gson instances
     * are thread-safe, so overlapping callbacks can share it.
     */
    private final Gson gson = new Gson();
    private ConnectListener getTokenListener;

    /**
     * Lazy singleton; synchronized so two threads asking at the same moment still end up with a
     * single instance.
     */
    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    /**
     * Passing null stops the reports, because deliver checks for null before sending each event.
     */
    public static void setFirebaseApiEventListener(FirebaseApiEventListener listener) {
        firebaseApiEventListener = listener;
    }

    public static void setLocationCache(LocationCache cache) {
        locationCache = cache;
    }

    /** The listener told of a user's refreshed login data. */
    public void setGetTokenListener(ConnectListener listener) {
        getTokenListener = listener;
    }

    /**
     * Names its action directly and passes tag 0, so the result's action is 0 rather than a
     * caller's tag; with no fields, the plain text is only the action and ditto.
     */
    public void deletePhoto(ConnectListener listener) {
        send(0, "deletephoto", CollectResult.class, listener);
    }

    /**
     * A null model makes deliver parse the answer as a JsonElement, so the listener gets untyped
     * JSON rather than a model object.
     */
    public void LogoutJob(int tag, Object deviceId, ConnectListener listener) {
        send(tag, null, listener, "deviceId", deviceId);
    }

    public void addCustomMatchRename(int tag, Object userId, Object name, Object matchData, ConnectListener listener) {
        send(tag, FeedbackResultData.class, listener, "userId", userId, "name", name, "matchData", matchData);
    }

    /**
     * Uploads the picked file (read through the context's resolver) as a multipart form whose fields are the
     * action's actionfun and agent; the answer is the resume's attachments.
     */
    public void addResumeFileAttachmentData(int tag, Object fileUri, Object fileExtension, Object fbId, Object userId, Object password, Object resumeGuid, Object fileTitle, Object context, ConnectListener listener) {
        // Kept in a local so the callback reports under the same name that was encrypted into
        // actionfun.
        String action = "attachupload";
        UploadData upload = new UploadData();
        // The parameters are typed Object but must be an android.net.Uri and a Context; anything
        // else throws ClassCastException here, before any request starts.
        upload.setmUri((android.net.Uri) fileUri);
        upload.setContext((android.content.Context) context);
        // The path field gets the Uri's string form, not a file-system path.
        upload.setPath(String.valueOf(fileUri));
        // Title and extension are joined with a dot: fileTitle cv and fileExtension pdf give
        // cv.pdf; the extension is also sent on its own inside actionfun.
        upload.setFileName(fileTitle + "." + fileExtension);
        HashMap<String, String> fields = new HashMap<>();
        // Unlike send, the encrypted text is not URL-encoded here, because it travels as a
        // multipart field value rather than inside a form-encoded body.
        fields.put("actionfun", actionfun(action, "fileExtension", fileExtension, "fbId", fbId, "userId", userId, "password", password, "resumeGuid", resumeGuid, "fileTitle", fileTitle));
        fields.put("agent", ParamsAgentUtil.getAgent());
        upload.setBoundaryData(fields);
        // The body string is empty because the content comes from the upload; the answer goes
        // through deliver with FileAttachmentData[] as its model, so rtnData is that array.
        new HttpConnect(ApiBase.url(SERVICE_URL), "", result -> deliver(tag, action, FileAttachmentData[].class, result, listener),
                upload, tag, ContentType.CT_UPLOADFILE_URLENCODE).execute();
    }

    /**
     * From here on, each method names its answer model and then lists name and value pairs, sent
     * in the order written; the action comes from the tag, so the tag a caller passes has to be
     * the one whose action matches the method.
     */
    public void auth(int tag, Object talentNo, ConnectListener listener) {
        send(tag, AuthData.class, listener, "talentNo", talentNo);
    }

    public void checkConfirmState(int tag, Object userId, ConnectListener listener) {
        send(tag, ConfirmState.class, listener, "userId", userId);
    }

    public void checkIsPoint(int tag, Object userId, Object guidNo, Object talentNo, Object resumeGuid, ConnectListener listener) {
        send(tag, CheckIsPointData.class, listener, "userId", userId, "guidNo", guidNo, "talentNo", talentNo, "resumeGuid", resumeGuid);
    }

    /**
     * The two checkIsValid overloads differ only by confirmValue: the shorter one leaves the field
     * out of the request, while passing null to the longer one sends it with an empty value.
     */
    public void checkIsValid(int tag, Object type, Object value, ConnectListener listener) {
        send(tag, CheckIsValidData.class, listener, "type", type, "value", value);
    }

    public void checkIsValid(int tag, Object type, Object value, Object confirmValue, ConnectListener listener) {
        send(tag, CheckIsValidData.class, listener, "type", type, "value", value, "confirmValue", confirmValue);
    }

    public void checkUserIdStatus(int tag, Object idNumber, ConnectListener listener) {
        send(tag, StatusResult.class, listener, "idNumber", idNumber);
    }

    /**
     * confirmEmail and confirmMobile share the ConfirmStateResult model and differ only in sending
     * email or phone next to the code.
     */
    public void confirmEmail(int tag, Object userId, Object email, Object code, ConnectListener listener) {
        send(tag, ConfirmStateResult.class, listener, "userId", userId, "email", email, "code", code);
    }

    public void confirmMobile(int tag, Object userId, Object phone, Object code, ConnectListener listener) {
        send(tag, ConfirmStateResult.class, listener, "userId", userId, "phone", phone, "code", code);
    }

    public void delCollectCompany(int tag, Object userId, Object companyId, ConnectListener listener) {
        send(tag, CollectResult.class, listener, "userId", userId, "companyId", companyId);
    }

    public void delCollectJobNew(int tag, Object userId, Object positionId, ConnectListener listener) {
        send(tag, DelCollectJobResult.class, listener, "userId", userId, "positionId", positionId);
    }

    /**
     * Several methods take userData: a UserData object is sent as just its user ID by text, and
     * any other non-simple object is sent as its JSON.
     */
    public void deleteApplyRecord(int tag, Object employeeNo, Object sid, Object userData, ConnectListener listener) {
        send(tag, ResponseInfoData.class, listener, "employeeNo", employeeNo, "sid", sid, "userData", userData);
    }

    public void deleteCollectFolder(int tag, Object userId, Object folderId, Object isJob, ConnectListener listener) {
        send(tag, FeedbackResultData.class, listener, "userId", userId, "folderId", folderId, "isJob", isJob);
    }

    public void deleteCompanyNotice(int tag, Object userData, Object mailNo, Object isAll, ConnectListener listener) {
        send(tag, ResponseInfoData.class, listener, "userData", userData, "mailNo", mailNo, "isAll", isAll);
    }

    public void deleteCompanyWatch(int tag, Object userData, Object organNo, ConnectListener listener) {
        send(tag, ResponseInfoData.class, listener, "userData", userData, "organNo", organNo);
    }

    public void deleteCustomMatch(int tag, Object userId, Object matchGuid, ConnectListener listener) {
        send(tag, FeedbackResultData.class, listener, "userId", userId, "matchGuid", matchGuid);
    }

    public void deleteResumeFileAttachmentData(int tag, Object resumeGuid, Object fileName, Object userData, ConnectListener listener) {
        send(tag, ResumeUpdateResult.class, listener, "resumeGuid", resumeGuid, "fileName", fileName, "userData", userData);
    }

    public void deleteResumeLinkAttachmentData(int tag, Object userData, Object resumeGuid, Object fileNo, ConnectListener listener) {
        send(tag, ExhibitEditResponse.class, listener, "userData", userData, "resumeGuid", resumeGuid, "fileNo", fileNo);
    }

    // Adds a link (title and URL) to the resume's portfolio; answered like the delete, as an ExhibitEditResponse.
    public void setResumeLinkAttachmentData(int tag, Object userData, Object resumeGuid, Object exhibitName, Object fileUrl, ConnectListener listener) {
        send(tag, ExhibitEditResponse.class, listener, "userData", userData, "resumeGuid", resumeGuid, "exhibitName", exhibitName, "fileUrl", fileUrl);
    }

    /**
     * Sends no folderId; the overload below adds folderId between userId and folderName, and the
     * matching overloads are told apart by argument count.
     */
    public void editCollectFolder(int tag, Object userId, Object folderName, Object isJob, ConnectListener listener) {
        send(tag, FeedbackResultData.class, listener, "userId", userId, "folderName", folderName, "isJob", isJob);
    }

    public void editCollectFolder(int tag, Object userId, Object folderId, Object folderName, Object isJob, ConnectListener listener) {
        send(tag, FeedbackResultData.class, listener, "userId", userId, "folderId", folderId, "folderName", folderName, "isJob", isJob);
    }

    public void editCustomMatch(int tag, Object userId, Object matchGuid, Object matchData, ConnectListener listener) {
        send(tag, FeedbackResultData.class, listener, "userId", userId, "matchGuid", matchGuid, "matchData", matchData);
    }

    public void editCustomMatchRename(int tag, Object userId, Object matchGuid, Object name, ConnectListener listener) {
        send(tag, FeedbackResultData.class, listener, "userId", userId, "matchGuid", matchGuid, "name", name);
    }

    /**
     * Names its action as appversion instead of taking it from the tag; the caller's tag is still
     * what deliver puts on the result.
     */
    public void getAppVersion(int tag, Object appVersion, Object osVersion, ConnectListener listener) {
        send(tag, "appversion", ChkAppVerData.class, listener, "appVersion", appVersion, "osVersion", osVersion);
    }

    /**
     * The listener comes before isAll in this signature, unlike most methods here, but isAll is
     * still sent as the last field.
     */
    public void getApplyRecordList(int tag, Object page, Object userData, ConnectListener listener, Object isAll) {
        send(tag, ApplyRecordListData.class, listener, "page", page, "userData", userData, "isAll", isAll);
    }

    public void getChatOption(int tag, Object userId, ConnectListener listener) {
        send(tag, ChatOptionResult.class, listener, "userId", userId);
    }

    /**
     * With an array class as the model, rtnData is an array, here a CollectCompanyData[], so
     * callers cast to the array type.
     */
    public void getCollectCompanyDataList(int tag, Object userId, Object folderId, ConnectListener listener) {
        send(tag, CollectCompanyData[].class, listener, "userId", userId, "folderId", folderId);
    }

    public void getCollectFolder(int tag, Object userId, ConnectListener listener) {
        send(tag, CollectFolderResult.class, listener, "userId", userId);
    }

    public void getCollectListByPage(int tag, Object userId, Object folderId, ConnectListener listener) {
        send(tag, CollectListByPageResult[].class, listener, "userId", userId, "folderId", folderId);
    }

    public void getCompanyDataList(int tag, Object searchData, Object page, Object userData, ConnectListener listener) {
        send(tag, CompanyListData.class, listener, "searchData", searchData, "page", page, "userData", userData);
    }

    /**
     * isCount, when this overload is used, is appended after userData; the shorter overload does
     * not send the field at all.
     */
    public void getCompanyDataList(int tag, Object searchData, Object page, Object userData, Object isCount, ConnectListener listener) {
        send(tag, CompanyListData.class, listener, "searchData", searchData, "page", page, "userData", userData, "isCount", isCount);
    }

    public void getCompanyKeywordsList(int tag, Object userId, Object keyword, ConnectListener listener) {
        send(tag, CompanyKeywordHideData.class, listener, "userId", userId, "keyword", keyword);
    }

    public void getCompanyNoticeDetail(int tag, Object userData, Object mailNo, Object organNo, Object jobNo, ConnectListener listener) {
        send(tag, CompanyNoticeDetailListData.class, listener, "userData", userData, "mailNo", mailNo, "organNo", organNo, "jobNo", jobNo);
    }

    public void getCompanyNoticeList(int tag, Object userData, Object page, Object fieldSortC, Object fieldSortM, ConnectListener listener) {
        send(tag, CompanyNoticeListData.class, listener, "userData", userData, "page", page, "fieldSortC", fieldSortC, "fieldSortM", fieldSortM);
    }

    public void getCompanyNoticeList(int tag, Object userData, Object page, Object fieldSortC, Object fieldSortM, Object isCount, ConnectListener listener) {
        send(tag, CompanyNoticeListData.class, listener, "userData", userData, "page", page, "fieldSortC", fieldSortC, "fieldSortM", fieldSortM, "isCount", isCount);
    }

    public void getCompanyWatchList(int tag, Object userData, Object page, ConnectListener listener) {
        send(tag, CompanyViewListData.class, listener, "userData", userData, "page", page);
    }

    public void getCompeteAnalysis(int tag, Object userId, Object positionId, ConnectListener listener) {
        send(tag, CompeteAnalysisReturnData.class, listener, "userId", userId, "positionId", positionId);
    }

    public void getCompeteSuitable(int tag, Object userId, Object positionId, ConnectListener listener) {
        send(tag, CompeteSuitableData.class, listener, "userId", userId, "positionId", positionId);
    }

    public void getContactMethod(int tag, Object verifyId, ConnectListener listener) {
        send(tag, ContactMethodData.class, listener, "verifyId", verifyId);
    }

    public void getCropAndJobStatusData(int tag, Object userId, Object isAll, ConnectListener listener) {
        send(tag, CropAndJobStatusData.class, listener, "userId", userId, "isAll", isAll);
    }

    public void getCustomMatch(int tag, Object userId, Object matchGuid, ConnectListener listener) {
        send(tag, CustomMatchData.class, listener, "userId", userId, "matchGuid", matchGuid);
    }

    /**
     * No named values: the plain text holds only the action and ditto, and the answer parses as a
     * DeclarationData array.
     */
    public void getDeclaration(int tag, ConnectListener listener) {
        send(tag, DeclarationData[].class, listener);
    }

    /**
     * The four login calls share the UserData model and the deviceId, fcmToken, model and
     * versionCode fields; they differ only in their leading id field, fbId, googleId, lineId, or
     * userId with password.
     */
    public void getFbLoginUserData(int tag, Object fbId, Object deviceId, Object fcmToken, Object model, Object versionCode, ConnectListener listener) {
        send(tag, UserData.class, listener, "fbId", fbId, "deviceId", deviceId, "fcmToken", fcmToken, "model", model, "versionCode", versionCode);
    }

    public void getGoogleLoginUserData(int tag, Object googleId, Object deviceId, Object fcmToken, Object model, Object versionCode, ConnectListener listener) {
        send(tag, UserData.class, listener, "googleId", googleId, "deviceId", deviceId, "fcmToken", fcmToken, "model", model, "versionCode", versionCode);
    }

    public void getInterviewList(int tag, Object type, Object userData, ConnectListener listener) {
        // The past-interview list is asked for under its own tag (MyInterviewFragment's 100), so the
        // action is named here rather than taken from the tag.
        send(tag, ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_INTERVIEW_LIST_NEW), InterviewDataList.class, listener,
                "type", type, "userData", userData);
    }

    /**
     * This overload sends searchParam and no page, while the other getJobDataList overloads send
     * searchData with page.
     */
    public void getJobDataList(int tag, Object searchParam, Object userData, ConnectListener listener) {
        send(tag, JobListData.class, listener, "searchParam", searchParam, "userData", userData);
    }

    public void getJobDataList(int tag, Object searchData, Object page, Object userData, ConnectListener listener) {
        send(tag, JobListData.class, listener, "searchData", searchData, "page", page, "userData", userData);
    }

    /**
     * Fields go out in argument order: isCount comes before userData here, while the overload
     * below adds pageSize and sends isCount after userData.
     */
    public void getJobDataList(int tag, Object searchData, Object page, Object isCount, Object userData, ConnectListener listener) {
        send(tag, JobListData.class, listener, "searchData", searchData, "page", page, "isCount", isCount, "userData", userData);
    }

    public void getJobDataList(int tag, Object searchData, Object page, Object pageSize, Object userData, Object isCount, ConnectListener listener) {
        send(tag, JobListData.class, listener, "searchData", searchData, "page", page, "pageSize", pageSize, "userData", userData, "isCount", isCount);
    }

    /**
     * The New variant sends userData first and uses searchParams, in the plural, followed by page,
     * pageSize and isCount.
     */
    public void getJobDataListNew(int tag, Object userData, Object searchParams, Object page, Object pageSize, Object isCount, ConnectListener listener) {
        send(tag, JobListData.class, listener, "userData", userData, "searchParams", searchParams, "page", page, "pageSize", pageSize, "isCount", isCount);
    }

    public void getJobDetail(int tag, Object positionId, Object userId, ConnectListener listener) {
        send(tag, JobDetailData.class, listener, "positionId", positionId, "userId", userId);
    }

    /**
     * Takes isBackground after the listener and sends it as the last field; the shorter overload
     * omits it.
     */
    public void getJobDetail(int tag, Object positionId, Object userId, ConnectListener listener, Object isBackground) {
        send(tag, JobDetailData.class, listener, "positionId", positionId, "userId", userId, "isBackground", isBackground);
    }

    public void getJobFilterDataByCompany(int tag, Object companyId, ConnectListener listener) {
        send(tag, JobFilterData.class, listener, "companyId", companyId);
    }

    public void getJobListByCompany(int tag, Object companyId, Object page, Object filterData, ConnectListener listener) {
        send(tag, JobData[].class, listener, "companyId", companyId, "page", page, "filterData", filterData);
    }

    public void getJobQuestions(int tag, Object positionId, ConnectListener listener) {
        send(tag, DeliverQuestionData[].class, listener, "positionId", positionId);
    }

    public void getKeywordsList(int tag, Object keyword, Object userId, ConnectListener listener) {
        send(tag, KeywordData[].class, listener, "keyword", keyword, "userId", userId);
    }

    public void getLineLoginUserData(int tag, Object lineId, Object deviceId, Object fcmToken, Object model, Object versionCode, ConnectListener listener) {
        send(tag, UserData.class, listener, "lineId", lineId, "deviceId", deviceId, "fcmToken", fcmToken, "model", model, "versionCode", versionCode);
    }

    public void getLoginUserData(int tag, Object userId, Object password, Object deviceId, Object fcmToken, Object model, Object versionCode, ConnectListener listener) {
        send(tag, UserData.class, listener, "userId", userId, "password", password, "deviceId", deviceId, "fcmToken", fcmToken, "model", model, "versionCode", versionCode);
    }

    /**
     * getMRTData, getNationList, getShopData, getTradeList and getTrainData have identical bodies:
     * they send no fields and parse BaseOptionType[], so the tag alone decides which action is
     * sent.
     */
    public void getMRTData(int tag, ConnectListener listener) {
        send(tag, BaseOptionType[].class, listener);
    }

    public void getMailDetailNew(int tag, Object userId, Object mailNo, ConnectListener listener) {
        send(tag, JobMailDetailData.class, listener, "userId", userId, "mailNo", mailNo);
    }

    public void getManageStatus(int tag, Object userId, ConnectListener listener) {
        send(tag, ManageData.class, listener, "userId", userId);
    }

    /**
     * lat and lng go through text as numbers, so a Double 25.03 is sent as its toString, 25.03.
     */
    public void getMapJobByResume(int tag, Object lat, Object lng, Object userId, Object resumeGuid, ConnectListener listener) {
        send(tag, JobData[].class, listener, "lat", lat, "lng", lng, "userId", userId, "resumeGuid", resumeGuid);
    }

    public void getMapJobListByFilter(int tag, Object lat, Object lng, Object jobType, Object keyword, Object dutyCodes, Object searchRange, Object tradeCodes, ConnectListener listener) {
        send(tag, JobData[].class, listener, "lat", lat, "lng", lng, "jobType", jobType, "keyword", keyword, "dutyCodes", dutyCodes, "searchRange", searchRange, "tradeCodes", tradeCodes);
    }

    public void getMapJobListByWorkType(int tag, Object lat, Object lng, Object jobType, Object dutyCodes, ConnectListener listener) {
        send(tag, JobData[].class, listener, "lat", lat, "lng", lng, "jobType", jobType, "dutyCodes", dutyCodes);
    }

    public void getMapRecommendKey(int tag, Object keyword, ConnectListener listener) {
        send(tag, MapKeywordItemData[].class, listener, "keyword", keyword);
    }

    public void getMatchConditionList(int tag, ConnectListener listener) {
        send(tag, AllMatchConditionTypeData.class, listener);
    }

    public void getMatchListByPageNew(int tag, Object userId, Object resumeGuid, Object categoryId, Object page, Object fieldSort, ConnectListener listener) {
        send(tag, JobData[].class, listener, "userId", userId, "resumeGuid", resumeGuid, "categoryId", categoryId, "page", page, "fieldSort", fieldSort);
    }

    public void getMatchNewJobCount(int tag, Object userId, Object matchGuid, ConnectListener listener) {
        send(tag, JobMatchCountData.class, listener, "userId", userId, "matchGuid", matchGuid);
    }

    /**
     * Like the other isBackground overloads, it sends the same fields as its shorter twin plus
     * isBackground at the end.
     */
    public void getMatchNewJobCount(int tag, Object userId, Object matchGuid, Object isBackground, ConnectListener listener) {
        send(tag, JobMatchCountData.class, listener, "userId", userId, "matchGuid", matchGuid, "isBackground", isBackground);
    }

    public void getMemberInfo(int tag, Object kind, Object userData, ConnectListener listener) {
        send(tag, MemberInfoData.class, listener, "kind", kind, "userData", userData);
    }

    public void getMemberInfo(int tag, Object kind, Object userData, Object isBackground, ConnectListener listener) {
        send(tag, MemberInfoData.class, listener, "kind", kind, "userData", userData, "isBackground", isBackground);
    }

    public void getMemoList(int tag, Object userId, Object isDeliver, Object jobName, ConnectListener listener) {
        send(tag, MemoData[].class, listener, "userId", userId, "isDeliver", isDeliver, "jobName", jobName);
    }

    public void getFamousCompanyList(int tag, ConnectListener listener) {
        send(tag, FamousCompanyData[].class, listener);
    }

    public void getNationList(int tag, ConnectListener listener) {
        send(tag, BaseOptionType[].class, listener);
    }

    public void getNewSupplyList(int tag, ConnectListener listener) {
        send(tag, newUnitData.class, listener);
    }

    public void getUsefullyList(int tag, ConnectListener listener) {
        send(tag, UsefullyData.class, listener);
    }

    public void getNewTopRecommendList(int tag, ConnectListener listener) {
        send(tag, RecommendData[].class, listener);
    }

    public void getPersonalHotKeys(int tag, Object userId, Object isBackground, ConnectListener listener) {
        send(tag, PersonalHotKeyData[].class, listener, "userId", userId, "isBackground", isBackground);
    }

    public void getNoticeTabListByPage(int tag, Object userId, Object tabType, ConnectListener listener) {
        send(tag, NoticeTabListData.class, listener, "userId", userId, "tabType", tabType);
    }

    public void getNoticeTabListByPage(int tag, Object userId, Object tabType, Object isBackground, ConnectListener listener) {
        send(tag, NoticeTabListData.class, listener, "userId", userId, "tabType", tabType, "isBackground", isBackground);
    }

    /**
     * positionIds in a list or array is not among text's simple types, so it is sent as Gson JSON:
     * a list of 1 and 2 goes as [1,2]; a ready string goes as is.
     */
    public void getPositionList(int tag, Object positionIds, ConnectListener listener) {
        send(tag, JobData[].class, listener, "positionIds", positionIds);
    }

    public void getPositionList(int tag, Object positionIds, Object isBackground, ConnectListener listener) {
        send(tag, JobData[].class, listener, "positionIds", positionIds, "isBackground", isBackground);
    }

    public void getPositionTotalCount(int tag, Object level, Object type, Object areaNo, ConnectListener listener) {
        send(tag, PositionTotalCount.class, listener, "level", level, "type", type, "areaNo", areaNo);
    }

    public void getPositionTotalCount(int tag, Object level, Object type, Object areaNo, Object positionCode, ConnectListener listener) {
        send(tag, PositionTotalCount.class, listener, "level", level, "type", type, "areaNo", areaNo, "positionCode", positionCode);
    }

    /**
     * A class literal cannot carry a type argument, so the model is built with TypeToken; Gson
     * then fills the wrapper's data as BasicInfoData instead of a generic map.
     */
    public void getResumeBasicInfo(int tag, Object resumeGuid, Object userData, ConnectListener listener) {
        send(tag, TypeToken.getParameterized(HttpResultData.class, BasicInfoData.class).getType(), listener, "resumeGuid", resumeGuid, "userData", userData);
    }

    public void getResumeEducationData(int tag, Object resumeGuid, Object userData, Object isBackground, ConnectListener listener) {
        send(tag, EducationData.class, listener, "resumeGuid", resumeGuid, "userData", userData, "isBackground", isBackground);
    }

    public void getResumeJobConditionsData(int tag, Object resumeGuid, Object userData, ConnectListener listener) {
        send(tag, JobConditionsData.class, listener, "resumeGuid", resumeGuid, "userData", userData);
    }

    public void getResumeJobConditionsData(int tag, Object resumeGuid, Object userData, Object isBackground, ConnectListener listener) {
        send(tag, JobConditionsData.class, listener, "resumeGuid", resumeGuid, "userData", userData, "isBackground", isBackground);
    }

    public void getResumeLinkAttachmentData(int tag, Object resumeGuid, Object userData, ConnectListener listener) {
        send(tag, LinkAttachmentDataResponse.class, listener, "resumeGuid", resumeGuid, "userData", userData);
    }

    public void getResumeList(int tag, Object userId, Object type, ConnectListener listener) {
        send(tag, ResumeData[].class, listener, "userId", userId, "type", type);
    }

    public void getResumeMatchList(int tag, Object userId, ConnectListener listener) {
        send(tag, ResumeData[].class, listener, "userId", userId);
    }

    public void getResumePreviewData(int tag, Object resumeGuid, Object talentNo, Object guidNo, Object isPreview, Object isShare, Object userData, ConnectListener listener) {
        send(tag, AutobiographyData.class, listener, "resumeGuid", resumeGuid, "talentNo", talentNo, "guidNo", guidNo, "isPreview", isPreview, "isShare", isShare, "userData", userData);
    }

    public void getResumeSchoolKey(int tag, Object keyword, Object eduId, ConnectListener listener) {
        send(tag, SchoolKeyWordData[].class, listener, "keyword", keyword, "eduId", eduId);
    }

    public void getShopData(int tag, ConnectListener listener) {
        send(tag, BaseOptionType[].class, listener);
    }

    public void getSimilarJob(int tag, Object isDistinct, Object positionId, Object userData, ConnectListener listener) {
        send(tag, SimilarJobListData.class, listener, "isDistinct", isDistinct, "positionId", positionId, "userData", userData);
    }

    public void getSimilarJob(int tag, Object isDistinct, Object positionId, Object userData, Object isBackground, ConnectListener listener) {
        send(tag, SimilarJobListData.class, listener, "isDistinct", isDistinct, "positionId", positionId, "userData", userData, "isBackground", isBackground);
    }

    public void getSpecialActivityList(int tag, Object page, Object pageSize, Object talentNo, Object status, Object type, ConnectListener listener) {
        send(tag, SpecialActivityData.class, listener, "page", page, "pageSize", pageSize, "talentNo", talentNo, "status", status, "type", type);
    }

    public void getSpecialActivitySignup(int tag, Object sid, Object talentNo, ConnectListener listener) {
        send(tag, ActivityTaskSignUpData.class, listener, "sid", sid, "talentNo", talentNo);
    }

    public void getSpeechSearchList(int tag, Object keyword, Object userId, ConnectListener listener) {
        send(tag, SpeechData.class, listener, "keyword", keyword, "userId", userId);
    }

    public void getWantedInfoVision(int tag, ConnectListener listener) {
        send(tag, WantedInfoVisionData.class, listener);
    }

    public void getTopKeywordData(int tag, Object isBackground, ConnectListener listener) {
        send(tag, TopKeywordData.class, listener, "isBackground", isBackground);
    }

    public void getTradeList(int tag, ConnectListener listener) {
        send(tag, BaseOptionType[].class, listener);
    }

    public void getTrainData(int tag, ConnectListener listener) {
        send(tag, BaseOptionType[].class, listener);
    }

    public void getTypeInfoData(int tag, ConnectListener listener) {
        send(tag, AllResumeMenuTypeData.class, listener);
    }

    public void insertFCM(int tag, Object userId, Object deviceId, Object fcmToken, ConnectListener listener) {
        send(tag, StatusResult.class, listener, "userId", userId, "deviceId", deviceId, "fcmToken", fcmToken);
    }

    /**
     * Twenty named values; any of them left null goes out as an empty value, because text turns
     * null into an empty string.
     */
    public void insertResumenew(int tag, Object nationNo, Object userId, Object name, Object password, Object sex, Object birth, Object phone, Object email, Object verifyType, Object area, Object fbId, Object googleId, Object lineId, Object appleId, Object schoolNo, Object majorNo, Object eduLevel, Object workType, Object versionCode, Object workPhone, ConnectListener listener) {
        send(tag, RegisterData.class, listener, "nationNo", nationNo, "userId", userId, "name", name, "password", password, "sex", sex, "birth", birth, "phone", phone, "email", email, "verifyType", verifyType, "area", area, "fbId", fbId, "googleId", googleId, "lineId", lineId, "appleId", appleId, "schoolNo", schoolNo, "majorNo", majorNo, "eduLevel", eduLevel, "workType", workType, "versionCode", versionCode, "workPhone", workPhone);
    }

    /**
     * The three link methods send the same three fields with the same model; only the tag each
     * caller passes, and so the action, tells them apart.
     */
    public void link1111AccountAndFacebook(int tag, Object userId, Object password, Object thirdPartyId, ConnectListener listener) {
        send(tag, CollectResult.class, listener, "userId", userId, "password", password, "thirdPartyId", thirdPartyId);
    }

    public void link1111AccountAndGoogle(int tag, Object userId, Object password, Object thirdPartyId, ConnectListener listener) {
        send(tag, CollectResult.class, listener, "userId", userId, "password", password, "thirdPartyId", thirdPartyId);
    }

    public void link1111AccountAndLine(int tag, Object userId, Object password, Object thirdPartyId, ConnectListener listener) {
        send(tag, CollectResult.class, listener, "userId", userId, "password", password, "thirdPartyId", thirdPartyId);
    }

    public void match(int tag, Object userId, Object isChecked, Object token, ConnectListener listener) {
        send(tag, MatchData.class, listener, "userId", userId, "isChecked", isChecked, "token", token);
    }

    public void moveCollectFolder(int tag, Object userId, Object folderId, Object checkNo, Object isJob, ConnectListener listener) {
        send(tag, FeedbackResultData.class, listener, "userId", userId, "folderId", folderId, "checkNo", checkNo, "isJob", isJob);
    }

    public void newPositionSet(int tag, Object userId, Object companyId, Object isSubscribe, ConnectListener listener) {
        send(tag, FeedbackResultData.class, listener, "userId", userId, "companyId", companyId, "isSubscribe", isSubscribe);
    }

    public void personalSearch(int tag, Object keyName, Object searchParam, Object isBackground, ConnectListener listener) {
        send(tag, HomeRecommedDataNew.class, listener, "keyName", keyName, "searchParam", searchParam, "isBackground", isBackground);
    }

    public void profile(int tag, Object talentNo, Object token, ConnectListener listener) {
        send(tag, ProfileData.class, listener, "talentNo", talentNo, "token", token);
    }

    public void recallMailToOrgan(int tag, Object userId, Object jobId, ConnectListener listener) {
        send(tag, ExhibitEditResponse.class, listener, "userId", userId, "jobId", jobId);
    }

    public void refreshToken(int tag, Object userData, Object refreshToken, ConnectListener listener) {
        send(tag, RefreshTokenData.class, listener, "userData", userData, "refreshToken", refreshToken);
    }

    public void report(int tag, Object talentNo, Object examId, Object token, ConnectListener listener) {
        send(tag, ReportData.class, listener, "talentNo", talentNo, "examId", examId, "token", token);
    }

    /**
     * The five sendResume methods have identical bodies, sending data, resumeGuid and userData;
     * the tag alone picks which section's action goes out.
     */
    public void sendResumeAutobiographyData(int tag, Object data, Object resumeGuid, Object userData, ConnectListener listener) {
        send(tag, ResumeStatusResult.class, listener, "data", data, "resumeGuid", resumeGuid, "userData", userData);
    }

    public void sendResumeBasicInfo(int tag, Object data, Object resumeGuid, Object userData, ConnectListener listener) {
        send(tag, ResumeStatusResult.class, listener, "data", data, "resumeGuid", resumeGuid, "userData", userData);
    }

    public void sendResumeEducationData(int tag, Object data, Object resumeGuid, Object userData, ConnectListener listener) {
        send(tag, ResumeStatusResult.class, listener, "data", data, "resumeGuid", resumeGuid, "userData", userData);
    }

    public void sendResumeJobConditionsData(int tag, Object data, Object resumeGuid, Object userData, ConnectListener listener) {
        send(tag, ResumeStatusResult.class, listener, "data", data, "resumeGuid", resumeGuid, "userData", userData);
    }

    public void sendResumeLanguageAndSkillsSummaryData(int tag, Object data, Object resumeGuid, Object userData, ConnectListener listener) {
        send(tag, ResumeStatusResult.class, listener, "data", data, "resumeGuid", resumeGuid, "userData", userData);
    }

    public void setCompanyNoticeRead(int tag, Object userData, Object mailNos, Object type, ConnectListener listener) {
        send(tag, ResponseInfoData.class, listener, "userData", userData, "mailNos", mailNos, "type", type);
    }

    public void setCompanyNoticeStar(int tag, Object userData, Object mailNo, Object organNo, Object isStar, ConnectListener listener) {
        send(tag, ResponseInfoData.class, listener, "userData", userData, "mailNo", mailNo, "organNo", organNo, "isStar", isStar);
    }

    public void setCompanyWatchAllRead(int tag, Object userData, ConnectListener listener) {
        send(tag, ResponseInfoData.class, listener, "userData", userData);
    }

    public void setCompanyWatchRead(int tag, Object organNo, Object userData, ConnectListener listener) {
        send(tag, ResponseInfoData.class, listener, "organNo", organNo, "userData", userData);
    }

    public void setDeliverRead(int tag, Object employeeNo, Object userData, ConnectListener listener) {
        send(tag, ResponseInfoData.class, listener, "employeeNo", employeeNo, "userData", userData);
    }

    public void setFilterOpen(int tag, Object isOpen, Object userData, ConnectListener listener) {
        send(tag, ResponseInfoData.class, listener, "isOpen", isOpen, "userData", userData);
    }

    public void subjects(int tag, Object talentNo, Object token, ConnectListener listener) {
        send(tag, SubjectsData.class, listener, "talentNo", talentNo, "token", token);
    }

    /**
     * answers, like any collection or object that is not a simple value, is sent as its Gson JSON.
     */
    public void submit(int tag, Object talentNo, Object examId, Object name, Object userId, Object answers, Object token, ConnectListener listener) {
        send(tag, SubmitData.class, listener, "talentNo", talentNo, "examId", examId, "name", name, "userId", userId, "answers", answers, "token", token);
    }

    /**
     * A Date passed as happenDate is not one of text's simple types, so it goes through Gson; a
     * string that has already been formatted is sent unchanged.
     */
    public void suggestReply(int tag, Object userId, Object subject, Object question, Object name, Object email, Object phone, Object deviceModel, Object osVersion, Object appVersion, Object companyInfo, Object positionInfo, Object happenDate, ConnectListener listener) {
        send(tag, CollectResult.class, listener, "userId", userId, "subject", subject, "question", question, "name", name, "email", email, "phone", phone, "deviceModel", deviceModel, "osVersion", osVersion, "appVersion", appVersion, "companyInfo", companyInfo, "positionInfo", positionInfo, "happenDate", happenDate);
    }

    public void unlink1111AccountAndFacebook(int tag, Object userId, Object type, ConnectListener listener) {
        send(tag, CollectResult.class, listener, "userId", userId, "type", type);
    }

    public void updateChatOption(int tag, Object userId, ConnectListener listener) {
        send(tag, ChatOptionResult.class, listener, "userId", userId);
    }

    public void updateMailViewed(int tag, Object userId, Object mailId, ConnectListener listener) {
        send(tag, StatusResult.class, listener, "userId", userId, "mailId", mailId);
    }

    public void updateMatchSet(int tag, Object userId, Object resumeGuid, Object resumeMatch, Object noJobNotify, ConnectListener listener) {
        send(tag, FeedbackResultData.class, listener, "userId", userId, "resumeGuid", resumeGuid, "resumeMatch", resumeMatch, "noJobNotify", noJobNotify);
    }

    public void updateMemo(int tag, Object userId, Object memoNo, Object title, Object content, ConnectListener listener) {
        send(tag, CollectResult.class, listener, "userId", userId, "memoNo", memoNo, "title", title, "content", content);
    }

    public void updateMsgRead(int tag, Object userId, Object companyId, Object companyUserId, Object jobId, ConnectListener listener) {
        send(tag, StatusResult.class, listener, "userId", userId, "companyId", companyId, "companyUserId", companyUserId, "jobId", jobId);
    }

    public void updateName(int tag, Object userId, Object name, ConnectListener listener) {
        send(tag, CheckIsValidData.class, listener, "userId", userId, "name", name);
    }

    public void updatePass(int tag, Object userId, Object oldPassword, Object newPassword, ConnectListener listener) {
        send(tag, CollectResult.class, listener, "userId", userId, "oldPassword", oldPassword, "newPassword", newPassword);
    }

    public void updateRead(int tag, Object userId, Object employeeNo, Object mailNo, ConnectListener listener) {
        send(tag, StatusResult.class, listener, "userId", userId, "employeeNo", employeeNo, "mailNo", mailNo);
    }

    public void updateResumeSwitch(int tag, Object resumeGuid, Object isOpen, Object userData, ConnectListener listener) {
        send(tag, BaseResumeResult.class, listener, "resumeGuid", resumeGuid, "isOpen", isOpen, "userData", userData);
    }

    /**
     * The common route: the action name comes from the tag, and the tag is also what deliver
     * stamps on the result.
     */
    private void send(int tag, Type model, ConnectListener listener, Object... params) {
        send(tag, ApiAction.getActionString(tag), model, listener, params);
    }

    /**
     * Sends one action; params holds name, value pairs, each value URL-encoded. A UserData value is sent as its
     * userID, a value that is not a string, number or boolean as its JSON.
     */
    private void send(int tag, String action, Type model, ConnectListener listener, Object... params) {
        String data;
        try {
            // Two layers of encoding: values were already Uri-encoded inside the plain text, and
            // here the whole AES string is URL-encoded so any +, / or = in it is not read as form
            // syntax.
            data = "actionfun=" + URLEncoder.encode(actionfun(action, params), "UTF-8")
                    + "&agent=" + URLEncoder.encode(ParamsAgentUtil.getAgent(), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; it only turns the checked exception into an unchecked one.
            throw new IllegalStateException(e);
        }
        // The callback carries tag, action, model and listener, so deliver can finish the result
        // without other state; CT_URLENCODE marks the body as a form.
        new HttpConnect(ApiBase.url(SERVICE_URL), data, result -> deliver(tag, action, model, result, listener),
                tag, ContentType.CT_URLENCODE).execute();
    }

    /** AES("action=NAME&param=value&…&ditto=…"), the action's parameters as the service reads them. */
    private String actionfun(String action, Object... params) {
        // The action always comes first and ditto last, with the caller's pairs between them.
        ArrayList<String> list = new ArrayList<>();
        list.add("action=" + action);
        // params are read in pairs: a trailing name without a value is dropped, so ("a", 1, "b")
        // sends only a=1. Names go out unencoded; only values are encoded.
        for (int i = 0; i + 1 < params.length; i += 2) {
            // Uri.encode percent-encodes each value, so a value such as a&b goes as a%26b and
            // cannot split the list; a null value goes as name= with nothing after it.
            list.add(params[i] + "=" + android.net.Uri.encode(text(params[i + 1])));
        }
        // ditto is the current time plus 30 000 ms: at 1 700 000 000 000 ms it is sent as
        // 1700000030000.
        list.add("ditto=" + (System.currentTimeMillis() + 30 * 1000));
        // Joined with & in list order, then AES-encoded; for deletePhoto the plain text is
        // action=deletephoto&ditto= followed by that number.
        return AesEncryptMethod.AES_Encode(String.join("&", list));
    }

    private String text(Object value) {
        // null becomes an empty value rather than the text null.
        if (value == null) return "";
        // Checked before the Gson fallback, so a whole UserData object is never serialized; only
        // its user ID is sent.
        if (value instanceof UserData) return ((UserData) value).getUserID();
        // Values whose toString is their natural text: true goes as true, 7 as 7, and an enum as
        // its name unless its toString is overridden.
        if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum || value instanceof android.net.Uri)
            return value.toString();
        // Anything else, such as a map, list, array or model object, is sent as its Gson JSON.
        return gson.toJson(value);
    }

    /**
     * Parses a 200 answer into the model (a JsonElement when the action has none); an answer that
     * cannot be parsed becomes rtnCode -3. Then reports the call and hands the result on.
     */
    private void deliver(int tag, String action, Type model, ResultHttpData result, ConnectListener listener) {
        // Set before the code check, so failed results carry the tag and action name too.
        result.setAction(tag);
        result.setActionName(action);
        // Any other code leaves rtnData as HttpConnect set it; the result still goes to the
        // Firebase listener and then to the caller's listener.
        if (result.getRtnCode() == 200) {
            // A null body is treated as empty, and trimming drops whitespace around the encrypted
            // text before decoding.
            String body = result.getRtnDataString() == null ? "" : result.getRtnDataString().trim();
            String json = AesEncryptMethod.AES_Decode(body);
            // When decoding yields null, the raw body is used, so an answer in plain JSON still
            // parses.
            if (json == null) json = body;
            // Callers that read the answer's text (e.g. the resume's basic info) get it decoded.
            result.setRtnDataString(json);
            try {
                // With no model, the answer becomes a JsonElement; with an array class, rtnData is
                // that array.
                Object data = gson.fromJson(json, model == null ? JsonElement.class : model);
                result.setRtnData(data);
                // Gson returns null for empty text, so an answer with no content is reported as
                // -3, the same as one that fails to parse.
                if (data == null) result.setRtnCode(-3);
            } catch (RuntimeException e) {
                e.printStackTrace();
                result.setRtnCode(-3);
            }
        }
        // Reported for every outcome, successful or not, with the response time; the event name
        // comes from Utils.getCompleteEventString given the action.
        if (firebaseApiEventListener != null) {
            firebaseApiEventListener.onEventSent(Utils.getCompleteEventString(action, ""), result.getRespTime());
        }
        // With a null listener, the request is fire-and-forget: the answer is parsed and reported
        // but not handed on.
        if (listener != null) listener.onResult(result);
    }
}
