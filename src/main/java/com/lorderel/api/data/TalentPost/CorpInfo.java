/*
 * Serializable record of one company entry, holding ten string fields that run from organisation
 * to description. The ten-argument constructor sets all of them. getEmptyInfo builds a placeholder
 * through that constructor. replaceBrFromDescription is the only method that changes a field after
 * construction.
 */
package com.lorderel.api.data.TalentPost;

import android.content.Context;

import com.lorderel.R;

import java.io.Serializable;

public class CorpInfo implements Serializable {
    private String Corp_Role;

    public String getCorp_Role() {
        return Corp_Role;
    }

    private String Corp_During, Corp_Organ, Corp_Trade, Corp_Position, Corp_Salary, Corp_Scale, Corp_Staff, Corp_City,
            Corp_Descript;

    /**
     * All ten arguments are positional strings in an order that differs from the field
     * declarations, so swapping two of them, such as Scale and Salary, still compiles.
     */
    public CorpInfo(String Corp_Organ, String Corp_During, String Corp_Trade, String Corp_Role, String Corp_Position,
            String Corp_Scale, String Corp_Salary, String Corp_Staff, String Corp_City, String Corp_Descript) {
        this.Corp_Organ = Corp_Organ;
        this.Corp_During = Corp_During;
        this.Corp_Trade = Corp_Trade;
        this.Corp_Role = Corp_Role;
        this.Corp_Position = Corp_Position;
        this.Corp_Scale = Corp_Scale;
        this.Corp_Salary = Corp_Salary;
        this.Corp_Staff = Corp_Staff;
        this.Corp_City = Corp_City;
        this.Corp_Descript = Corp_Descript;
    }

    /**
     * Reads one Android string resource for every argument, so all ten fields hold the same text;
     * the Context must be non-null.
     */
    public static CorpInfo getEmptyInfo(Context c) {
        return new CorpInfo(c.getString(R.string.string_match_null), c.getString(R.string.string_match_null),
                c.getString(R.string.string_match_null), c.getString(R.string.string_match_null),
                c.getString(R.string.string_match_null), c.getString(R.string.string_match_null),
                c.getString(R.string.string_match_null), c.getString(R.string.string_match_null),
                c.getString(R.string.string_match_null), c.getString(R.string.string_match_null));
    }

    public String getCity() {
        return Corp_City;
    }

    public String getDescript() {
        return Corp_Descript;
    }

    public String getDuring() {
        return Corp_During;
    }

    public String getOrgan() {
        return Corp_Organ;
    }

    public String getPosition() {
        return Corp_Position;
    }

    public String getSalary() {
        return Corp_Salary;
    }

    public String getScale() {
        return Corp_Scale;
    }

    public String getStaff() {
        return Corp_Staff;
    }

    public String getTrade() {
        return Corp_Trade;
    }

    /**
     * Replaces each exact "<br />" in the description with a newline, so "a<br />b" becomes a,
     * newline, b, while "<br>" and "<br/>" are left unchanged. A null description throws
     * NullPointerException.
     */
    public void replaceBrFromDescription() {
        Corp_Descript = Corp_Descript.replaceAll("<br />", "\n");
    }

}
