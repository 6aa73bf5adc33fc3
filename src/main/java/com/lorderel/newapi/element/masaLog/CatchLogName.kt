/*
 * Lists log names, each with a lowercase underscore-separated string; all but the last four start
 * with job_, and those four use app_.
 */
package com.lorderel.newapi.element.masaLog

enum class CatchLogName(val value: String) {
    JOB_RESUME_LIST("job_resumelist"),
    JOB_VOICE_RESUME("job_voiceresume"),
    JOB_HOME("job_home"),
    JOB_RESUME_PAIR_SELECT("job_resumepairselect"),
    JOB_RESUME_DETAIL_CONDITION("job_resumedetailcondition"),
    /**
     * Notification names share the job_notify prefix, with one suffix per notification kind.
     */
    JOB_NOTIFY("job_notify"),
    JOB_NOTIFY_IM("job_notify_im"),
    JOB_NOTIFY_COMPANY_MESSAGE("job_notify_companymessage"),
    JOB_NOTIFY_COMPANY_WATCH("job_notify_companywatch"),
    JOB_NOTIFY_NEW_JOB("job_notify_newjob"),
    /**
     * Search names extend job_search with suffixes for full-time, company or part-time search.
     */
    JOB_SEARCH("job_search"),
    JOB_SEARCH_FULL_JOB("job_search_fulljob"),
    JOB_SEARCH_COMPANY("job_search_company"),
    JOB_SEARCH_PART_TIME("job_search_parttime"),
    /**
     * Application box variants split by whether a question exists, as their strings show.
     */
    JOB_APPLICATION_BOX("job_applicationbox"),
    JOB_APPLICATION_BOX_NO_QUESTION("job_applicationbox_noquestion"),
    JOB_APPLICATION_BOX_QUESTION("job_applicationbox_question"),
    JOB_DETAIL("job_jobdetail"),
    SEARCH_JOB_LIST("job_searchjoblist"),
    MEMBER_CENTER("job_membercenter"),
    JOB_AI_REALTIME_MESSAGE("job_airealtimemessage"),
    JOB_DETAIL_COMPANY("job_detailcompany"),
    JOB_FAVORITE_COMPANY_LIST("job_favoritecompanylist"),
    JOB_SEARCH_RESULT_COMPANY("job_searchresultcompany"),
    JOB_REAL_TIME_DETAIL("job_realtimedetail"),
    JOB_SEARCH_RESULT_JOBS("job_searchresultjobs"),
    /**
     * From here on, the strings switch to the app_ prefix.
     */
    APP_JOB("app_job"),
    APP_RECRUIT("app_recruit"),
    APP_JOB_AI("app_job_ai"),
    APP_JOB_ERROR("app_job_error");
}
