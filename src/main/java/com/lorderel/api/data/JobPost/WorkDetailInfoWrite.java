/*
 * Holds one record of twenty fields, seven text and thirteen integer, as a plain mutable bean that
 * other code fills through setters and reads through getters. No method checks or converts a
 * value: each setter stores its argument exactly and each getter returns the stored field, so any
 * range or format rule must be kept by the caller. The class is Serializable, so a filled instance
 * can be written whole and read back with ArgumentSet's writeObjectToFile and readObjectFromFile.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class WorkDetailInfoWrite implements Serializable {
    /**
     * Integer fields have no initializer, so a fresh instance reports 0 for each of them until a
     * setter runs; a stored 0 therefore cannot be told apart from a value that was never set.
     */
    private int corp_city;
    /**
     * Text fields start as the empty string, so their getters return non-null on a new instance;
     * only an explicit setter call with null can make them return null.
     */
    private String corp_descript = "";
    private String corp_duty = "";
    /**
     * Kept as raw text, like corp_sdate below; nothing here parses it or checks that the end comes
     * after the start.
     */
    private String corp_edate = "";
    private int corp_hidden;
    private String corp_month = "";
    private int corp_onjob;
    private String corp_organ = "";
    private String corp_position = "";
    private int corp_role;
    /**
     * The salary group is six independent ints; no method relates them, so for example setting
     * corp_salary_months does not change corp_salary.
     */
    private int corp_salary;
    private int corp_salary_bonus;
    private int corp_salary_hidden;
    private int corp_salary_months;
    private int corp_salary_type;
    private int corp_salary_year;
    private int corp_scale;
    private String corp_sdate = "";
    private int corp_staff;
    private int corp_trade;

    public int getCorp_city() {
        return this.corp_city;
    }

    public String getCorp_descript() {
        return this.corp_descript;
    }

    public String getCorp_duty() {
        return this.corp_duty;
    }

    public String getCorp_edate() {
        return this.corp_edate;
    }

    public int getCorp_hidden() {
        return this.corp_hidden;
    }

    public String getCorp_month() {
        return this.corp_month;
    }

    public int getCorp_onjob() {
        return this.corp_onjob;
    }

    public String getCorp_organ() {
        return this.corp_organ;
    }

    public String getCorp_position() {
        return this.corp_position;
    }

    public int getCorp_role() {
        return this.corp_role;
    }

    public int getCorp_salary() {
        return this.corp_salary;
    }

    public int getCorp_salary_bonus() {
        return this.corp_salary_bonus;
    }

    public int getCorp_salary_hidden() {
        return this.corp_salary_hidden;
    }

    public int getCorp_salary_months() {
        return this.corp_salary_months;
    }

    public int getCorp_salary_type() {
        return this.corp_salary_type;
    }

    public int getCorp_salary_year() {
        return this.corp_salary_year;
    }

    public int getCorp_scale() {
        return this.corp_scale;
    }

    public String getCorp_sdate() {
        return this.corp_sdate;
    }

    public int getCorp_staff() {
        return this.corp_staff;
    }

    public int getCorp_trade() {
        return this.corp_trade;
    }

    /**
     * Setters accept any int, including negative values, and replace the previous value without
     * notice.
     */
    public void setCorp_city(int corp_city) {
        this.corp_city = corp_city;
    }

    /**
     * Passing null here is stored as is and later returned by the getter, overriding the
     * empty-string default.
     */
    public void setCorp_descript(String corp_descript) {
        this.corp_descript = corp_descript;
    }

    public void setCorp_duty(String corp_duty) {
        this.corp_duty = corp_duty;
    }

    public void setCorp_edate(String corp_edate) {
        this.corp_edate = corp_edate;
    }

    public void setCorp_hidden(int corp_hidden) {
        this.corp_hidden = corp_hidden;
    }

    public void setCorp_month(String corp_month) {
        this.corp_month = corp_month;
    }

    public void setCorp_onjob(int corp_onjob) {
        this.corp_onjob = corp_onjob;
    }

    public void setCorp_organ(String corp_organ) {
        this.corp_organ = corp_organ;
    }

    public void setCorp_position(String corp_position) {
        this.corp_position = corp_position;
    }

    public void setCorp_role(int corp_role) {
        this.corp_role = corp_role;
    }

    public void setCorp_salary(int corp_salary) {
        this.corp_salary = corp_salary;
    }

    public void setCorp_salary_bonus(int corp_salary_bonus) {
        this.corp_salary_bonus = corp_salary_bonus;
    }

    public void setCorp_salary_hidden(int corp_salary_hidden) {
        this.corp_salary_hidden = corp_salary_hidden;
    }

    public void setCorp_salary_months(int corp_salary_months) {
        this.corp_salary_months = corp_salary_months;
    }

    public void setCorp_salary_type(int corp_salary_type) {
        this.corp_salary_type = corp_salary_type;
    }

    public void setCorp_salary_year(int corp_salary_year) {
        this.corp_salary_year = corp_salary_year;
    }

    public void setCorp_scale(int corp_scale) {
        this.corp_scale = corp_scale;
    }

    public void setCorp_sdate(String corp_sdate) {
        this.corp_sdate = corp_sdate;
    }

    public void setCorp_staff(int corp_staff) {
        this.corp_staff = corp_staff;
    }

    public void setCorp_trade(int corp_trade) {
        this.corp_trade = corp_trade;
    }
}
