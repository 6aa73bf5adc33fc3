/*
 * Gson-mappable coded option that adds an int type to the shared shape: @SerializedName binds
 * codeno, codetype and codenameA/B/C to no, layer and nameA/B/C. type can be set only through the
 * six-argument constructor or setType.
 */
package dorvovia.app1111.Type;

import com.google.gson.annotations.SerializedName;

public class DutyType {

    private int type;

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

    public DutyType(int type, int no, Integer layer, String nameA, String nameB, String nameC) {
        this.type = type;
        this.no = no;
        this.layer = layer;
        this.nameA = nameA;
        this.nameB = nameB;
        this.nameC = nameC;
    }

    public DutyType() {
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

    public int getType() {
        return type;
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

    public void setType(int type) {
        this.type = type;
    }
}
