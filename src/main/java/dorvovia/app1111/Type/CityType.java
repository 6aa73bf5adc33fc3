/*
 * Holds one coded option deserialized by Gson. The JSON keys codeno, codetype, codenameA,
 * codenameB and codenameC land in no, layer and the three name fields, which simple accessors then
 * read and overwrite.
 */
package dorvovia.app1111.Type;

import com.google.gson.annotations.SerializedName;

public class CityType {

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

    public CityType(int no, Integer layer, String nameA, String nameB, String nameC) {
        this.no = no;
        this.layer = layer;
        this.nameA = nameA;
        this.nameB = nameB;
        this.nameC = nameC;
    }

    /**
     * Gson uses this empty constructor to build the instance before it assigns the fields.
     */
    public CityType() {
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
