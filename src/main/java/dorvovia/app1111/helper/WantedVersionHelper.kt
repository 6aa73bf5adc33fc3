/*
 * Keeps a target-version record, stored as a JSON string in DataManager, and compares it with the
 * version of each cached data set to decide whether that set must be fetched again.
 * getWantedVersionData and updateWantedVersionData read and write the record. isDataOutOfDate
 * reads both the record and the cache for one category, which lives under its own keys. The two
 * filters use the record's showVision as a point in time and keep only entries whose window
 * contains it.
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.EventInfo
import com.lorderel.api.data.JobData.FamousCompanyData
import com.lorderel.api.data.JobData.RecommendData
import com.lorderel.api.data.JobData.TrainingData
import com.lorderel.api.data.JobData.UsefullyData
import com.lorderel.api.data.JobData.WantedInfoVisionData
import com.lorderel.api.data.JobData.newUnitData
import com.google.gson.Gson
import dorvovia.app1111.Utils.DataManagerKey

class WantedVersionHelper(
    private val mDataManager: DataManager
) {

    /**
     * Returns null when nothing is stored under the key or the stored value is not a String; a new
     * Gson is built on each call.
     */
    fun getWantedVersionData(): WantedInfoVisionData? {
        return (mDataManager.getData(
            DataManagerKey.WANTED_INFO_VISION,
            true
        ) as? String)?.let { Gson().fromJson(it, WantedInfoVisionData::class.java) }
    }

    /**
     * Overwrites the whole record, so all version fields are replaced together.
     */
    fun updateWantedVersionData(wantedVersionData: WantedInfoVisionData) {
        val visionDataString = Gson().toJson(wantedVersionData)
        mDataManager.setData(DataManagerKey.WANTED_INFO_VISION, visionDataString, true)
    }

    /**
     * Returns true whenever the record, the cached JSON or its stored version is missing;
     * otherwise true only when the cached version differs from the matching field of the record.
     */
    fun isDataOutOfDate(wantedVersion: WantedVersion): Boolean {
        val wantedVersionData = getWantedVersionData() ?: return true

        val isNotNeedUpgrade: Boolean = when (wantedVersion) {
            WantedVersion.JOB_SUPPLY -> {
                val jsonStr =
                    mDataManager.getData(DataManagerKey.JOB_REPLENISHMENT_DATA, true) as? String
                        ?: return true
                val dataObj = Gson().fromJson(
                    jsonStr,
                    newUnitData::class.java
                )
                dataObj.version == wantedVersionData.supplyVision
            }
            WantedVersion.USEFUL -> {
                val jsonStr =
                    mDataManager.getData(DataManagerKey.USEFULLY_LIST, true) as? String
                        ?: return true
                val dataObj = Gson().fromJson(
                    jsonStr,
                    UsefullyData::class.java
                )
                dataObj.version == wantedVersionData.usefullyVision
            }
            // This category never counts as current, so the caller is always told to refresh it.
            WantedVersion.HOME_RECOMMEND -> {
                false
            }
            WantedVersion.TOP_RECOMMEND -> {
                // The JSON string is only checked for presence; the version compared is read from
                // its own Int entry, so both keys must be written for the check to pass.
                val jsonStr =
                    mDataManager.getData(DataManagerKey.ACTIVITY_DATA, true) as? String ?: return true

                val dataObjVer =
                    mDataManager.getData(
                        DataManagerKey.ACTIVITY_DATA_VERSION,
                        true
                    ) as? Int ?: return true

                dataObjVer == wantedVersionData.topVision
            }
            WantedVersion.TRAINING -> {
                val dataStr =
                    mDataManager.getData(DataManagerKey.TRAINING_LIST, true) as? String ?: return true
                val dataObj = Gson().fromJson(
                    dataStr,
                    TrainingData::class.java
                )
                dataObj.version == wantedVersionData.trainingVision
            }
            WantedVersion.CAMPAIGN -> {
                val dataStr =
                    mDataManager.getData(DataManagerKey.JOB_ACTION_COMPAIGN, true) as? String ?: return true

                val dataObj = Gson().fromJson(
                    dataStr,
                    EventInfo::class.java
                )
                dataObj.version == wantedVersionData.campaignVision
            }
            WantedVersion.FAMOUS_COMPANY -> {
                val dataStr =
                    mDataManager.getData(DataManagerKey.FAMOUS_COMPANY_LIST, true) as? String ?: return true

                val dataObjVer =
                    mDataManager.getData(DataManagerKey.FAMOUS_COMPANY_LIST_VERSION, true) as? Int ?: return true

                dataObjVer == wantedVersionData.famousCompanyListVision
            }
        }

        // Inverts the match: a cached version of 3 against a record version of 3 gives false,
        // meaning no reload is needed.
        return !isNotNeedUpgrade
    }


    /**
     * Keeps entries where timestamp <= showVision <= deadline, with both ends inclusive. For
     * example, a showVision of 50 keeps windows 40..60 and 50..50 but drops 51..60. Without a
     * record or a showVision, the same list instance is returned unfiltered.
     */
    fun filterFamousCompanyData(dataList: ArrayList<FamousCompanyData>) : ArrayList<FamousCompanyData>{
        return getWantedVersionData()?.showVision?.let { showVision ->
            dataList.filter {
                it.timestamp <= showVision && showVision <= it.deadline
            }.run {
                ArrayList(this)
            }
        } ?: dataList
    }


    /**
     * Uses the same inclusive window test as filterFamousCompanyData, but converts both bounds
     * with toLong before comparing.
     */
    fun filterTopRecommendData(dataList: ArrayList<RecommendData>): ArrayList<RecommendData> {
        return getWantedVersionData()?.showVision?.let { showVision ->
            dataList.filter {
                it.timeStamp.toLong() <= showVision && showVision <= it.deadline.toLong()
            }.run {
                ArrayList(this)
            }
        } ?: dataList
    }



}
