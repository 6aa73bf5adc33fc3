/*
 * Gson wrapper whose only own field is the EmpDataOutput object under the JSON key EmpData, read
 * together with whatever BaseOutput maps; an absent key leaves it null.
 */
package com.lorderel.api.data.TalentData.job;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

public class LoadEmpDataOutput extends BaseOutput {
    @SerializedName("EmpData")
    private EmpDataOutput empDataOutput;

    public EmpDataOutput getEmpDataOutput() {
        return empDataOutput;
    }

    public void setEmpDataOutput(EmpDataOutput empDataOutput) {
        this.empDataOutput = empDataOutput;
    }
}
