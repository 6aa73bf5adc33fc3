/*
 * Holds one mutable int, tranNum, read and written through its getter and setter.
 */
package dorvovia.app1111.view.QuicklySearch;

public class MapButtonData {
    private int tranNum;

    public int getTranNum() {
        return tranNum;
    }

    public void setTranNum(int tranNum) {
        this.tranNum = tranNum;
    }
}
