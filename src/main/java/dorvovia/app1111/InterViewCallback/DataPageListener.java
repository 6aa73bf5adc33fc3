/*
 * Paging hook that receives the current total item count when more should load.
 */
package dorvovia.app1111.InterViewCallback;

public interface DataPageListener {
    public void LoadMorePage(int totalItemsCount);
}
