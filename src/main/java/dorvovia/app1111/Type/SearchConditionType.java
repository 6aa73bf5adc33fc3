/*
 * Plain holder for a type, a number and a description, set through the three-argument constructor
 * or the setters. All three are reference types, so each is null until it is assigned.
 */
package dorvovia.app1111.Type;

public class SearchConditionType {

    /**
     * type and no are boxed Integers, so unboxing either one while it is still null throws
     * NullPointerException.
     */
    private Integer type;

    private Integer no;

    private String des;

    public SearchConditionType(Integer type, Integer no, String des) {
        this.type = type;
        this.no = no;
        this.des = des;
    }

    public SearchConditionType() {
    }

    public String getDes() {
        return des;
    }

    public Integer getNo() {
        return no;
    }

    public Integer getType() {
        return type;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
