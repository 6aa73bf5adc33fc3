/*
 * Callback that pairs a position-and-string notification with loadCallback, a signal that takes no
 * arguments.
 */
package dorvovia.app1111.InterViewCallback;

public interface SpeechCallback {
    void speechCallback(int position, String date);

    void loadCallback();

}
