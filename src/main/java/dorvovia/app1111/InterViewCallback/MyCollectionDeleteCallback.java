/*
 * Separate delete callbacks for job and company collections, each identified by position.
 */
package dorvovia.app1111.InterViewCallback;

public interface MyCollectionDeleteCallback {
    public void JobCollectionDelete(int position);
    public void CompanyCollectionDelete(int position);
}
