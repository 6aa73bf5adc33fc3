/*
 * Describes one salary option: number, description, min and max range, role and unit, each mapped
 * to a JSON key of the same name.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SalaryTypeData implements Serializable{

    @SerializedName("des")
	private String des;

    @SerializedName("max")
    private int max;

    @SerializedName("min")
	private int min;

    @SerializedName("no")
	private int no;

    @SerializedName("role")
    private int role;

    @SerializedName("unit")
    private String unit;


	/**
	 * This constructor sets only no and des. max, min and role stay at 0 and unit stays null. Only
	 * max and min have setters; role and unit have none.
	 */
	public SalaryTypeData(int no, String des) {
		super();
		this.no = no;
		this.des = des;
	}


	public String getDes() {
		return des;
	}

	public int getMax() {
		return max;
	}


	public int getMin() {
		return min;
	}

	public int getNo() {
		return no;
	}

    public int getRole() {
        return role;
    }

    public String getUnit() {
        return unit;
    }

    public void setMax(int max) {
		this.max = max;
	}


	public void setMin(int min) {
		this.min = min;
	}
}
