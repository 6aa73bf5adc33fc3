/*
 * Gson-mappable coded option. The JSON keys codeno, codetype and codenameA/B/C map to no, layer
 * and nameA/B/C, and the getters and setters read and write those fields directly, with no
 * validation.
 */
package dorvovia.app1111.Type;

import com.google.gson.annotations.SerializedName;

public class MajorType {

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

    public MajorType(int no, Integer layer, String nameA, String nameB, String nameC) {
        this.no = no;
        this.layer = layer;
        this.nameA = nameA;
        this.nameB = nameB;
        this.nameC = nameC;
    }

    /**
     * Gson builds the object through this no-argument constructor, then overwrites fields present
     * in the JSON.
     */
    public MajorType() {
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
