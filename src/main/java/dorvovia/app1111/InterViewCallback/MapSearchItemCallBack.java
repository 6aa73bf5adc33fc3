/*
 * Reports a map search's total item count as an int.
 */
package dorvovia.app1111.InterViewCallback;

public interface MapSearchItemCallBack {
    public void SearchItemCallback(int totalNumber);
}
