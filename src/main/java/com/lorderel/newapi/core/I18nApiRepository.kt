/*
 * Wraps the internationalised backend's HTTP calls as suspending functions, each tagged with an
 * ApiAction and run through getResultHttpData, which returns a ResultHttpData. Most request blocks
 * switch to Dispatchers.IO before calling a request helper. Calls that take a ConnectListener
 * first await the response and then switch to Dispatchers.Main to pass it to a matching notifier,
 * so listeners are invoked only on the main dispatcher. The service that requests use is picked
 * again on every access through retrofitService.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.ApiAction
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.Utils
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import com.lorderel.newapi.model.searchRecommend.SetPartTimeUserInfoBody
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds three I18nApiService instances: apiService and apiTestService are the two candidates
 * behind retrofitService, and uploadService is kept as a separate internal handle.
 */
class I18nApiRepository(
    internal val apiService: I18nApiService,
    private val apiTestService: I18nApiService,
    internal val uploadService: I18nApiService,
    internal val paramFactory: I18nParamFactory
) {
    /**
     * The getter runs on every access, so the test service is used from the first call made after
     * Utils.isTestFileExist() starts returning true, without rebuilding the repository.
     */
    internal val retrofitService: I18nApiService
        get() = if (Utils.isTestFileExist()) apiTestService else apiService

    /**
     * Built anew by paramFactory on each read rather than cached, so every request gets the
     * factory's current query values.
     */
    internal val jobLangListQueryMap: Map<String, String>
        get() = paramFactory.jobLangListQuery()

    /**
     * Unlike the other record calls, this block has no withContext(Dispatchers.IO) and runs on the
     * caller's dispatcher.
     */
    suspend fun recordUpload(uuid: String, file: File): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_RECORD_UPLOAD) {
            sendRecordUpload(file, uuid)
        }
    }

    suspend fun recordCheckStatus(uuid: String): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_RECORD_CHECK_STATUS) {
            withContext(Dispatchers.IO) {
                requestRecordCheckStatus(uuid)
            }
        }
    }

    suspend fun recordFinished(uuid: String, analyticsStatus: String): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_RECORD_FINISHED) {
            withContext(Dispatchers.IO) {
                sendRecordFinished(uuid, analyticsStatus)
            }
        }
    }

    suspend fun recordDetectInfo(talentNo: Int): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_RECORD_DETECT_INFO) {
            withContext(Dispatchers.IO) {
                requestRecordDetectInfo(talentNo)
            }
        }
    }

    suspend fun recordCreateInfo(talentNo: String, uuid: String, syncJson: JsonObject?): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_RECORD_CREATE_INFO) {
            withContext(Dispatchers.IO) {
                requestRecordCreateInfo(talentNo, uuid, syncJson)
            }
        }
    }

    suspend fun getMarketingList(talentNo: String?): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_GET_MARKETING_LIST) {
            withContext(Dispatchers.IO) {
                requestMarketingList(talentNo)
            }
        }
    }

    suspend fun getJobLang(languageCode: String, listener: ConnectListener) {
        val response = getResultHttpData(ApiAction.API_I18N_ACTION_GET_JOB_LANG_LIST) {
            withContext(Dispatchers.IO) {
                // Passes the repository itself, whose internal members (retrofitService,
                // paramFactory, jobLangListQueryMap) are visible to helpers in the same module.
                jobLangRequest(this@I18nApiRepository, languageCode)
            }
        }
        // The response has fully resolved before this switch, so the notifier never runs while the
        // request is still in flight.
        withContext(Dispatchers.Main) {
            jobLangNotifier(listener, response)
        }
    }

    suspend fun getJobLangList(): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_GET_JOB_LANG_LIST) {
            withContext(Dispatchers.IO) {
                requestJobLangList()
            }
        }
    }

    /**
     * This non-suspending entry point is meant for callers that cannot use coroutines; it hands
     * the listener to the three-argument getResultHttpData overload instead of awaiting a result.
     */
    fun getJobLangListForJava(listener: ConnectListener) {
        getResultHttpData(ApiAction.API_I18N_ACTION_GET_JOB_LANG_LIST, {
            retrofitService.getJobLangListForJava(jobLangListQueryMap)
        }, listener)
    }

    /**
     * Reports under API_I18N_DETECT_VERSION, not the job-language list action used by the calls
     * above.
     */
    suspend fun getJobLangLatestVersion(listener: ConnectListener) {
        val response = getResultHttpData(ApiAction.API_I18N_DETECT_VERSION) {
            withContext(Dispatchers.IO) {
                requestJobLangLatestVersion()
            }
        }
        withContext(Dispatchers.Main) {
            notifyJobLangLatestVersion(listener, response)
        }
    }

    /**
     * The listener defaults to null, so fire-and-forget logging calls can omit it;
     * catchLogNotifier then receives null.
     */
    suspend fun catchLog(
        logName: String,
        event: String,
        itemName: String,
        tNo: String?,
        group: String,
        ip: String?,
        uuid: String?,
        otd: String?,
        deviceId: String,
        age: Int?,
        gender: Int?,
        fcmToken: String?,
        locationCache: LocationCache,
        listener: ConnectListener? = null
    ) {
        val response = getResultHttpData(ApiAction.API_I18N_CATCH_LOG) {
            withContext(Dispatchers.IO) {
                // Each argument, including locationCache, is forwarded unchanged to
                // catchLogRequest in the order of this signature.
                catchLogRequest(this@I18nApiRepository, logName, event, itemName, tNo, group, ip, uuid, otd, deviceId, age, gender, fcmToken, locationCache)
            }
        }
        withContext(Dispatchers.Main) {
            catchLogNotifier(listener, response)
        }
    }

    suspend fun getElfQuestions(listener: ConnectListener) {
        val response = getResultHttpData(ApiAction.API_I18N_ACTION_GET_ELF_QUESTION) {
            withContext(Dispatchers.IO) {
                elfQuestionsRequest(this@I18nApiRepository)
            }
        }
        withContext(Dispatchers.Main) {
            elfQuestionsNotifier(listener, response)
        }
    }

    suspend fun getEvents(listener: ConnectListener) {
        val response = getResultHttpData(ApiAction.API_I18N_ACTION_GET_EVENTS) {
            withContext(Dispatchers.IO) {
                eventsRequest(this@I18nApiRepository)
            }
        }
        withContext(Dispatchers.Main) {
            eventsNotifier(listener, response)
        }
    }

    suspend fun getTheme(listener: ConnectListener) {
        val response = getResultHttpData(ApiAction.API_I18N_ACTION_GET_THEME) {
            withContext(Dispatchers.IO) {
                requestTheme()
            }
        }
        withContext(Dispatchers.Main) {
            notifyTheme(listener, response)
        }
    }

    suspend fun getPartTimeUserInfo(talentNo: String?): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_GET_PART_TIME_USER_INFO) {
            withContext(Dispatchers.IO) {
                requestPartTimeUserInfo(talentNo)
            }
        }
    }

    /**
     * Builds the request body directly instead of going through a request helper, and like
     * recordUpload it does not switch to Dispatchers.IO.
     */
    suspend fun setPartTimeUserInfo(
        talentNo: String,
        hotkeyList: List<Int>,
        gigKeyList: List<Int>,
        locations: List<SearchRecommendLocation>
    ): ResultHttpData {
        return getResultHttpData(ApiAction.API_I18N_ACTION_SET_PART_TIME_USER_INFO) {
            retrofitService.setPartTimeUserInfo(
                SetPartTimeUserInfoBody(
                    hotkeyList = hotkeyList,
                    gigList = gigKeyList,
                    locations = locations,
                    tNo = talentNo.toInt()
                )
            )
        }
    }

    /**
     * Follows the same order as the other listener calls: wait for the IO request, then notify on
     * the main dispatcher.
     */
    suspend fun getFunctionSwitchJob(listener: ConnectListener) {
        val response = getResultHttpData(ApiAction.API_I18N_ACTION_GET_FUNCTION_SWITCH_JOB) {
            withContext(Dispatchers.IO) {
                functionSwitchJobRequest(this@I18nApiRepository)
            }
        }
        withContext(Dispatchers.Main) {
            functionSwitchJobNotifier(listener, response)
        }
    }

}
