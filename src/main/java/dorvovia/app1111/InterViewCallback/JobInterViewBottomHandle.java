/*
 * Reports a bottom item click, identified by a type string.
 */
package dorvovia.app1111.InterViewCallback;

public interface JobInterViewBottomHandle {
        public void OnBottomItemClick(String type);
}
