/*
 * Status response for a tax ID check, giving the organisation name, address, location and the city
 * code and text from their capitalised keys. Unlike most outputs here, it also has setters, so
 * values can be filled or changed after parsing.
 */
package com.lorderel.api.data.TalentPost;

import com.google.gson.annotations.SerializedName;

public class CheckTaxIDOutput extends BaseOutput {

    @SerializedName("Address")
    private String address;
    /**
     * The city arrives as two separate strings: a code under "CityNo" and its text under
     * "CityText".
     */
    @SerializedName("CityNo")
    private String cityNo;
    @SerializedName("CityText")
    private String cityText;
    @SerializedName("Location")
    private String location;
    @SerializedName("Organ")
    private String organ;

    public String getAddress() {
        return address;
    }

    public String getCityNo() {
        return cityNo;
    }

    public String getCityText() {
        return cityText;
    }

    public String getLocation() {
        return location;
    }

    public String getOrgan() {
        return organ;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityNo(String cityNo) {
        this.cityNo = cityNo;
    }

    public void setCityText(String cityText) {
        this.cityText = cityText;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }
}
