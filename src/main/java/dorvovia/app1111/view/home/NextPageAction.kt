/*
 * Adapts the fragment's next-page loading to a plain no-argument function.
 */
package dorvovia.app1111.view.home

internal class NextPageAction(private val receiver: PartTimeHomeFragment) : () -> Unit {
    override fun invoke() {
        receiver.getNextPage()
    }
}
