/*
 * Serializable option holding a type, a number and a description string. Because toString returns
 * des, any code that renders the object as text shows only the description. The class also
 * declares Cloneable.
 */
package dorvovia.app1111.Type;

import java.io.Serializable;

public class ResumeMenuType implements Serializable, Cloneable {

    /**
     * Fixed at 1L so that serialized instances stay readable after compatible changes to the
     * class; a changed value makes deserializing older data throw InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Integer type;

    private Integer no;

    private String des;

    public ResumeMenuType(Integer type, Integer no, String des) {
        this.type = type;
        this.no = no;
        this.des = des;
    }

    public ResumeMenuType() {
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

    @Override
    public String toString() {
        return des;
    }
}
