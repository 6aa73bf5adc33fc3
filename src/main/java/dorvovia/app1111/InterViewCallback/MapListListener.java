/*
 * Single no-argument callback, onMapListListener, for the implementer to define.
 */
package dorvovia.app1111.InterViewCallback;

public interface MapListListener {
    public void onMapListListener();
}
