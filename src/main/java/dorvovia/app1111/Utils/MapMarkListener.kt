/*
 * A contract with a single no-argument callback, onMapMarkClick.
 */
package dorvovia.app1111.Utils

public interface MapMarkListener {
    public fun onMapMarkClick();
}
