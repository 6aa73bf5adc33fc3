/*
 * Callback with two methods, each giving the implementer only an int position.
 */
package dorvovia.app1111.InterViewCallback;

//最近搜尋
public interface SearchRecordCallback {
    void SearchRecordCallback(int pos);

    void SearchRecordDeleteCallback(int pos);
}
