/*
 * Holds a position ID and company ID pair, both starting as empty strings rather than null.
 * Neither has a JSON key annotation, so they change only through the setters.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CollectDataByID extends ExtensionData implements Serializable {

    private String PositionID = "";
    private String CompanyID = "";

    public String getCompanyID() {
        return CompanyID;
    }

    public String getPositionID() {
        return PositionID;
    }

    public void setCompanyID(String companyID) {
        this.CompanyID = companyID;
    }

    public void setPositionID(String positionID) {
        this.PositionID = positionID;
    }
}
