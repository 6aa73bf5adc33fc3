/*
 * Callback pair for one item event and one delete event, both without arguments.
 */
package dorvovia.app1111.InterViewCallback;

public interface AutobiograplyEnItemListener {
    void AutobiograplyEnItemListener();
    void AutobiograplyEnDeleteListener();//自傳刪除
}
