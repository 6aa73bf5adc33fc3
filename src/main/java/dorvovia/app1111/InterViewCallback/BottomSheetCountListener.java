/*
 * Single callback taking an added flag plus two ints, isCheck and total.
 */
package dorvovia.app1111.InterViewCallback;

public interface BottomSheetCountListener {
    void BottomSheetCountListener(boolean addItem,int isCheck,int total);
}
