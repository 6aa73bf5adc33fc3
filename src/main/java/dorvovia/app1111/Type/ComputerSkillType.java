/*
 * Unannotated holder for a code number, a layer and three name strings, set through the full
 * constructor or the setters. Because no field is annotated, any Gson mapping under default naming
 * would expect keys named exactly no, layer, nameA, nameB and nameC.
 */
package dorvovia.app1111.Type;

public class ComputerSkillType {

    private int no;

    /**
     * Boxed Integer, unlike the primitive no, so it may be null after the no-argument constructor
     * and must be null-checked before unboxing.
     */
    private Integer layer;

    private String nameA;

    private String nameB;

    private String nameC;

    public ComputerSkillType(int no, Integer layer, String nameA, String nameB, String nameC) {
        this.no = no;
        this.layer = layer;
        this.nameA = nameA;
        this.nameB = nameB;
        this.nameC = nameC;
    }

    public ComputerSkillType() {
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
