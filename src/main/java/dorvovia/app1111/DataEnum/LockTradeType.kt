/*
 * Blocked trade categories, each holding a trade label. findContains returns the first entry in
 * declaration order whose label occurs in the title, or null.
 */
package dorvovia.app1111.DataEnum

/**
 * Type of the lock of the trade.
 */
enum class LockTradeType(private var trade: String) {
    BLOCKADE_SOLD("直銷產業"),
    BLOCKADE_INSURANCE("保險產業"),
    BLOCKADE_FUNERAL("殯葬產業"),
    BLOCKADE_PERSON("人力派遣產業"),
    BLOCKADE_HOUSE("房仲產業");

    companion object {
        fun findContains(title: String): LockTradeType? {
            return values().find { title.contains(it.trade) }
        }

    }
}
