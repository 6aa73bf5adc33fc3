/*
 * Two actions with string identifiers: exclude by key, and hide a company name with its key.
 */
package dorvovia.app1111.view.Search.SearchList.view;

public interface MenuBottomSheetIDListener {
    void onExcludeIndustry(String key);

    void onHideCompany(String companyName, String key);
}
