/*
 * Wraps each V5ApiService call in an entry point keyed by an ApiAction code. The suspend methods
 * build the request on Dispatchers.IO inside getResultHttpData. They then either return the
 * ResultHttpData to the caller or pass it to a ConnectListener on Dispatchers.Main, and many of
 * their request builders live outside the class and are handed this repository. The non-suspend
 * collect methods build the request inline: a model body is flattened by reflection into key=value
 * pairs, a "ditto" value of now plus 30 000 ms is appended, and the joined string is AES-encoded
 * and sent as "actionfun" beside "agent". The class keeps no mutable state; apiService is its only
 * field.
 */
package com.lorderel.newapi.core

import android.text.TextUtils
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.AppSettingId
import com.lorderel.newapi.element.ToOrgan
import com.lorderel.newapi.model.AddCollectCompanyBody
import com.lorderel.newapi.model.AddCollectJobBody
import com.lorderel.newapi.model.CityListBody
import com.lorderel.newapi.model.DelCollectCompanyBody
import com.lorderel.newapi.model.DelCollectJobBody
import com.lorderel.newapi.model.EditCollectFolderBody
import com.lorderel.newapi.model.EditCollectFolderStatus
import com.lorderel.newapi.model.GetCollectFolderBody
import com.lorderel.newapi.model.MoveCompanyCollectFolderBody
import com.lorderel.newapi.model.MoveJobCollectFolderBody
import com.lorderel.newapi.model.ThirdPartyLinkAccountBody
import com.lorderel.newapi.model.V5ThirdPartyLoginBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URLEncoder
import kotlin.reflect.full.memberProperties
import com.lorderel.newapi.core.thirdPartyLinkAccount as thirdPartyLinkAccountRequest
import com.lorderel.newapi.core.thirdPartyLogin as thirdPartyLoginRequest

/**
 * The service is internal rather than private, so module code handed this repository, such as the
 * request objects created below with this@V5ApiRepository, can reach it as well as the class
 * itself.
 */
class V5ApiRepository(
    internal val apiService: V5ApiService
) {

     /**
      * Runs in two phases: the fetch runs under Dispatchers.IO, then delivery switches to
      * Dispatchers.Main. Delivery must run last because it needs the finished result, and it runs
      * on Main so listener code may touch Android views.
      */
     suspend fun getOptionsVersion(listener: ConnectListener) {
        val resultHttpData = getResultHttpData(
            ApiAction.API_JOB_ACTION_GET_OPTIONS_VERSION
        ) {
            withContext(Dispatchers.IO) {
                // The label is required because inside the withContext lambda a bare this is the
                // CoroutineScope, not the repository the request object needs.
                OptionsVersionRequest(this@V5ApiRepository)()
            }
        }

        withContext(Dispatchers.Main) {
            // The delivery object is invoked explicitly with invoke(), which is the same call as
            // the () form used elsewhere in this class.
            OptionsVersionDelivery(listener, resultHttpData).invoke()
        }
    }

     /**
      * Same IO-then-Main pattern as getOptionsVersion; the nation list is handed to the listener
      * by deliverNationList rather than directly.
      */
     suspend fun getNationList(listener: ConnectListener) {
        val resultHttpData = getResultHttpData(
            ApiAction.API_JOB_ACTION_GET_NATION_LIST
        ) {
            withContext(Dispatchers.IO) {
                NationListRequest(this@V5ApiRepository)()
            }
        }

        withContext(Dispatchers.Main) {
            deliverNationList(listener, resultHttpData)
        }
    }

    /**
     * fetchMajorList takes no repository argument, unlike fetchSchoolList or fetchTradeList below.
     */
    suspend fun getMajorList(listener: ConnectListener) {
        val resultHttpData = getResultHttpData(
            ApiAction.API_JOB_ACTION_GET_MAJOR_LIST
        ) {
            withContext(Dispatchers.IO) {
                fetchMajorList()
            }
        }

        withContext(Dispatchers.Main) {
            deliverMajorList(listener, resultHttpData)
        }
    }

    /**
     * Returns the result instead of calling a listener, so the caller resumes on its own
     * dispatcher and decides where to use the data; keyword goes into the request unchanged.
     */
    suspend fun getRecommendKey(keyword: String): ResultHttpData {
        return getResultHttpData(
            ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST
        ) {
            withContext(Dispatchers.IO) {
                RecommendKeyRequest(this@V5ApiRepository, keyword)()
            }
        }
    }

    /**
     * The certify list has no delivery helper: the raw ResultHttpData goes to the listener as is.
     */
    suspend fun getCertifyList(listener: ConnectListener) {

        val resultHttpData =
            getResultHttpData(ApiAction.API_JOB_ACTION_GET_CERTIFY_LIST) {
                withContext(Dispatchers.IO) {
                    getCertifyListRequest()
                }
            }

        withContext(Dispatchers.Main) {

            // Called only after the withContext(Dispatchers.IO) block above has completed, because
            // getResultHttpData is awaited first.
            listener.onResult(resultHttpData)
        }
    }

    /**
     * Same two-phase pattern, using the GET_SEACH_CONDITION_TYPE action constant as it is spelled.
     */
    suspend fun getSearchConditionTypeData(listener: ConnectListener) {
        val resultHttpData =
            getResultHttpData(ApiAction.API_JOB_ACTION_GET_SEACH_CONDITION_TYPE) {
                withContext(Dispatchers.IO) {
                    fetchSearchConditionTypeData(this@V5ApiRepository)
                }
            }

        withContext(Dispatchers.Main) {
            deliverSearchConditionTypeData(listener, resultHttpData)
        }
    }

    /**
     * The request object is built with the repository and invoked at once; deliverTypeInfoData
     * then runs on Main.
     */
    suspend fun getTypeInfoData(listener: ConnectListener) {
        val resultHttpData =
            getResultHttpData(ApiAction.API_JOB_ACTION_GET_TYPE_INFO) {
                withContext(Dispatchers.IO) {
                    TypeInfoDataRequest(this@V5ApiRepository)()
                }
            }

        withContext(Dispatchers.Main) {
            deliverTypeInfoData(listener, resultHttpData)
        }
    }
    
    /**
     * The appSettingId selects which setting getAppSettingRequest asks for, and the result is
     * returned to the caller rather than delivered.
     */
    suspend fun getAppSetting(appSettingId: AppSettingId): ResultHttpData {

        return getResultHttpData(ApiAction.API_JOB_ACTION_GET_APP_SETTING) {
            withContext(Dispatchers.IO) {
                getAppSettingRequest(appSettingId)
            }
        }
    }

    /**
     * Fetches with the GET_MATCH_ARRAY action and hands the result to deliverMatchConditionList on
     * Main.
     */
    suspend fun getMatchConditionList(listener: ConnectListener) {

        val resultHttpData =
            getResultHttpData(ApiAction.API_JOB_ACTION_GET_MATCH_ARRAY) {
                withContext(Dispatchers.IO) {
                    fetchMatchConditionList()
                }
            }

        withContext(Dispatchers.Main) {

            deliverMatchConditionList(listener, resultHttpData)
        }
    }

    /**
     * Delivery goes through a WorkAbilityListCallback object invoked with (), which plays the role
     * the deliver functions play in other methods.
     */
    suspend fun getWorkAbilityList(listener: ConnectListener) {

        val resultHttpData =
            getResultHttpData(ApiAction.API_JOB_ACTION_GET_WORKABILITY_LIST) {
                withContext(Dispatchers.IO) {
                    WorkAbilityListRequest(this@V5ApiRepository)()
                }
            }

        withContext(Dispatchers.Main) {
            WorkAbilityListCallback(listener, resultHttpData)()
        }
    }

    /**
     * Takes the full UserData together with the resume guid and returns the result without
     * switching to Main.
     */
    suspend fun checkIsPoint(userData: UserData, resumeGuid: String): ResultHttpData {

        return getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_CHECK_IS_POINT) {
            withContext(Dispatchers.IO) {
                checkIsPointRequest(userData,resumeGuid)
            }
        }
    }

    /**
     * Uses the FB_LOGIN action code for any V5ThirdPartyLoginBody.
     */
    suspend fun thirdPartyLogin(body: V5ThirdPartyLoginBody): ResultHttpData {

        return getResultHttpData(ApiAction.API_JOB_ACTION_FB_LOGIN) {
            withContext(Dispatchers.IO) {
                // This is the aliased import of the top-level thirdPartyLogin. Without the alias,
                // the unqualified name would resolve to this member function and call itself
                // endlessly.
                thirdPartyLoginRequest(body)
            }
        }
    }

    /**
     * Mirrors thirdPartyLogin with the LINK_ACCOUNT action.
     */
    suspend fun thirdPartyLinkAccount(body: ThirdPartyLinkAccountBody): ResultHttpData {

        return getResultHttpData(ApiAction.API_JOB_ACTION_LINK_ACCOUNT) {
            withContext(Dispatchers.IO) {
                // The alias likewise keeps this call from resolving to the enclosing member of the
                // same name.
                thirdPartyLinkAccountRequest(body)
            }
        }
    }

    /**
     * The open flag chooses the switch state sent with the UPDATE_RESUME_SWITCH action.
     */
    suspend fun openResume(
        userData: UserData,
        resumeGuid: String,
        open: Boolean
    ): ResultHttpData {

        return getResultHttpData(ApiAction.API_JOB_ACTION_UPDATE_RESUME_SWITCH) {
            withContext(Dispatchers.IO) {
                // OpenResumeRequest takes open before resumeGuid, the reverse of this method's
                // parameter order, so keep the two aligned when editing either side.
                OpenResumeRequest(this@V5ApiRepository, userData, open, resumeGuid)()
            }
        }
    }

    /**
     * Fetches basic resume data for one resumeGuid of the given user and returns it.
     */
    suspend fun getResumeBasicInfo(
        userData: UserData,
        resumeGuid: String
    ): ResultHttpData {

        return getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_BASIC_INFO) {
            withContext(Dispatchers.IO) {
                ResumeBasicInfoRequest(this@V5ApiRepository, userData, resumeGuid)()
            }
        }
    }

    /**
     * Preview data is loaded through the loadResumePreviewData function rather than a request
     * object, but it uses the same action-keyed wrapper.
     */
    suspend fun getResumePreviewData(
        userData: UserData,
        resumeGuid: String
    ): ResultHttpData {

        return getResultHttpData(ApiAction.API_JOB_ACTION_RESUME_PREVIEW) {
            withContext(Dispatchers.IO) {
                loadResumePreviewData(this@V5ApiRepository, userData, resumeGuid)
            }
        }
    }

    /**
     * Work experience uses the GET_RESUME_WORK_EXP action with the same user and guid inputs as
     * the methods above.
     */
    suspend fun getWorkExperienceInfo(
        userData: UserData,
        resumeGuid: String
    ): ResultHttpData {

        return getResultHttpData(ApiAction.API_JOB_ACTION_GET_RESUME_WORK_EXP) {
            withContext(Dispatchers.IO) {
                WorkExperienceInfoRequest(this@V5ApiRepository, userData, resumeGuid)()
            }
        }
    }

    /**
     * Takes a plain userId string instead of UserData, plus a ToOrgan value that is passed
     * unchanged to the request.
     */
    suspend fun getResumeList(
        userId: String,
        toOrgan: ToOrgan
    ): ResultHttpData {
        return getResultHttpData(ApiAction.API_JOB_ACTION_GET_RESUME) {
            withContext(Dispatchers.IO) {
                ResumeListRequest(this@V5ApiRepository, userId, toOrgan)()
            }
        }
    }

    /**
     * Builds its encrypted request inline, like the collect methods further down, but is suspend
     * and delivers to the listener on Main.
     */
    suspend fun getCityList(citiesCode: String, listener: ConnectListener) {
        val resultHttpData = getResultHttpData(
            ApiAction.API_JOB_ACTION_GET_CITY_LIST
        ) {

            // The action's string form becomes one of the body's fields, so the server receives it
            // inside the encrypted payload.
            val actionString = ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_CITY_LIST)

            val cityListBody = CityListBody(actionString, citiesCode)

            val list = ArrayList<String>()

            // Every member property of the body becomes one key=value pair, with the property name
            // used as the key, so adding a field to CityListBody adds it to the request.
            for (prop in CityListBody::class.memberProperties) {
                val key = prop.name
                // A null property is sent as an empty value, giving "key=" rather than leaving the
                // key out.
                val value = prop.get(cityListBody)?.toString() ?: ""

                // Values are added without URL encoding here, unlike the folder-creation methods.
                list.add("$key=$value")
            }

            val now = System.currentTimeMillis()
            // The appended value is the current time plus 30 seconds. For example, a clock reading
            // of 1 000 000 ms gives "ditto=1030000".
            list.add("ditto=${now + 30 * 1000}")

            // With fields a="x" and b=null, this joins to "a=x&b=&ditto=1030000".
            val result: String = TextUtils.join("&", list)
            // The whole joined string is AES-encoded into one value, so none of the plain pairs
            // appear in the request.
            val param: String = AesEncryptMethod.AES_Encode(result)

            val params = HashMap<String, String>()
            params["actionfun"] = param
            // Each inline request sends exactly these two entries: the encrypted payload and the
            // agent string from ParamsAgentUtil.
            params["agent"] = ParamsAgentUtil.agent

            // The city list is fetched through the baseVersionList endpoint.
            apiService.baseVersionList(params)
        }

        withContext(Dispatchers.Main) {
            listener.onResult(resultHttpData)
        }
    }

    /**
     * Same IO-then-Main pattern; deliverSchoolList receives the listener and the result.
     */
    suspend fun getSchoolList(listener: ConnectListener) {
        val resultHttpData = getResultHttpData(
            ApiAction.API_JOB_ACTION_GET_SCHOOL_LIST
        ) {
            withContext(Dispatchers.IO) {
                fetchSchoolList(this@V5ApiRepository)
            }
        }

        withContext(Dispatchers.Main) {
            deliverSchoolList(listener, resultHttpData)
        }
    }

    /**
     * The benefit list, like the certify list, goes straight to the listener with no delivery
     * helper.
     */
    suspend fun getBenefitList(listener: ConnectListener) {
        val resultHttpData = getResultHttpData(
            ApiAction.API_JOB_ACTION_GET_BENEFIT_LIST
        ) {
            withContext(Dispatchers.IO) {
                getBenefitListRequest()
            }
        }

        withContext(Dispatchers.Main) {
            listener.onResult(resultHttpData)
        }
    }

    /**
     * The company skill list is also delivered raw to the listener.
     */
    suspend fun getCompSkillList(listener: ConnectListener) {
        val resultHttpData = getResultHttpData(
            ApiAction.API_JOB_ACTION_GET_COMPSKILL_LIST
        ) {
            withContext(Dispatchers.IO) {
                fetchCompSkillList()
            }
        }

        withContext(Dispatchers.Main) {
            listener.onResult(resultHttpData)
        }
    }

    /**
     * The trade list is fetched with the repository passed in and delivered through
     * deliverTradeList.
     */
    suspend fun getTradeList(listener: ConnectListener) {
        val resultHttpData = getResultHttpData(
            ApiAction.API_JOB_ACTION_GET_TRADE_LIST
        ) {
            withContext(Dispatchers.IO) {
                fetchTradeList(this@V5ApiRepository)
            }
        }

        withContext(Dispatchers.Main) {
            deliverTradeList(listener, resultHttpData)
        }
    }

     /**
      * workType is passed to fetchDutyList as is; the same listener pattern applies afterwards.
      */
     suspend fun getDutyList(workType: Int, listener: ConnectListener) {
        val resultHttpData = getResultHttpData(
            ApiAction.API_JOB_ACTION_GET_DUTY_LIST
        ) {
            withContext(Dispatchers.IO) {
                fetchDutyList(workType)
            }
        }

        withContext(Dispatchers.Main) {
            deliverDutyList(listener, resultHttpData)
        }
    }

    /**
     * Refreshes using talentNo under the REFRESH_SALT action and returns the result to the caller.
     */
    suspend fun refreshResult(talentNo: String): ResultHttpData {
        return getResultHttpData(
            ApiAction.API_JOB_ACTION_REFRESH_SALT
        ) {
            withContext(Dispatchers.IO) {
                RefreshResultRequest(this@V5ApiRepository, talentNo)()
            }
        }
    }

    /**
     * Not a suspend function: the listener is passed to getResultHttpData together with the
     * request block, instead of being called here on Main.
     */
    fun createJobCollectFolder(
        userId: String,
        folderName: String,
        listener: ConnectListener
    ) {
        getResultHttpData(ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER, {

            val actionString = ApiAction.getActionString(ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER)

            val editCollectFolderBody = EditCollectFolderBody(
                actionString,
                userId,
                EditCollectFolderStatus.ADD_JOB.value,
                folderName
                )

            val list = ArrayList<String>()

            for (prop in EditCollectFolderBody::class.memberProperties) {
                val key = prop.name
                val value = prop.get(editCollectFolderBody)?.toString() ?: ""

                // Each value is URL-encoded as UTF-8 before joining, so a folder name containing &
                // or = stays one field inside the encrypted string.
                list.add("$key=${URLEncoder.encode(value, "UTF-8")}")
            }

            val now = System.currentTimeMillis()
            list.add("ditto=${now + 30 * 1000}")

            val result: String = TextUtils.join("&", list)
            val param: String = AesEncryptMethod.AES_Encode(result)

            val params = HashMap<String, String>()
            params["actionfun"] = param
            params["agent"] = ParamsAgentUtil.agent

            // Job and company folder creation share the editCollectFolder endpoint; only the
            // status value tells them apart.
            apiService.editCollectFolder(params)
        }, listener)
    }

    /**
     * Identical to createJobCollectFolder except that the status is ADD_CORP.
     */
    fun createCompanyCollectFolder(
        userId: String,
        folderName: String,
        listener: ConnectListener
    ) {
        getResultHttpData(ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER, {

            val actionString = ApiAction.getActionString(ApiAction.API_JOB_ACTION_EDIT_COLLECT_FOLDER)

            val editCollectFolderBody = EditCollectFolderBody(
                actionString,
                userId,
                EditCollectFolderStatus.ADD_CORP.value,
                folderName
            )

            val list = ArrayList<String>()

            for (prop in EditCollectFolderBody::class.memberProperties) {
                val key = prop.name
                val value = prop.get(editCollectFolderBody)?.toString() ?: ""

                list.add("$key=${URLEncoder.encode(value, "UTF-8")}")
            }

            val now = System.currentTimeMillis()
            list.add("ditto=${now + 30 * 1000}")

            val result: String = TextUtils.join("&", list)
            val param: String = AesEncryptMethod.AES_Encode(result)

            val params = HashMap<String, String>()
            params["actionfun"] = param
            params["agent"] = ParamsAgentUtil.agent

            // The endpoint is the same one used for job folders.
            apiService.editCollectFolder(params)
        }, listener)
    }

    /**
     * Lists the user's collect folders; the body carries only the action string and userId.
     */
    fun getCollectFolder(userId: String, listener: ConnectListener) {
        getResultHttpData(ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER, {

            val actionString = ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_COLLECT_FOLDER)

            val getCollectFolderBody = GetCollectFolderBody(
                actionString,
                userId
            )

            val list = ArrayList<String>()

            for (prop in GetCollectFolderBody::class.memberProperties) {
                val key = prop.name
                val value = prop.get(getCollectFolderBody)?.toString() ?: ""

                // These values are not URL-encoded, unlike the folder-creation paths.
                list.add("$key=$value")
            }

            val now = System.currentTimeMillis()
            list.add("ditto=${now + 30 * 1000}")

            val result: String = TextUtils.join("&", list)
            val param: String = AesEncryptMethod.AES_Encode(result)

            val params = HashMap<String, String>()
            params["actionfun"] = param
            params["agent"] = ParamsAgentUtil.agent

            // The encrypted params go to getCollectFolder, and getResultHttpData routes the
            // outcome to the listener.
            apiService.getCollectFolder(params)
        }, listener)
    }

    /**
     * 刪除工作收藏
     * @userId: 使用者ID
     * @jobId: 工作ID
     */
    fun delCollectJob(userId: String, jobId: String, listener: ConnectListener) {

        // The action constant is resolved twice: once as the result key and once as the action
        // string inside the body.
        getResultHttpData(ApiAction.API_JOB_ACTION_DELETE_COLLECT_JOB_ID, {

            val actionString = ApiAction.getActionString(ApiAction.API_JOB_ACTION_DELETE_COLLECT_JOB_ID)

            val delCollectJobBody = DelCollectJobBody(
                actionString,
                userId,
                jobId
            )


            val list = ArrayList<String>()

            for (prop in DelCollectJobBody::class.memberProperties) {
                val key = prop.name
                val value = prop.get(delCollectJobBody)?.toString() ?: ""

                // A null jobId or userId would be sent as an empty value.
                list.add("$key=$value")
            }

            val now = System.currentTimeMillis()
            list.add("ditto=${now + 30 * 1000}")

            val result: String = TextUtils.join("&", list)
            val param: String = AesEncryptMethod.AES_Encode(result)

            val params = HashMap<String, String>()
            params["actionfun"] = param
            params["agent"] = ParamsAgentUtil.agent

            // The delete request goes to its own endpoint, separate from the add call below.
            apiService.delCollectJob(params)
        }, listener)
    }


    /**
     * 刪除公司收藏
     * @userId: 使用者ID
     * @companyId: 公司ID
     */
    fun delCollectCompany(userId: String, companyId: String, listener: ConnectListener) {
        // Same construction as delCollectJob, with companyId in place of jobId and its own action
        // code.
        getResultHttpData(ApiAction.API_JOB_ACTION_DELETE_COLLECT_COMPANY, {

            val actionString = ApiAction.getActionString(ApiAction.API_JOB_ACTION_DELETE_COLLECT_COMPANY)

            val delCollectCompanyBody = DelCollectCompanyBody(
                actionString,
                userId,
                companyId
            )

            val list = ArrayList<String>()

            for (prop in DelCollectCompanyBody::class.memberProperties) {
                val key = prop.name
                val value = prop.get(delCollectCompanyBody)?.toString() ?: ""

                list.add("$key=$value")
            }

            val now = System.currentTimeMillis()
            list.add("ditto=${now + 30 * 1000}")

            val result: String = TextUtils.join("&", list)
            val param: String = AesEncryptMethod.AES_Encode(result)

            val params = HashMap<String, String>()
            params["actionfun"] = param
            params["agent"] = ParamsAgentUtil.agent

            apiService.delCollectCompany(params)
        }, listener)
    }

    /**
     * 新增工作收藏
     * @userId: 使用者ID
     * @jobId: 工作ID
     */
    fun addCollectJob(userId: String, jobId: String, listener: ConnectListener) {
        // Adding a job favorite builds the same three-field body shape as deleting one, under the
        // COLLECT_JOB action.
        getResultHttpData(ApiAction.API_JOB_ACTION_COLLECT_JOB, {

            val actionString = ApiAction.getActionString(ApiAction.API_JOB_ACTION_COLLECT_JOB)

            val addCollectJobBody = AddCollectJobBody(
                actionString,
                userId,
                jobId
            )

            val list = ArrayList<String>()

            for (prop in AddCollectJobBody::class.memberProperties) {
                val key = prop.name
                val value = prop.get(addCollectJobBody)?.toString() ?: ""

                list.add("$key=$value")
            }

            val now = System.currentTimeMillis()
            // The deadline is computed per request, so every call carries a fresh value 30 000 ms
            // past the moment it was built.
            list.add("ditto=${now + 30 * 1000}")

            val result: String = TextUtils.join("&", list)
            val param: String = AesEncryptMethod.AES_Encode(result)

            val params = HashMap<String, String>()
            params["actionfun"] = param
            params["agent"] = ParamsAgentUtil.agent

            apiService.addCollectJob(params)
        }, listener)
    }

    /**
     * 新增公司收藏
     * @userId: 使用者ID
     * @companyId: 公司ID
     */
    fun addCollectCompany(userId: String, companyId: String, listener: ConnectListener) {
        // Company favorites mirror addCollectJob, with the COLLECT_COMPANY action and endpoint.
        getResultHttpData(ApiAction.API_JOB_ACTION_COLLECT_COMPANY, {

            val actionString = ApiAction.getActionString(ApiAction.API_JOB_ACTION_COLLECT_COMPANY)

            val addCollectCompanyBody = AddCollectCompanyBody(
                actionString,
                userId,
                companyId
            )

            val list = ArrayList<String>()

            for (prop in AddCollectCompanyBody::class.memberProperties) {
                val key = prop.name
                val value = prop.get(addCollectCompanyBody)?.toString() ?: ""

                list.add("$key=$value")
            }

            val now = System.currentTimeMillis()
            list.add("ditto=${now + 30 * 1000}")

            val result: String = TextUtils.join("&", list)
            val param: String = AesEncryptMethod.AES_Encode(result)

            val params = HashMap<String, String>()
            params["actionfun"] = param
            params["agent"] = ParamsAgentUtil.agent

            apiService.addCollectCompany(params)
        }, listener)
    }

    /**
     * Moves a collected company into folderId. It shares the MOVE_COLLECT_FOLDER action and the
     * moveCollectFolder endpoint with moveJobCollectFolder.
     */
    fun moveCompanyCollectFolder(
        userId: String,
        companyId: String,
        folderId: String,
        listener: ConnectListener
    ) {

        getResultHttpData(ApiAction.API_JOB_ACTION_MOVE_COLLECT_FOLDER, {

            val actionString = ApiAction.getActionString(ApiAction.API_JOB_ACTION_MOVE_COLLECT_FOLDER)

            val moveCompanyCollectFolderBody = MoveCompanyCollectFolderBody(
                actionString,
                userId,
                companyId,
                folderId
            )

            val list = ArrayList<String>()

            for (prop in MoveCompanyCollectFolderBody::class.memberProperties) {
                val key = prop.name
                val value = prop.get(moveCompanyCollectFolderBody)?.toString() ?: ""

                // The field names of MoveCompanyCollectFolderBody become the keys, which is what
                // separates this request from the job move on the shared endpoint.
                list.add("$key=$value")
            }

            val now = System.currentTimeMillis()
            list.add("ditto=${now + 30 * 1000}")

            val result: String = TextUtils.join("&", list)
            val param: String = AesEncryptMethod.AES_Encode(result)

            val params = HashMap<String, String>()
            params["actionfun"] = param
            params["agent"] = ParamsAgentUtil.agent

            apiService.moveCollectFolder(params)
        }, listener)
    }

    fun moveJobCollectFolder(
        userId: String,
        jobId: String,
        folderId: String,
        listener: ConnectListener
    ) {

        // Differs from the company move only in the body type, so any change to the shared
        // endpoint affects both methods.
        getResultHttpData(ApiAction.API_JOB_ACTION_MOVE_COLLECT_FOLDER, {

            val actionString = ApiAction.getActionString(ApiAction.API_JOB_ACTION_MOVE_COLLECT_FOLDER)

            val moveJobCollectFolderBody = MoveJobCollectFolderBody(
                actionString, userId, jobId, folderId
            )

            val list = ArrayList<String>()

            for (prop in MoveJobCollectFolderBody::class.memberProperties) {
                val key = prop.name
                val value = prop.get(moveJobCollectFolderBody)?.toString() ?: ""

                list.add("$key=$value")
            }

            val now = System.currentTimeMillis()
            list.add("ditto=${now + 30 * 1000}")

            val result: String = TextUtils.join("&", list)
            val param: String = AesEncryptMethod.AES_Encode(result)

            val params = HashMap<String, String>()
            params["actionfun"] = param
            params["agent"] = ParamsAgentUtil.agent

            // The result is routed by getResultHttpData to the listener that was passed in, as in
            // every non-suspend method here.
            apiService.moveCollectFolder(params)
        }, listener)
    }

}
