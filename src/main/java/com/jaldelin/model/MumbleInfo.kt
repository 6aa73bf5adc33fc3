package com.jaldelin.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The voice-channel details a caller sends with a call: where to connect, which channel to meet in, and who is
 * calling about which job. The organization fields hold the caller's own name, logo and number, whichever side
 * places the call.
 */
@Parcelize
@Serializable
data class MumbleInfo(
    @SerialName("target_node")
    val targetNode: String,
    @SerialName("server_name")
    val serverName: String,
    @SerialName("start_time")
    val startTime: Long,
    @SerialName("oName")
    val organizationName: String,
    @SerialName("oLogo")
    val organizationLogo: String,
    @SerialName("uNo")
    val organizationUserNo: Int,
    val title: String,
) : Parcelable {
    val oLogo: String get() = organizationLogo

    val callerName: String get() = organizationName

    val jobName: String get() = title

    /**
     * The job app is called by organizations and the organization app by talents, so the caller's number is read
     * as the other side's account type.
     */
    val callerAccountNo: AccountNo
        get() = if (MumbleService.appType == AppType.JOB) OrganizationNo(organizationUserNo) else TalentNo(organizationUserNo)
}
