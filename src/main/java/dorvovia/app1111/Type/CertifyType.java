/*
 * Plain holder for a numbered entry with a layer value and three names, filled through the
 * five-argument constructor or the setters. No field carries @SerializedName, so under Gson's
 * default naming any JSON mapping would use the Java field names themselves.
 */
package dorvovia.app1111.Type;

public class CertifyType {

    /**
     * no defaults to 0 and can never be null, while layer is a boxed Integer that the no-argument
     * constructor leaves null.
     */
    private int no;

    private Integer layer;

    private String nameA;

    private String nameB;

    private String nameC;

    public CertifyType(int no, Integer layer, String nameA, String nameB, String nameC) {
        this.no = no;
        this.layer = layer;
        this.nameA = nameA;
        this.nameB = nameB;
        this.nameC = nameC;
    }

    public CertifyType() {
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
