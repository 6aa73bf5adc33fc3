/*
 * Single callback receiving an int position.
 */
package dorvovia.app1111.InterViewCallback;

public interface MatchReplaceCallback {
    public void callback(int position);
}
