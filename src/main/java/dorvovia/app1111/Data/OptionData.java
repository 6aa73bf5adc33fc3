/*
 * Holds one selectable option: a numeric code, a name, a layer, and selected and all-item flags. A
 * layer of -1 means getLayer works it out from the code's trailing zeros and stores it.
 * isSameParent and toString both call getLayer, so either one may set the field.
 */
package dorvovia.app1111.Data;

public class OptionData {

    private Long code;
    private String name;
    private Integer layer;
    private boolean isSelected = false;
    private boolean isAllItem = false;

    public OptionData() {
        this(0L, "");
    }

    public OptionData(int code, String name) {
        this((long) code, name);
    }

    public OptionData(Long code, String name) {
        this(code, name, -1);
    }

    public OptionData(Long code, String name, Integer layer) {
        this.code = code;
        this.name = name;
        this.layer = layer;
    }

    public Long getCode() {
        return code;
    }

    /**
     * The layer is derived only once and then kept. 120000 is divisible by 10000, so it gets layer
     * 1; 120100 gets 2; 120101 gets 3. The default code 0 gets layer 1.
     */
    public Integer getLayer() {

        if(layer == -1) {

            if(getCode() % 10000 == 0) {
                layer = 1;
            }
            else if(getCode() % 100 == 0) {
                layer = 2;
            }
            else {
                layer = 3;
            }
        }

        return layer;
    }

    public String getName() {
        return name;
    }

    public boolean isAllItem() {
        return isAllItem;
    }

    /**
     * Layer-1 options compare codes divided by 10000, and all others divide by 100. For example,
     * 120100 and 120105 both give 1201, so they match.
     */
    public boolean isSameParent(OptionData item) {

        if(getLayer() == 1) {
            return (getCode() / 10000) == (item.getCode() / 10000);
        }

        return (getCode() / 100) == (item.getCode() / 100);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAllItem(boolean allItem) {
        isAllItem = allItem;
    }

    public void setCode(Long code) {
        this.code = code;
    }

    public void setLayer(Integer layer) {
        this.layer = layer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "{" + getLayer() + "," + getCode() + "," + getName() + "," + isSelected() + "}";
    }

}
