/*
 * Item click callback carrying a boolean named IsFirst.
 */
package dorvovia.app1111.InterViewCallback;

public interface OnImItemClickCallback {
    void OnImItemClickCallback(boolean IsFirst);
}
