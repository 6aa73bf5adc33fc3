/*
 * Detail-page callbacks that take an ID, a mail string, a URL, or an int index.
 */
package dorvovia.app1111.InterViewCallback;

public interface DetailConentCallback {
    void DetailConentCallback(String ID);
    void DetailContentMailCallback(String mail);
    void SalaryWebView(String url);
    void ShowSameList(int i);
}
