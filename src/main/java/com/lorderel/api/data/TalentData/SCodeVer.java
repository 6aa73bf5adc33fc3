/*
 * Holds four version strings, for cities, duties, majors and trades. Each getter turns a null or
 * empty value into "", so callers never get null back.
 */
package com.lorderel.api.data.TalentData;

import android.text.TextUtils;

import java.io.Serializable;

public class SCodeVer implements Serializable {

    private String City_Ver;//縣市版本號
    private String Duty_Ver;//職務版本號
    private String Major_Ver;//科系版本號
    private String Trade_Ver;//產業版本號

    /**
     * TextUtils.isEmpty is true for both null and "", so a field never set, or set to null through
     * setCity_Ver, comes back as "". The three getters below work the same way.
     */
    public String getCityVer() {
        if (TextUtils.isEmpty(City_Ver))
            return "";
        return City_Ver;
    }

    public String getDutyVer() {
        if (TextUtils.isEmpty(Duty_Ver))
            return "";
        return Duty_Ver;
    }

    public String getMajorVer() {
        if (TextUtils.isEmpty(Major_Ver))
            return "";
        return Major_Ver;
    }

    public String getTradeVer() {
        if (TextUtils.isEmpty(Trade_Ver))
            return "";
        return Trade_Ver;
    }

    public void setCity_Ver(String City_Ver) {
        this.City_Ver = City_Ver;
    }

    public void setDuty_Ver(String Duty_Ver) {
        this.Duty_Ver = Duty_Ver;
    }

    public void setMajor_Ver(String Major_Ver) {
        this.Major_Ver = Major_Ver;
    }

    public void setTrade_Ver(String Trade_Ver) {
        this.Trade_Ver = Trade_Ver;
    }


}
