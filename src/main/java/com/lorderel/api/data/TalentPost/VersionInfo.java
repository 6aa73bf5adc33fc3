/*
 * Version details from the server, with an update check on the integer serial.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

public class VersionInfo extends BaseOutput {
    @SerializedName("VerUpdate")
    private String VerUpdate = "";
    /**
     * OSSerial defaults to 0 when the key is absent, which makes checkVersionNeedUpdate false for
     * any client serial of 0 or more.
     */
    @SerializedName("OSSerial")
    private int OSSerial;
    @SerializedName("OSForce")
    private int OSForce;
    @SerializedName("OSVersion")
    private String OSVersion;
    @SerializedName("UpgradeMsg")
    private String UpgradeMsg;

    public String getVerUpdate() {
        return VerUpdate;
    }

    public int getOSSerial() {
        return OSSerial;
    }

    public int getOSForce() {
        return OSForce;
    }

    public String getOSVersion() {
        return OSVersion;
    }

    public String getUpgradeMsg() {
        return UpgradeMsg;
    }

    /**
     * Compares only the integer serials, using a strict less-than. A client at 12 against a server
     * at 13 gets true, while 13 against 13 gets false. OSForce and the version strings are not
     * consulted.
     */
    public boolean checkVersionNeedUpdate(int clientSerial) {
        return (clientSerial < getOSSerial());
    }
}
