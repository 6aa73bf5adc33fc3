/*
 * Maps each tutorial screen to a fixed, ordered list of TutorialContent entries, each built from a
 * drawable resource and, for some screens, a string resource too. A caller picks a constant and
 * reads its tutorials list; the enum has no other state or methods.
 */
package dorvovia.app1111.helper

import dorvovia.app1111.R

/**
 * tutorials is fixed when the enum is loaded and is shared by every caller. The position in each
 * listOf is the only ordering between entries, so moving an entry changes the order consumers
 * receive it in.
 */
enum class Page(val tutorials:List<TutorialContent>) {
    /**
     * NOTIFY_CHAT and SEARCH_CHAT are the only constants that pass a string resource with each
     * drawable. Every other constant passes the drawable alone and relies on how TutorialContent
     * handles a one-argument call.
     */
    NOTIFY_CHAT(listOf(
        TutorialContent(R.drawable.notify_chat_tutorial_1,R.string.tutorial_notify_chat_1),
        TutorialContent(R.drawable.notify_chat_tutorial_2,R.string.tutorial_notify_chat_2),
        TutorialContent(R.drawable.notify_chat_tutorial_3,R.string.tutorial_notify_chat_3),
        TutorialContent(R.drawable.notify_chat_tutorial_4,R.string.tutorial_notify_chat_4)
    )),
    IM_LIST(listOf(
       TutorialContent( R.drawable.im_list_guide_1_20260126)
    )),
    SEARCH_CHAT(listOf(
        TutorialContent(R.drawable.search_chat_tutorial_1,R.string.tutorial_search_chat_1),
        TutorialContent(R.drawable.search_chat_tutorial_2,R.string.tutorial_search_chat_2),
        TutorialContent(R.drawable.search_chat_tutorial_3,R.string.tutorial_search_chat_3)
    )),
    HOME_FULL(listOf(TutorialContent(R.drawable.home_guide_1))),

    HOME_PART_TIME(listOf(
        TutorialContent(R.drawable.part_time_job_recommend_guide_1),
        TutorialContent(R.drawable.part_time_job_recommend_guide_2)
    )),
    HOME_PART_TIME_FILTER(listOf(TutorialContent(R.drawable.part_time_job_recommend_guide_3))),
    HOME_FAST_ON_JOB(listOf(
        TutorialContent(R.drawable.fast_on_job_recommend_guide_1),
        TutorialContent(R.drawable.fast_on_job_recommend_guide_2),
        TutorialContent(R.drawable.fast_on_job_recommend_guide_3)
    )),
    IM_DETAIL(listOf(
        TutorialContent(R.drawable.im_detail_apply_job_guide_1),
        TutorialContent(R.drawable.im_detail_guide_2_20260126),
        TutorialContent(R.drawable.im_detail_guide_3_20260126)
    )),
    SEARCH_FAST_ON_JOB(listOf(TutorialContent(R.drawable.search_fast_on_job_guide_1))),
    VOICE_SEARCH(listOf(
        TutorialContent(R.drawable.voice_search_guid_1),
        TutorialContent(R.drawable.voice_search_guid_2),
        TutorialContent(R.drawable.voice_search_guid_3)
    )),
    MY_INTERVIEW(listOf(
        TutorialContent(R.drawable.future_interview),
        TutorialContent(R.drawable.pass_interview)
    )),

    SIMILAR_APPLY(listOf(
        TutorialContent(R.drawable.multi_apply_guide_1),
        TutorialContent(R.drawable.multi_apply_guide_2)
    )),
    DELIVERY_JOB(listOf(TutorialContent(R.drawable.delivery))),
    /**
     * The third entry reuses resume_do_job_now_guide_1, which is also the single entry of
     * CREATE_RESUME, so replacing that image changes both screens.
     */
    RESUME_DETAIL(listOf(
        TutorialContent(R.drawable.edit_resume_guide_1),
        TutorialContent(R.drawable.edit_resume_guide_2),
        TutorialContent(R.drawable.resume_do_job_now_guide_1),
        TutorialContent(R.drawable.edit_resume_guide_3)
    )),
    CREATE_RESUME(listOf(TutorialContent(R.drawable.resume_do_job_now_guide_1))),
    RESUME_EDIT_COLLECTION(listOf(TutorialContent(R.drawable.collection_link))),

    /**
     * The trailing comma after the last entry is valid Kotlin and adds no element, so this list
     * still has three entries.
     */
    APPLICATION_BOX(listOf(
        TutorialContent(R.drawable.application_box_guide_1),
        TutorialContent(R.drawable.application_box_guide_2),
        TutorialContent(R.drawable.application_box_guide_3),
    )),
    RESUME_MAIN(listOf(
        TutorialContent(R.drawable.resume_main_guide_1),
        TutorialContent(R.drawable.resume_main_guide_2)
    )),

    /**
     * Holds the same six drawables in the same order as the lists of the four VOICE_RESUME_*
     * constants below, joined end to end: 2 + 2 + 1 + 1 = 6.
     */
    VOICE_RESUME_ALL(listOf(
        TutorialContent(R.drawable.voice_resume_default_guide),
        TutorialContent(R.drawable.voice_resume_record_guide),
        TutorialContent(R.drawable.voice_resume_finish_record_guide_1),
        TutorialContent(R.drawable.voice_resume_finish_record_guide_2),
        TutorialContent(R.drawable.voice_resume_generate_resume_guide),
        TutorialContent(R.drawable.voice_resume_autobiography_guide)
    )),
    /**
     * Each of these four constants is a slice of VOICE_RESUME_ALL. A drawable swapped in one of
     * them stays in step with the combined list only if it is also swapped there.
     */
    VOICE_RESUME_START_RECORD(listOf(TutorialContent(R.drawable.voice_resume_default_guide), TutorialContent(R.drawable.voice_resume_record_guide))),
    VOICE_RESUME_FINISH_RECORD(listOf(TutorialContent(R.drawable.voice_resume_finish_record_guide_1), TutorialContent(R.drawable.voice_resume_finish_record_guide_2))),
    VOICE_RESUME_GENERATE_RESUME(listOf(TutorialContent(R.drawable.voice_resume_generate_resume_guide))),
    VOICE_RESUME_GENERATE_AUTOBIOGRAPHY(listOf(TutorialContent(R.drawable.voice_resume_autobiography_guide))),
    RESUME_PAIR(listOf(
        TutorialContent(R.drawable.match_1),
        TutorialContent(R.drawable.match_2)
    ))

}
