/*
 * Receives a row moved from one list position to another.
 */
package dorvovia.app1111.view.home.homeNotice

interface ItemTouchHelperContract {
    fun onRowMoved(fromPosition: Int, toPosition: Int)
}
