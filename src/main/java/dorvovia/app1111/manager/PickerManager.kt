/*
 * Builds the lists of job categories, nationalities and regions for the pickers from option lists
 * that PreferenceHelper returns as JSON. Each public method parses its list with Gson, runs it
 * through optionTranslate, converts each entry with a private mapper, keeps the first entry for
 * each code and sorts by the code fields aa, bb and cc. The mappers throw on an unknown layer or
 * on a layer that does not match the code's kind. Any exception from parsing or mapping makes the
 * whole method log it, record it to Crashlytics and return an empty list, so one bad entry empties
 * the result. Gson is taken from Koin, so Koin must be started before the first call.
 */
package dorvovia.app1111.manager

import com.lorderel.api.data.JobPost.BaseOptionType
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryCode
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryKind
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model.JobCategoryModel
import dorvovia.app1111.core_lib.dialog.nationalityPicker.model.NationalityCode
import dorvovia.app1111.core_lib.dialog.nationalityPicker.model.NationalityKind
import dorvovia.app1111.core_lib.dialog.nationalityPicker.model.NationalityModel
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionCode
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionKind
import dorvovia.app1111.core_lib.dialog.regionPicker.model.RegionModel
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.optionTranslate

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

object PickerManager : KoinComponent {
    /**
     * Resolved from Koin on first access, not when the object is created.
     */
    private val gson: Gson by inject()

    /**
     * 取得工作類型列表，並轉換成 [JobCategoryModel] 列表；失敗時回傳空列表
     *
     * @param parent 傳給 PreferenceHelper.getWorkTypeList 的參數
     */
    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun getJobCategoryModel(parent: Int): List<JobCategoryModel> {
        // The whole pipeline is wrapped, so a throw from any single entry gives an empty list,
        // never a partial one.
        return runCatching {
            // Sorts by aa first, then bb to break ties, then cc.
            val comparator = compareBy<JobCategoryModel>(
                { it.code.aa },
                { it.code.bb },
                { it.code.cc },
            )

            buildList<JobCategoryModel> {
                // The TypeToken keeps the element type at runtime, so Gson builds BaseOptionType
                // items rather than generic maps. The sequence is lazy, so distinctBy keeps the
                // first entry for each code in input order, and sorting happens after duplicates
                // are removed.
                gson.fromJson<ArrayList<BaseOptionType>>(
                    PreferenceHelper.getWorkTypeList(parent),
                    object : TypeToken<ArrayList<BaseOptionType>>() {}.type
                ).optionTranslate()
                    .asSequence()
                    .map { it.toJobCategoryModel() }
                    .distinctBy { it.code }
                    .sortedWith(comparator)
                    .forEach(::add)
            }
        }.getOrElse { t ->
            Timber.e(t, "取得 JobCategoryModel 列表失敗")
            // Records the error because callers only get an empty list and cannot tell a failure
            // from a list with no data.
            Firebase.crashlytics.recordException(t)

            emptyList<JobCategoryModel>()
        }
    }

    /**
     * 取得國籍列表，並轉換成 [NationalityModel] 列表；失敗時回傳空列表
     */
    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun getNationalityModel(): List<NationalityModel> {
        return runCatching {
            val comparator = compareBy<NationalityModel>(
                { it.code.aa },
                { it.code.bb },
                { it.code.cc },
            )

            buildList<NationalityModel> {
                // Same pipeline as the job categories, but it reads the nation list, which takes
                // no parent argument.
                gson.fromJson<ArrayList<BaseOptionType>>(
                    PreferenceHelper.getNationList(),
                    object : TypeToken<ArrayList<BaseOptionType>>() {}.type
                ).optionTranslate()
                    .asSequence()
                    .map { it.toNationalityModel() }
                    .distinctBy { it.code }
                    .sortedWith(comparator)
                    .forEach(::add)
            }
        }.getOrElse { t ->
            Timber.e(t, "取得 NationalityModel 列表失敗")
            Firebase.crashlytics.recordException(t)

            emptyList<NationalityModel>()
        }
    }

    /**
     * 取得地區列表，並轉換成 [RegionModel] 列表；失敗時回傳空列表
     */
    @OptIn(ExperimentalStdlibApi::class)
    @JvmStatic
    fun getRegionModel(): List<RegionModel> {
        return runCatching {
            val comparator = compareBy<RegionModel>(
                { it.code.aa },
                { it.code.bb },
                { it.code.cc },
            )

            buildList<RegionModel> {
                // Same pipeline again, reading the city list.
                gson.fromJson<ArrayList<BaseOptionType>>(
                    PreferenceHelper.getCityList(),
                    object : TypeToken<ArrayList<BaseOptionType>>() {}.type
                ).optionTranslate()
                    .asSequence()
                    .map { it.toRegionModel() }
                    .distinctBy { it.code }
                    .sortedWith(comparator)
                    .forEach(::add)
            }
        }.getOrElse { t ->
            Timber.e(t, "取得 RegionModel 列表失敗")
            Firebase.crashlytics.recordException(t)

            emptyList<RegionModel>()
        }
    }

    /**
     * 轉換成 [JobCategoryModel]
     */
    private fun BaseOptionType.toJobCategoryModel(): JobCategoryModel {
        // The code's kind comes from the parsed code, and the layer is checked against it below.
        val code = JobCategoryCode.of(no)

        // 01. 依 kind 取名稱（至少確保非空白；全空則用 placeholder）
        val kind = when (layer) {
            // Layers 1, 2 and 3 map to the three levels. Any other layer throws, and that throw
            // empties the caller's whole list.
            1 -> JobCategoryKind.SUPER_CATEGORY
            2 -> JobCategoryKind.CATEGORY
            3 -> JobCategoryKind.JOB_TITLE
            else -> throw IllegalStateException("Unsupported layer=$layer for code=$no")
        }

        // 確保實體類別是由 code 來推斷
        val codeKind = code.kind
        // Throws IllegalArgumentException when the two kinds differ. For example, a layer 3 entry
        // whose code parses as CATEGORY fails here.
        require(codeKind == kind) {
            "Layer/kind mismatch for code=$no: layer=$layer -> $kind, but code.kind=$codeKind"
        }

        val name = when (kind) {
            // Each level has its preferred name field and falls back to the other two. For
            // example, a JOB_TITLE with a blank nameA and a nameB of "X" gets "X". If all three
            // are blank or whitespace-only, the name is "—".
            JobCategoryKind.SUPER_CATEGORY -> nameC.ifBlank { nameB.ifBlank { nameA } }
            JobCategoryKind.CATEGORY -> nameB.ifBlank { nameC.ifBlank { nameA } }
            JobCategoryKind.JOB_TITLE -> nameA.ifBlank { nameB.ifBlank { nameC } }
        }.ifBlank { "—" }

        // 02. parentCode（由 code 推導）
        val parentCode = code.parentOrNull()

        // The kind passed here is codeKind, which the require above has already proven equal to
        // the layer's kind.
        return JobCategoryModel(
            code = code,
            kind = codeKind,
            name = name,
            parent = parentCode,
            image = codeimg,
            chsAlike = chsAlike,
            codeAlike = codeAlike,
            chsNameA = chsNameA,
            codeDefinition = codeDefinition
        )
    }

    /**
     * 轉換成 [NationalityModel]
     */
    private fun BaseOptionType.toNationalityModel(): NationalityModel {
        val code = NationalityCode.of(no)

        // 01. 依 kind 取名稱（至少確保非空白；全空則用 placeholder）
        val kind = when (layer) {
            // Layer order is continent, region, then country; an unknown layer throws as in the
            // job category mapper.
            1 -> NationalityKind.CONTINENT
            2 -> NationalityKind.REGION
            3 -> NationalityKind.COUNTRY
            else -> throw IllegalStateException("Unsupported layer=$layer for code=$no")
        }

        // 確保實體類別是由 code 來推斷
        val codeKind = code.kind
        // The layer and the parsed code must agree, or the whole nationality list comes back
        // empty.
        require(codeKind == kind) {
            "Layer/kind mismatch for code=$no: layer=$layer -> $kind, but code.kind=$codeKind"
        }

        val name = when (kind) {
            // The name fallback order per level matches the job category mapper, ending in "—".
            NationalityKind.CONTINENT -> nameC.ifBlank { nameB.ifBlank { nameA } }
            NationalityKind.REGION -> nameB.ifBlank { nameC.ifBlank { nameA } }
            NationalityKind.COUNTRY -> nameA.ifBlank { nameB.ifBlank { nameC } }
        }.ifBlank { "—" }

        // 02. parentCode（由 code 推導）
        val parentCode = code.parentOrNull()

        // Keeps only code, kind, name and parent; the job category mapper also copies image and
        // matching fields.
        return NationalityModel(
            code = code,
            kind = codeKind,
            name = name,
            parent = parentCode
        )
    }

    /**
     * 轉換成 [RegionModel]
     */
    private fun BaseOptionType.toRegionModel(): RegionModel {
        val code = RegionCode.of(no)

        // 01. 依 kind 取名稱（至少確保非空白；全空則用 placeholder）
        val kind = when (layer) {
            // Layer order is country, province or city, then district.
            1 -> RegionKind.COUNTRY
            2 -> RegionKind.PROVINCE_OR_CITY
            3 -> RegionKind.DISTRICT
            else -> throw IllegalStateException("Unsupported layer=$layer for code=$no")
        }

        // 確保實體類別是由 code 來推斷
        val codeKind = code.kind
        // A mismatch between layer and code kind empties the whole region list.
        require(codeKind == kind) {
            "Layer/kind mismatch for code=$no: layer=$layer -> $kind, but code.kind=$codeKind"
        }

        val name = when (kind) {
            RegionKind.COUNTRY -> nameC.ifBlank { nameB.ifBlank { nameA } }
            RegionKind.PROVINCE_OR_CITY -> nameB.ifBlank { nameC.ifBlank { nameA } }
            // A district prefers nameA, then nameB, then nameC.
            RegionKind.DISTRICT -> nameA.ifBlank { nameB.ifBlank { nameC } }
        }.ifBlank { "—" }

        // 02. parentCode（由 code 推導）
        val parentCode = code.parentOrNull()

        // The parent comes only from the code, not from the input's layer.
        return RegionModel(
            code = code,
            kind = codeKind,
            name = name,
            parent = parentCode
        )
    }
}
