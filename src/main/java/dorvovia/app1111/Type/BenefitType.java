/*
 * Gson-mappable record for one coded option. @SerializedName binds the JSON keys codeno, codetype
 * and codenameA/B/C to no, layer and nameA/B/C, and plain getters and setters expose the values.
 */
package dorvovia.app1111.Type;

import com.google.gson.annotations.SerializedName;

public class BenefitType {

    @SerializedName("codeno")
    private int no;

    @SerializedName("codetype")
    private Integer layer;

    @SerializedName("codenameA")
    private String nameA;

    @SerializedName("codenameB")
    private String nameB;

    @SerializedName("codenameC")
    private String nameC;

    public BenefitType(int no, Integer layer, String nameA, String nameB, String nameC) {
        this.no = no;
        this.layer = layer;
        this.nameA = nameA;
        this.nameB = nameB;
        this.nameC = nameC;
    }

    /**
     * Gson calls this no-argument constructor before it fills fields from JSON, so fields start at
     * 0 or null.
     */
    public BenefitType() {
    }

    public Integer getLayer() {
        return layer;
    }

    public String getNameA() {
        return nameA;
    }

    public String getNameB() {
        return nameB;
    }

    public String getNameC() {
        return nameC;
    }

    public int getNo() {
        return no;
    }

    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    public void setNameA(String nameA) {
        this.nameA = nameA;
    }

    public void setNameB(String nameB) {
        this.nameB = nameB;
    }

    public void setNameC(String nameC) {
        this.nameC = nameC;
    }

    public void setNo(int no) {
        this.no = no;
    }
}
