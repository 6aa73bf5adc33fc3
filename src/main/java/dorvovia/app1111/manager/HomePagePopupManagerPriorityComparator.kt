/*
 * Orders popups by their priority values in ascending natural order, and equal priorities compare
 * as zero.
 */
package dorvovia.app1111.manager

class HomePagePopupManagerPriorityComparator : Comparator<HomePagePopupManager.PopupType> {

    override fun compare(a: HomePagePopupManager.PopupType, b: HomePagePopupManager.PopupType): Int {
        return compareValues(a.priority, b.priority)
    }
}
