/*
 * IMData holds the talent, company, push, job and call fields for one chat room, and is
 * Serializable so it can be passed as a single value. The companion factory builds a talent-side
 * record with userType 2. checkData then checks a different set of required fields depending on
 * whether userType is 2. checkSameRoomData compares the keys that identify a room. The disconnect
 * methods clear one side's fields but keep guid and the push fields.
 */
package tw.com.torrovik.IMAndroidSdk.data

import com.google.gson.Gson
import java.io.Serializable

data class IMData(
    var userType: Int = 0, //人才：2 (手機端對應的人才聊天室或企業聊天室)
    var userTalentNo: String = "", //代號必填 人才的talentNo
    var userName: String = "", //姓名必填 人才的姓名
    var userImageUrl: String = "",

    var companyId: String = "", //代號必填 企業的ou
    var companyName: String? = "", //公司名稱
    var companyUserId: ArrayList<Int> = arrayListOf(), //廠牌+人員組合的id
    var companyUserName: String = "",
    var companyLogoUrl: String? = "",

    var guid: String = "", //代號必填 guid
    var pushTokenId: String = "", //代號必填 手機端firebase的TokenId
    var pushDeviceId: String = "", //代號必填 手機的deviceId

    var jobNo: String = "", //企業要傳入jobNo，人才不要傳jobNo
    var jobName: String? = "", //jobName可為空

    var remoteSignalId: String? = "", //p2p signal ID (ex:twilio)

    var isVideoPhone: Boolean = false,

    var isFromMessageService: Boolean = false, //是否是從messageService進入

    var msg: String = "", //訊息內容
    var msgType: Int = 0, //訊息型態
    var talkStartTime: Long = 0, //P2P接通時間
    var talkEndTime: Long = 0, //P2P結束時間
    var isPickUp: Boolean = false //已接通
) : Serializable {

    companion object {

        /**
         * 人才創建聊天室預設資訊
         *
         * [userName] 人才姓名
         * [userTalentNo] 人才代號
         * [userImageUrl] 人才大頭貼網址
         * [userGuid] guid
         * [pushTokenId] firebaseToken
         * [pushDeviceId] 推播的deviceId
         */
        @JvmStatic
        fun createForJob(
            userName: String,
            userTalentNo: String,
            userImageUrl: String,
            userGuid: String,
            pushTokenId: String,
            pushDeviceId: String
        ): IMData {
            val imData = IMData()
            // userType 2 is the value checkData treats as the talent branch; all company and job
            // fields keep their defaults.
            imData.userType = 2
            imData.userName = userName
            imData.userTalentNo = userTalentNo
            imData.userImageUrl = userImageUrl
            imData.guid = userGuid
            imData.pushTokenId = pushTokenId
            imData.pushDeviceId = pushDeviceId
            return imData
        }
    }

    fun checkData(): Boolean {
        if (this.userType == 2) {
            return userTalentNo.isNotEmpty() && guid.isNotEmpty() && userName.isNotEmpty()
        }
        // A null companyName fails here: null == true is false, so for example companyName = null
        // returns false.
        return this.companyId.isNotEmpty() && this.companyName?.isNotEmpty() == true && this.guid.isNotEmpty() && this.companyUserName.isNotEmpty()
    }

    //檢查是否是同一個ChatRoom
    fun checkSameRoomData(data: IMData): Boolean {
        // An empty incoming userTalentNo never matches; companyId and jobNo must be equal, so two
        // empty values count as a match.
        return data.userTalentNo.isNotEmpty() && data.userTalentNo == this.userTalentNo && data.companyId == this.companyId && data.jobNo == this.jobNo
    }

    //檢查傳入的id是否全部包含在companyUserId中
    fun isSameCompanyUserId(idList: ArrayList<Int>): Boolean {
        // Subset test: [1,2] against [1,2,3] gives true and [4] gives false; an empty idList
        // returns true.
        for (i in idList) {
            if (!this.companyUserId.contains(i)) {
                return false
            }
        }
        return true
    }

    fun ktCopy(): IMData {
        // A data-class copy is shallow, so the copy shares the same companyUserId list object.
        return this.copy()
    }

    //斷開聊天室回復預設(人才聊天室)
    fun disconnectRoomForJob() {
        this.companyName = ""
        this.companyLogoUrl = ""
        this.companyId = ""
        // Assigns a new list instead of clearing the old one, so copies from ktCopy that share the
        // old list keep their ids.
        this.companyUserId = arrayListOf()
        this.jobNo = ""
        this.jobName = ""
    }

    //斷開聊天室回復預設(企業聊天室)
    fun disconnectRoomForTalent() {
        this.userName = ""
        this.userImageUrl = ""
        this.userTalentNo = ""
        this.jobNo = ""
        this.jobName = ""
    }


    override fun toString(): String {
        // Serializes every field as JSON using a new Gson instance on each call.
        return Gson().toJson(this)
    }
}
