/*
 * Integer work type codes; all but 6 are powers of two, and 6 equals 2 plus 4.
 */
package dorvovia.app1111.DataEnum;

public class WorkTypeCode {

    public static final int WORKTYPE_1 = 1;
    public static final int WORKTYPE_2 = 2;
    public static final int WORKTYPE_4 = 4;
    public static final int WORKTYPE_6 = 6;
    public static final int WORKTYPE_16 = 16;
    public static final int WORKTYPE_32 = 32;
}
