/*
 * Two callbacks, each pairing an int flag or type with a string.
 */
package dorvovia.app1111.InterViewCallback;

public interface ItemLstener {
    public void ItemListener(int type,String data);
    public void ItemDelivery(int isTrue,String data);
}
