/*
 * Returns a keyword result string through its single callback.
 */
package dorvovia.app1111.InterViewCallback;

public interface KeyWordListener {
    public void KeyWordListener(String Result);
}
