/*
 * Callback pair for one item event and one delete event, both without arguments.
 */
package dorvovia.app1111.InterViewCallback;

public interface AutobiograplyItemListener {
    void AutobiograplyItemListener();
    void AutobiograplyDeleteListener();//自傳刪除
}
