/*
 * Single callback named like the interface, taking one int, Pass.
 */
package dorvovia.app1111.InterViewCallback;

public interface HotKeyListener {

    public void HotKeyListener(int Pass);
}
