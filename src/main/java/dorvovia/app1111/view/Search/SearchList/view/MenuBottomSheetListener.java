/*
 * The same two actions, exclude industry and hide company, without any arguments.
 */
package dorvovia.app1111.view.Search.SearchList.view;

public interface MenuBottomSheetListener {
    void onExcludeIndustry();

    void onHideCompany();

}
