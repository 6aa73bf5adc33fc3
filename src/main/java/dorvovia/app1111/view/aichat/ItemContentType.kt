/*
 * Indexes the item list, then always returns a null content type.
 */
package dorvovia.app1111.view.aichat

internal class ItemContentType(val items: List<AIChatMessage>) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
