/*
 * Holds one filter code, bound from the JSON key codeno and stored exactly as given by Gson or
 * setCodeno.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeRecommendFilterData  implements Serializable {

    @SerializedName("codeno")
    private String codeno;

    public String getCodeno() {
        return codeno;
    }

    public void setCodeno(String codeno) {
        this.codeno = codeno;
    }
    
}
