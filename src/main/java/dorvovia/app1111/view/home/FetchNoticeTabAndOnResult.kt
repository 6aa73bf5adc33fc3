/*
 * Loads the notice tab list and passes a non-null result to onResult. A null result is dropped.
 */
package dorvovia.app1111.view.home

suspend fun HomeBaseFragment.fetchNoticeTabAndOnResult() {
    getNoticeTabListByPage()?.let {
        onResult(it)
    }
}
