/*
 * Single callback, moreEdit, given one int.
 */
package dorvovia.app1111.InterViewCallback;

public interface OnMyJobCollection {

    void moreEdit(int i);
}
