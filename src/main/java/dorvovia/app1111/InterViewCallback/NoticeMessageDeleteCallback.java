/*
 * Delete by position, an all-checkbox toggle, and a load-more request.
 */
package dorvovia.app1111.InterViewCallback;

public interface NoticeMessageDeleteCallback {
    public void deleteCallback(int position);
    public void AllCheckBox(boolean on);
    public void LoadingMore();
}
