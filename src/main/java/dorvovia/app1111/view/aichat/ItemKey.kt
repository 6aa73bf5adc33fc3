/*
 * Builds a list key by passing the index and its message to key.
 */
package dorvovia.app1111.view.aichat

internal class ItemKey(
    private val key: (Int, AIChatMessage) -> Any,
    val items: List<AIChatMessage>
) : (Int) -> Any {
    override fun invoke(p1: Int): Any = key(
        p1,
        items[p1]
    )

}
