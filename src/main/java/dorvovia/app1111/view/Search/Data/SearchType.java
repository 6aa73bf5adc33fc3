/*
 * Integer codes that identify kinds of search pickers and lists. They fall into groups: 0–8 for
 * location and position pickers, 10–14 for exclusions and skills, 100–104 for salary units,
 * 1001–1005 for resume fields and 50–56 for the HOTKET categories. Every value is distinct, so one
 * int can name exactly one kind.
 */
package dorvovia.app1111.view.Search.Data;

public class SearchType {
    public static final int CHOSE = 0;
    public static final int WORKPOSITION = 1;
    public static final int AREAPOSITION = 2;
    public static final int WORKTRADE = 3;
    public static final int WORKTIME = 4;
    public static final int MRTPOSITION = 5;
    public static final int TRAINPOSITION = 6;
    public static final int BUSINPOSITION = 7;
    public static final int SCHOOLPOSITION = 8;

    public static final int EXCLUDETRADE = 10;
    public static final int MAJOR = 11;
    public static final int COMPSKILL = 12;
    public static final int CERTIFY = 13;
    public static final int WORKABILITY = 14;

    /**
     * The salary codes run consecutively from 100 to 104, one for each pay unit and one for no
     * preference.
     */
    public static final int SALARY_MONTH = 100;
    public static final int SALARY_DAY = 101;
    public static final int SALARY_HOUR = 102;
    public static final int SALARY_YEAR = 103;
    public static final int SALARY_NO_MATTER = 104;

    public static final int MINOR = 1001;
    public static final int RESUME_CONTACTADDRESS = 1002;
    public static final int RESUME_SCHOOL = 1003;
    public static final int RESUME_SCHOOL_ElLEMENTARY = 1004;
    public static final int RESUME_SCHOOL_HIGHSCHOOL = 1005;


    /**
     * The HOTKET group sits between the location codes and the exclusion codes.
     */
    public static final int HOTKET_MAIN = 50;

    public static final int HOTKET_JOB = 51;
    public static final int HOTKET_WORK = 52;
    public static final int HOTKET_COMPANY = 53;
    public static final int HOTKET_PAIR = 54;

    public static final int HOTKET_MAP = 55;
    public static final int HOTKET_FAST_ON_JOB = 56;
}
