/*
 * Four callbacks, each given only an item position, covering resume, edit, mail and review
 * actions.
 */
package dorvovia.app1111.InterViewCallback;

public interface DeliveryItemPositionCallback {
    void resumePositionCallback(int position);
    void editResumeCallback(int position);
    void mailPositionCallback(int position);
    void reviewResumeCallback(int position);
}
