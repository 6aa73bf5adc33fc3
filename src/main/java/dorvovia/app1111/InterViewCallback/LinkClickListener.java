/*
 * Link click hook that takes the URL and returns a boolean to its caller.
 */
package dorvovia.app1111.InterViewCallback;

public interface LinkClickListener {
    boolean onLinkClick(String url);
}
