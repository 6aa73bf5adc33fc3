/*
 * Turns API list responses into the job and company row models, and builds option lists for search
 * menus from a parameter JSON. That JSON is the versioned string stored in PreferenceHelper when
 * one exists; otherwise it is the bundled raw resource (paramemp or paramresume). Gson parses it
 * into SearchItemArray, and each builder keeps the entries whose t field matches. Company rows
 * turn area and category codes into names through city and trade lists that are also read from
 * PreferenceHelper. The class keeps no state between calls, so its methods can be called in any
 * order.
 */
package dorvovia.app1111.view.Search.SearchList

import android.content.Context
import com.lorderel.api.data.JobData.CompanyData
import com.lorderel.api.data.JobData.CompanyListData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.SalaryTypeData
import com.lorderel.api.data.JobData.TradeListData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.SearchItemArray
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Utils.JsonParserUtils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import java.lang.reflect.Type
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import kotlin.text.toIntOrNull

class ConvertUtils {

    companion object {
        @JvmStatic
        val INSTANCE: ConvertUtils by lazy { ConvertUtils() }
    }

    /**
     * Copies every job entry into a new JobData, and each row carries the list's totalCount. A
     * null or empty list gives an empty result. Any exception stops the loop and is only printed,
     * so the caller gets the rows built before the failure, not an error.
     */
    fun convertJobDataList(jobListData: JobListData): ArrayList<JobData> {
        val jobData = ArrayList<JobData>()
        try {
            if (jobListData.list != null && jobListData.list.size > 0) {
                for (job in jobListData.list) {
                    val tempJob = JobData()
                    tempJob.totalCount = jobListData.totalCount()
                    tempJob.isTop = job.isFeature
                    tempJob.companyLogo = job.image_url
                    tempJob.positionID = job.job_id
                    tempJob.position = job.job_name
                    tempJob.companyID = job.corp_id
                    tempJob.companyName = job.corp_name
                    tempJob.salary = job.salary
                    tempJob.matter = job.intro
                    tempJob.postTime = job.date
                    tempJob.positionViews = job.apply_number.positionView
                    tempJob.isRead = job.isIs_read
                    tempJob.district = job.workcity
                    // True when any icon's style is badge-urgent, wherever it sits in the icon
                    // list.
                    tempJob.isRemind = getTag(job.icon, "badge-urgent")
                    // Takes the first run of digits from the title of the last badge-day icon, so
                    // a title such as "up 5 days" gives 5, and no such icon gives 0. A null title
                    // or a title with no digits throws here. The catch below then drops this job
                    // and every job after it.
                    tempJob.isRinitiative = getTagDay(job.icon, "badge-day");
                    tempJob.isRecruitFlag = job.isRecruitFlag
                    tempJob.experience = job.experience
                    tempJob.companyTradeID = job.companyTradeID
                    tempJob.mailtime = job.mailtime
                    tempJob.deliveryType = job.deliveryType
                    tempJob.isMultiApply = job.isMultiApply
                    tempJob.searchConditionInfo = job.searchConditionInfo
                    // A job_id that is not numeric passes null to containsJobId.
                    tempJob.isDeliverFolder =
                        ApplicationBoxDataHolder.INSTANCE.containsJobId(job.job_id.toIntOrNull())
                    tempJob.isShowLinkPlaceImage = job.isShowLinkPlaceImage
                    tempJob.handpickedUrl = job.handpickedUrl
                    tempJob.salaryCommit = job.salaryCommit
                    tempJob.role = job.role
                    tempJob.fastOnJobTime = job.fastOnJobTime
                    jobData.add(tempJob)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return jobData
    }

    /** 將 CompanyListData 內的資料解構 **/
    fun convertCompanyDataList(companyListData: CompanyListData): ArrayList<CompanyData> {
        // Follows the same rules as the job conversion: totalCount (from count) is copied into
        // every row, and an exception returns the rows built so far.
        val companyData = ArrayList<CompanyData>()

        try {
            if (companyListData.list != null && companyListData.list.size > 0) {

                for (company in companyListData.list) {

                    val tempCompany = CompanyData()
                    tempCompany.totalCount = companyListData.count

                    tempCompany.isHappiness = company.isHappy_corp
                    tempCompany.companyLogoURL = company.image_url
                    tempCompany.companyId = company.corp_id
                    tempCompany.companyName = company.corp_name
                    tempCompany.isRead = company.isIs_read
                    // Only the first area and first category are looked up. An empty area or
                    // category list gives an empty string.
                    tempCompany.district =
                        company.area.firstOrNull()?.let { getAreaString(it.toString()) } ?: ""
                    tempCompany.companyTrade =
                        company.category.firstOrNull()?.let { getTradeString(it.toString()) } ?: ""
                    tempCompany.positionCount = company.job_number

                    tempCompany.handpickedUrl = company.handpickedUrl
                    companyData.add(tempCompany)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return companyData
    }

    /**
     * 依 type 篩選 paramemp 的選項，編號取自 s
     */
    fun getArrCapitalArray(context: Context, type: String): ArrayList<BaseMenuType> {

        val prefHelper = dorvovia.app1111.core_lib.helper.PreferenceHelper
        // A stored versioned JSON takes priority. A null or empty value falls back to the bundled
        // paramemp resource. If parsing yields null, the ?. chain below leaves the result empty.
        val paramEMPVersionJson = prefHelper.getParamEMPVersionJson() ?: ""
        val baseMenuData = if (paramEMPVersionJson.isEmpty()) {
            val paramEMPJson =
                JsonParserUtils.get(context, dorvovia.app1111.R.raw.paramemp) ?: ""
            Gson().fromJson(paramEMPJson, SearchItemArray::class.java)
        } else {
            Gson().fromJson(paramEMPVersionJson, SearchItemArray::class.java)
        }

        val filterArray: ArrayList<BaseMenuType> = ArrayList()
        baseMenuData?.arr?.let {
            if (it.isNotEmpty()) {
                it.forEach { eachArr ->
                    if (type == eachArr.t) {
                        // The menu id comes from s, not k, and k is passed as the third argument.
                        // A non-numeric s throws NumberFormatException, which is not caught in
                        // this method and reaches the caller.
                        val baseMenuType =
                            BaseMenuType(eachArr.s.toInt(), eachArr.v, eachArr.k)
                        filterArray.add(baseMenuType)
                    }
                }
            }
        }

        return filterArray
    }

    /**
     * 依多個 type 篩選 paramemp 的選項，JB_KS 的編號固定為 -1
     */
    fun getArrCharacterArray(context: Context, vararg type: String): ArrayList<BaseMenuType> {
        // Reads the same source as getArrCapitalArray, but matches each entry against several
        // types.
        val prefHelper = dorvovia.app1111.core_lib.helper.PreferenceHelper
        val paramEMPVersionJson = prefHelper.getParamEMPVersionJson() ?: ""
        val baseMenuData = if (paramEMPVersionJson.isEmpty()) {
            val paramEMPJson =
                JsonParserUtils.get(context, dorvovia.app1111.R.raw.paramemp) ?: ""
            Gson().fromJson(paramEMPJson, SearchItemArray::class.java)
        } else {
            Gson().fromJson(paramEMPVersionJson, SearchItemArray::class.java)
        }

        val filterArray: ArrayList<BaseMenuType> = ArrayList()
        baseMenuData?.arr?.let {
            if (it.isNotEmpty()) {
                // Results follow the order of entries in arr, not the order of the given types. A
                // type passed twice adds its entries twice.
                it.forEach { eachArr ->

                    for (aType in type) {
                        if (aType == eachArr.t) {
                            // JB_KS entries all get id -1 whatever their k is. Every other type
                            // parses k, and a non-numeric k throws.
                            val id =
                                if (aType == "JB_KS") -1 else eachArr.k.toInt()
                            val baseMenuType = BaseMenuType(id, eachArr.v)
                            filterArray.add(baseMenuType)

                        }
                    }
                }
            }
        }

        return filterArray
    }


    /**
     * 取得 paramresume 中 t = INDUSTRY_HIDE 的封鎖產業
     */
    fun getBlockTradeList(context: Context): ArrayList<TradeListData.Fixed> {
        // Reads paramresume instead of paramemp, with the same rule of stored version first and
        // bundled resource second.
        val fixedArray = ArrayList<TradeListData.Fixed>()
        val prefHelper = dorvovia.app1111.core_lib.helper.PreferenceHelper
        val paramResumeVersionJson = prefHelper.getParamResumeVersionJson() ?: ""
        val baseMenuData =
            if (paramResumeVersionJson.isEmpty()) {
                val paramResumeJson =
                    JsonParserUtils.get(context, dorvovia.app1111.R.raw.paramresume) ?: ""
                Gson().fromJson(paramResumeJson, SearchItemArray::class.java)
            } else {
                Gson().fromJson(paramResumeVersionJson, SearchItemArray::class.java)
            }

        baseMenuData?.arr?.let {
            if (it.isNotEmpty()) {
                it.forEach { eachArr ->
                    if (eachArr.t == "INDUSTRY_HIDE") {
                        if (eachArr.n == "封鎖產業") {
                            val blockTradeData =
                                TradeListData.Fixed()
                            blockTradeData.no = eachArr.k.toInt()
                            blockTradeData.title = eachArr.v
                            // Every blocked trade starts unselected.
                            blockTradeData.isStatus = false
                            fixedArray.add(blockTradeData)
                        }

                    }
                }
            }
        }
        return fixedArray
    }

    /**
     * Same filter as getArrCapitalArray, except the id comes from k and no third value is passed
     * to BaseMenuType.
     */
    fun getSearchJobEmpInfo(context: Context, type: String): ArrayList<BaseMenuType> {
        val prefHelper = dorvovia.app1111.core_lib.helper.PreferenceHelper
        val paramEMPVersionJson = prefHelper.getParamEMPVersionJson() ?: ""
        val baseMenuData = if (paramEMPVersionJson.isEmpty()) {
            val paramEMPJson =
                JsonParserUtils.get(context, dorvovia.app1111.R.raw.paramemp) ?: ""
            Gson().fromJson(paramEMPJson, SearchItemArray::class.java)
        } else {
            Gson().fromJson(paramEMPVersionJson, SearchItemArray::class.java)
        }

        val filterArray: ArrayList<BaseMenuType> = ArrayList()
        baseMenuData?.arr?.let {
            if (it.isNotEmpty()) {
                it.forEach { eachArr ->
                    if (type == eachArr.t) {
                        val baseMenuType =
                            BaseMenuType(eachArr.k.toInt(), eachArr.v)
                        filterArray.add(baseMenuType)
                    }
                }
            }
        }

        return filterArray
    }

    /**
    * 取得薪資類型資料，並帶入原有資料的上下限
    */
    fun getSalaryItemEmpInfo(context: Context, originalSalaryTypeData: ArrayList<SalaryTypeData>): ArrayList<SalaryTypeData> {
        // Unlike the other builders, this one dereferences the parse result with !!. If the JSON
        // parses to null, it throws NullPointerException instead of returning an empty list.
        val prefHelper = dorvovia.app1111.core_lib.helper.PreferenceHelper
        val paramEMPVersionJson = prefHelper.getParamEMPVersionJson() ?: ""
        val baseMenuData = if (paramEMPVersionJson.isEmpty()) {
            val paramEMPJson =
                JsonParserUtils.get(context, dorvovia.app1111.R.raw.paramemp) ?: ""
            Gson().fromJson(paramEMPJson, SearchItemArray::class.java)
        } else {
            Gson().fromJson(paramEMPVersionJson, SearchItemArray::class.java)
        }

        // Each FIND_ST entry becomes SalaryTypeData(k, v). The onEach step then copies min and max
        // from the original entry with the same no. For example, if the original no=2 has min
        // 30000 and max 50000, the new no=2 gets those values. Entries with no match keep the
        // constructor's defaults. Entries in the original list whose no is not among the FIND_ST
        // entries are dropped.
        val filterArray: ArrayList<SalaryTypeData> = baseMenuData!!.arr.filter { it.t == "FIND_ST" }.map {
            SalaryTypeData(it.k.toInt(),it.v)
        }.toCollection(ArrayList<SalaryTypeData>(10)).onEach {
            val temp = originalSalaryTypeData.find { item -> item.no == it.no }
            if (temp != null) {
                it.max = temp.max
                it.min = temp.min
            }
        }.run {
            // Returns a new ArrayList holding the same elements that onEach updated.
            ArrayList(this)
        }

        return filterArray
    }

    /**
     * Returns the first run of consecutive digits, so "up 12 days" gives "12", or an empty string
     * when there is none. Callers that call toInt on the result throw on that empty string.
     */
    private fun getNumbers(content: String): String {
        val pattern = Pattern.compile("\\d+")
        val matcher = pattern.matcher(content)
        return if (matcher.find()) {
            matcher.group(0);
        } else {
            ""
        }
    }

    /**
     * Scans every icon instead of stopping at the first match. The result is true if any style
     * equals tag.
     */
    private fun getTag(icons: ArrayList<JobListData.Data.Icon>, tag: String): Boolean {
        var isTag = false
        icons.forEach {
            if (it.style == tag) {
                isTag = true
            }
        }
        return isTag
    }

    /**
     * When several icons have this style, the last one's number wins.
     */
    private fun getTagDay(icons: ArrayList<JobListData.Data.Icon>, tag: String): Int {
        var badgeDay = 0
        icons.forEach {
            if (it.style == tag) {
                badgeDay = getNumbers(it.title!!).toInt()
            }
        }
        return badgeDay
    }

    /**
     * Parses the stored city list again on every call, once for each company row. An empty stored
     * string leaves the list empty, so the result is "".
     */
    private fun getAreaString(regionNo: String): String {

        val typeToken: Type = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
        var cityArray: ArrayList<BaseOptionType?>? = ArrayList()

        val prefHelper = dorvovia.app1111.core_lib.helper.PreferenceHelper
        if (prefHelper.getCityList().length > 0) {
            cityArray = Gson().fromJson(prefHelper.getCityList(), typeToken)
        }
        var areaNa = ""
        for (city in cityArray!!) {
            // Codes are compared as strings. If several cities match, the last one wins.
            if (city!!.no.toString() == regionNo) {
                // When both names are equal, only nameA is used. Otherwise nameB is joined
                // directly before nameA, so nameB "Taipei" and nameA "Daan" give "TaipeiDaan".
                areaNa = if (city.nameA == city.nameB) {
                    city.nameA
                } else {
                    city.nameB.toString() + city.nameA
                }
            }
        }
        return areaNa
    }

    /**
     * Uses the same lookup as getAreaString, but on the stored trade list. It returns the nameA of
     * the last entry whose no matches tradeID, or "" when no entry matches or the stored list is
     * empty.
     */
    private fun getTradeString(tradeID: String): String {
        val typeToken: Type = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
        var tradeArray: ArrayList<BaseOptionType?>? = ArrayList()
        val prefHelper = PreferenceHelper
        if (prefHelper.getTradeList().length > 0) {
            tradeArray = Gson().fromJson(prefHelper.getTradeList(), typeToken)
        }
        var companyTrade = ""
        for (trade in tradeArray!!) {
            if (trade!!.no.toString() == tradeID) {
                companyTrade = trade.nameA
            }
        }
        return companyTrade
    }
}
