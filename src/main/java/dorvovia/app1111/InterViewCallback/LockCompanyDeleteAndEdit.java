/*
 * Edit and delete callbacks, each given a list position and a company ID.
 */
package dorvovia.app1111.InterViewCallback;

public interface LockCompanyDeleteAndEdit {
    public void OnEdit(int position, String companyID);
    public void OnDelete(int position, String companyID);
}
