/*
 * Records which tutorial images a user has seen by saving each image's resource entry name through
 * TutorialRepository. It answers which of a page's tutorials are still unseen by turning the
 * stored names back into drawable IDs. migrateTutorialDataToDatabase moves older preference state
 * into that repository, using the deprecated Type enum to map each stored key to its images, then
 * clears the preferences so it runs only once. removeUnusedDrawableNames deletes stored names that
 * no Page lists. The Async variants run the suspend version on an IO coroutine and return the
 * result on the main thread.
 */
package dorvovia.app1111.helper

import android.content.Context
import dorvovia.app1111.core_lib.extension.toDrawableName
import androidx.annotation.DrawableRes
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.database.entities.TutorialEntity
import dorvovia.app1111.core_lib.extension.toDrawableResId
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.repository.TutorialRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun List<TutorialContent>.toDrawableIds(): List<Int> = map { it.drawableResId }

/**
 * Produces resource entry names, the same form the repository stores, so these can be compared
 * with stored rows.
 */
fun List<TutorialContent>.toDrawableNames(context: Context): List<String> =
    map { it.drawableResId.toDrawableName(context) }

/**
 * Entries without a caption are dropped, so the result can be shorter than toDrawableIds for the
 * same list, and its indices need not line up with it.
 */
fun List<TutorialContent>.toStringResIds(): List<Int> = mapNotNull { it.stringResId }

class TutorialHelper(
    private val tutorialRepository: TutorialRepository,
    private val gson: Gson
) {

    /**
     * Each constant pairs a legacy preference key with the images that key stood for; in this
     * class only migrateTutorialDataToDatabase reads it, through fromKey and pictures.
     */
    @Deprecated(message = "已遷移至資料庫管理")
    enum class Type(val key: String) {
        NOTIFY_CHAT(TUTORIAL_NOTIFY_CHAT_KEY),
        SEARCH_CHAT(TUTORIAL_SEARCH_CHAT_KEY),
        HOME_FULL(TUTORIAL_HOME_FULL_KEY),
        /**
         * Its key value ends in _1, unlike the constant name, so stored JSON must use that exact
         * string for fromKey to find it; the same holds for RESUME_MAIN.
         */
        HOME_PART_TIME(TUTORIAL_HOME_PART_TIME_KEY),
        HOME_PART_TIME_FILTER(TUTORIAL_HOME_PART_TIME_FILTER_KEY),
        HOME_FAST_ON_JOB(TUTORIAL_HOME_FAST_ON_JOB_KEY),
        IM_DETAIL(TUTORIAL_IM_DETAIL_KEY),
        SEARCH_FAST_ON_JOB(TUTORIAL_SEARCH_FAST_ON_JOB_KEY),
        VOICE_SEARCH(TUTORIAL_VOICE_SEARCH_KEY),
        MY_INTERVIEW(TUTORIAL_MY_INTERVIEW_KEY),
        SIMILAR_APPLY(TUTORIAL_SIMILAR_KEY),
        DELIVERY_JOB(TUTORIAL_DELIVERY_JOB_KEY),
        RESUME_ADD(TUTORIAL_ADD_RESUME_KEY),
        RESUME_EDIT(TUTORIAL_EDIT_RESUME_KEY),
        RESUME_EDIT_ACTION_BUTTON(TUTORIAL_RESUME_EDIT_ACTION_BUTTON_KEY),
        RESUME_EDIT_COLLECTION(TUTORIAL_RESUME_EDIT_COLLECTION),
        APPLICATION_BOX(TUTORIAL_APPLICATION_BOX_KEY),
        RESUME_MAIN(TUTORIAL_RESUME_MAIN_KEY),
        RESUME_MAIN_RESUME_CHECK(TUTORIAL_RESUME_MAIN_RESUME_CHECK_KEY),
        VOICE_RESUME_ALL(TUTORIAL_VOICE_RESUME_ALL),
        VOICE_RESUME_START_RECORD(TUTORIAL_VOICE_RESUME_START_RECORD_KEY),
        VOICE_RESUME_FINISH_RECORD(TUTORIAL_VOICE_RESUME_FINISH_RECORD_KEY),
        VOICE_RESUME_GENERATE_RESUME(TUTORIAL_VOICE_RESUME_GENERATE_RESUME_KEY),
        VOICE_RESUME_GENERATE_AUTOBIOGRAPHY(TUTORIAL_VOICE_RESUME_GENERATE_AUTOBIOGRAPHY_KEY);

        /**
         * The when has a branch for every constant, so a new constant fails to compile until its
         * images are listed. VOICE_RESUME_ALL holds all six voice resume images, which the other
         * four VOICE_RESUME_* types split between them, so migration can save the same name more
         * than once.
         */
        @get:DrawableRes
        val pictures: List<Int>
            get() = when (this) {
                NOTIFY_CHAT -> {
                    listOf(
                        R.drawable.notify_chat_tutorial_1,
                        R.drawable.notify_chat_tutorial_2,
                        R.drawable.notify_chat_tutorial_3,
                        R.drawable.notify_chat_tutorial_4
                    )
                }
                SEARCH_CHAT -> {
                    listOf(
                        R.drawable.search_chat_tutorial_1,
                        R.drawable.search_chat_tutorial_2,
                        R.drawable.search_chat_tutorial_3
                    )
                }
                HOME_FULL -> {
                    listOf(
                        R.drawable.home_guide_1
                    )
                }
                HOME_PART_TIME -> {
                    listOf(
                        R.drawable.part_time_job_recommend_guide_1,
                        R.drawable.part_time_job_recommend_guide_2
                    )
                }
                HOME_PART_TIME_FILTER -> {
                    listOf(
                        R.drawable.part_time_job_recommend_guide_3
                    )
                }
                HOME_FAST_ON_JOB -> {
                    listOf(
                        R.drawable.fast_on_job_recommend_guide_1,
                        R.drawable.fast_on_job_recommend_guide_2,
                        R.drawable.fast_on_job_recommend_guide_3
                    )
                }
                IM_DETAIL -> {
                    listOf(
                        R.drawable.im_detail_apply_job_guide_1
                    )
                }
                SEARCH_FAST_ON_JOB -> {
                    listOf(
                        R.drawable.search_fast_on_job_guide_1
                    )
                }
                VOICE_SEARCH -> {
                    listOf(
                        R.drawable.voice_search_guid_1,
                        R.drawable.voice_search_guid_2,
                        R.drawable.voice_search_guid_3
                    )
                }
                MY_INTERVIEW -> {
                    listOf(
                        R.drawable.future_interview,
                        R.drawable.pass_interview
                    )
                }
                SIMILAR_APPLY -> {
                    listOf(
                        R.drawable.multi_apply_guide_1,
                        R.drawable.multi_apply_guide_2
                    )
                }
                DELIVERY_JOB -> {
                    listOf(
                        R.drawable.delivery
                    )
                }
                RESUME_EDIT -> {
                    listOf(
                        R.drawable.edit_resume_guide_1,
                        R.drawable.edit_resume_guide_2
                    )
                }
                RESUME_EDIT_ACTION_BUTTON -> {
                    listOf(
                        R.drawable.edit_resume_guide_3
                    )
                }
                RESUME_ADD -> {
                    listOf(
                        R.drawable.resume_do_job_now_guide_1
                    )
                }
                RESUME_EDIT_COLLECTION -> {
                    listOf(
                        R.drawable.collection_link
                    )
                }
                APPLICATION_BOX -> {
                    listOf(
                        R.drawable.application_box_guide_1,
                        R.drawable.application_box_guide_2,
                        R.drawable.application_box_guide_3
                    )
                }
                RESUME_MAIN -> {
                    listOf(
                        R.drawable.resume_main_guide_1
                    )
                }
                RESUME_MAIN_RESUME_CHECK -> {
                    listOf(
                        R.drawable.resume_main_guide_2
                    )
                }
                VOICE_RESUME_ALL -> {
                    listOf(
                        R.drawable.voice_resume_default_guide,
                        R.drawable.voice_resume_record_guide,
                        R.drawable.voice_resume_finish_record_guide_1,
                        R.drawable.voice_resume_finish_record_guide_2,
                        R.drawable.voice_resume_generate_resume_guide,
                        R.drawable.voice_resume_autobiography_guide
                    )
                }
                VOICE_RESUME_START_RECORD -> {
                    listOf(
                        R.drawable.voice_resume_default_guide,
                        R.drawable.voice_resume_record_guide
                    )
                }
                VOICE_RESUME_FINISH_RECORD -> {
                    listOf(
                        R.drawable.voice_resume_finish_record_guide_1,
                        R.drawable.voice_resume_finish_record_guide_2
                    )
                }
                VOICE_RESUME_GENERATE_RESUME -> {
                    listOf(
                        R.drawable.voice_resume_generate_resume_guide
                    )
                }
                VOICE_RESUME_GENERATE_AUTOBIOGRAPHY -> {
                    listOf(
                        R.drawable.voice_resume_autobiography_guide
                    )
                }
            }

        companion object {
            /**
             * Linear, case-sensitive search over all constants; an unknown key returns null, which
             * migration treats as having no images.
             */
            fun fromKey(key: String): Type? {
                return entries.find { it.key == key }
            }
        }
    }

    @Deprecated(message = "已遷移至資料庫管理")
    companion object {

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_NOTIFY_CHAT_KEY = "TUTORIAL_NOTIFY_CHAT_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_SEARCH_CHAT_KEY = "TUTORIAL_SEARCH_CHAT_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_HOME_FULL_KEY = "TUTORIAL_HOME_FULL_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_SEARCH_FAST_ON_JOB_KEY = "TUTORIAL_SEARCH_FAST_ON_JOB_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_HOME_PART_TIME_KEY = "TUTORIAL_HOME_PART_TIME_KEY_1"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_HOME_PART_TIME_FILTER_KEY = "TUTORIAL_HOME_PART_TIME_FILTER_KEY_1"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_HOME_FAST_ON_JOB_KEY = "TUTORIAL_HOME_FAST_ON_JOB_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_IM_DETAIL_KEY = "TUTORIAL_IM_DETAIL_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_VOICE_SEARCH_KEY = "TUTORIAL_VOICE_SEARCH_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_MY_INTERVIEW_KEY = "TUTORIAL_MY_INTERVIEW_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_SIMILAR_KEY = "TUTORIAL_SIMILAR_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_DELIVERY_JOB_KEY = "TUTORIAL_DELIVERY_JOB_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_ADD_RESUME_KEY = "TUTORIAL_ADD_RESUME_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_EDIT_RESUME_KEY = "TUTORIAL_EDIT_RESUME_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_RESUME_EDIT_ACTION_BUTTON_KEY = "TUTORIAL_RESUME_EDIT_ACTION_BUTTON_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_RESUME_EDIT_COLLECTION = "TUTORIAL_RESUME_EDIT_COLLECTION"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_APPLICATION_BOX_KEY = "TUTORIAL_APPLICATION_BOX_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_RESUME_MAIN_KEY = "TUTORIAL_RESUME_MAIN_KEY_1"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_RESUME_MAIN_RESUME_CHECK_KEY = "TUTORIAL_RESUME_MAIN_RESUME_CHECK_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_VOICE_RESUME_ALL = "TUTORIAL_VOICE_RESUME_ALL"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_VOICE_RESUME_START_RECORD_KEY = "TUTORIAL_VOICE_RESUME_START_RECORD_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_VOICE_RESUME_FINISH_RECORD_KEY = "TUTORIAL_VOICE_RESUME_FINISH_RECORD_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_VOICE_RESUME_GENERATE_RESUME_KEY = "TUTORIAL_VOICE_RESUME_GENERATE_RESUME_KEY"

        @Deprecated(message = "已遷移至資料庫管理")
        private const val TUTORIAL_VOICE_RESUME_GENERATE_AUTOBIOGRAPHY_KEY = "TUTORIAL_VOICE_RESUME_GENERATE_AUTOBIOGRAPHY_KEY"
    }

    // 將 SharedPreferences 中的教學圖片ID資料遷移到資料庫
    suspend fun migrateTutorialDataToDatabase(context: Context) {

        // JSON object mapping legacy keys to booleans; an empty string means nothing was stored.
        val canShowTutorialDataJson = PreferenceHelper.canShowTutorial
        // Separate flag for the match guide; when true, the match images are saved as watched
        // below.
        val isGuideMatch = PreferenceHelper.guideMatch1

        // Nothing to migrate, so the preferences are left untouched and no repository call is
        // made.
        if (canShowTutorialDataJson.isEmpty() && !isGuideMatch) {
            return
        }

        // TypeToken carries the generic map type that Gson needs. Only false values count as
        // watched: {"TUTORIAL_SEARCH_CHAT_KEY": false, "TUTORIAL_IM_DETAIL_KEY": true, "OTHER":
        // false} yields the three search_chat_tutorial images. The IM entry is skipped because it
        // is true, and OTHER because fromKey returns null.
        val canShowTutorialMap: Map<String, Boolean> =
            if (canShowTutorialDataJson.isNotEmpty()) {
                gson.fromJson(
                    canShowTutorialDataJson,
                    object : TypeToken<Map<String, Boolean>>() {}.type
                )
            } else {
                emptyMap()
            }

        // 過濾出數據狀態為 false 的鍵值對資源
        val watchedDrawables = canShowTutorialMap
            .filter { (_, isNotWatched) -> !isNotWatched }
            .flatMap { (key, _) ->
                Type.fromKey(key)?.pictures ?: emptyList()
            }

        // 將已觀看的教學圖片資料儲存至資料庫
        for (drawableId in watchedDrawables) {
            // Stores the entry name, for example search_chat_tutorial_1, rather than the integer
            // ID; getUnwatchedTutorials converts it back.
            val drawableName = context.resources.getResourceEntryName(drawableId)
            val entity = TutorialEntity(drawableName = drawableName)
            // Saved one at a time; whether a repeated name replaces or adds a row is decided by
            // the repository.
            tutorialRepository.saveTutorial(entity)
        }

        // Without the match guide flag, both preferences are cleared and the method ends; clearing
        // them makes the next call return at the empty check, so the migration happens once.
        if (!isGuideMatch) {
            PreferenceHelper.canShowTutorial = ""
            PreferenceHelper.guideMatch1 = false
            return
        }

        // 將配對教學圖片資料儲存至資料庫
        val matchGuideDrawables = listOf(
            R.drawable.match_1,
            R.drawable.match_2
        )

        // Marks both match guide images as watched when guideMatch1 was set.
        for (drawableId in matchGuideDrawables) {
            val drawableName = context.resources.getResourceEntryName(drawableId)
            val entity = TutorialEntity(drawableName = drawableName)
            tutorialRepository.saveTutorial(entity)
        }

        // Preferences are cleared only after every save returns; if a save throws, they stay set
        // and the next call repeats the whole migration, saving earlier names again.
        PreferenceHelper.canShowTutorial = ""
        PreferenceHelper.guideMatch1 = false
    }

    // 移除資料庫中不在 DrawableName 清單中的 drawableName
    suspend fun removeUnusedDrawableNames(context: Context) {
        val dbNames = tutorialRepository.getAllTutorials().map { it.drawableName }
        // Every image name used by any Page; anything stored outside this set is treated as
        // unused.
        val validNames = Page.entries.flatMap { page ->
            page.tutorials.toDrawableNames(context)
        }.toSet()
        // Set difference on names: stored [a, b, c] against valid {a, c} leaves [b]. Names
        // migrated from Type that no Page lists are removed here too.
        val namesToDelete = dbNames - validNames
        if (namesToDelete.isEmpty()) return
        tutorialRepository.deleteTutorials(namesToDelete)
    }

    // 獲取尚未觀看的教學圖片ID清單
    suspend fun getUnwatchedTutorials(context: Context, page: Page): List<TutorialContent> {
        val watchedDrawableNames = tutorialRepository.getAllTutorials().map { it.drawableName }
        // Names for which toDrawableResId gives null are dropped, so such rows do not affect the
        // result.
        val watchedDrawables = watchedDrawableNames.mapNotNull { it.toDrawableResId(context) }
        // Keeps page order and compares by image ID only: tutorials [A, B, C] with B watched give
        // [A, C]. Two entries sharing one image are both hidden once that image is watched.
        return page.tutorials.filter { it.drawableResId !in watchedDrawables }
    }

    // async 版本：獲取尚未觀看的教學圖片ID清單
    fun getUnwatchedTutorialsAsync(context: Context, page: Page, callback: (List<TutorialContent>) -> Unit) {
        // A fresh scope is made on each call and nothing here cancels it, so the callback runs on
        // the main thread whenever the query finishes.
        CoroutineScope(Dispatchers.IO).launch {
            val unwatchedTutorials = getUnwatchedTutorials(context, page)
            withContext(Dispatchers.Main) {
                callback(unwatchedTutorials)
            }
        }
    }

    // 儲存已觀看的教學圖片ID清單到資料庫
    suspend fun saveWatchedDrawableIds(context: Context, drawableIds: List<Int>) {
        // Each ID is turned into its entry name and saved separately; an empty list saves nothing.
        for (drawableId in drawableIds) {
            val drawableName = drawableId.toDrawableName(context)
            val entity = TutorialEntity(drawableName = drawableName)
            tutorialRepository.saveTutorial(entity)
        }
    }

    // async 版本：儲存已觀看的教學圖片ID清單到資料庫
    fun saveWatchedDrawableIdsAsync(context: Context, drawableIds: List<Int>, onComplete: (() -> Unit)? = null) {
        // Same pattern as getUnwatchedTutorialsAsync; onComplete, if given, runs on the main
        // thread only after every ID has been saved.
        CoroutineScope(Dispatchers.IO).launch {
            saveWatchedDrawableIds(context, drawableIds)
            withContext(Dispatchers.Main) {
                onComplete?.invoke()
            }
        }
    }

    // 清除所有教學數據
    suspend fun clearAll() {
        // With no stored names, getUnwatchedTutorials returns each page's full tutorial list
        // again.
        tutorialRepository.clearAll()
    }
}
