/*
 * One element of EmpLayoutOutput's salaryMenu, filled by Gson from the annotated keys; there are
 * only getters, so values stay as deserialized.
 */
package com.lorderel.api.data.TalentData.job;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 薪資選單data
 */
public class SalaryItem implements Serializable {

    @SerializedName("DutyArray")
    private List<Integer> DutyArray;

    @SerializedName("DutyDisplay")
    private int DutyDisplay;

    @SerializedName("HideTip")
    private String HideTip;

    @SerializedName("HideMin")
    private int HideMin;

    /**
     * Min and Max are doubles, so fractional bounds are kept, while HideMin, DutyDisplay and Type
     * are ints and reject fractional JSON numbers.
     */
    @SerializedName("Min")
    private double Min;

    @SerializedName("Max")
    private double Max;

    @SerializedName("Name")
    private String Name;

    @SerializedName("Unit")
    private String Unit;

    /**
     * Gson builds SalaryItem through its implicit no-argument constructor, so this initializer
     * runs and an absent Point key leaves 2; an explicit JSON null sets it to null, and unboxing
     * getPoint() then throws NullPointerException.
     */
    @SerializedName("Point")
    private Integer point = 2;

    @SerializedName("Type")
    private int Type;

    public List<Integer> getDutyArray() {
        return DutyArray;
    }

    public int getDutyDisplay() {
        return DutyDisplay;
    }


    public int getHideMin() {
        return HideMin;
    }

    public String getHideTip() {
        return HideTip;
    }

    public double getMax() {
        return Max;
    }

    public double getMin() {
        return Min;
    }

    public String getName() {
        return Name;
    }

    public Integer getPoint() {
        return point;
    }

    public int getType() {
        return Type;
    }

    public String getUnit() {
        return Unit;
    }
}
