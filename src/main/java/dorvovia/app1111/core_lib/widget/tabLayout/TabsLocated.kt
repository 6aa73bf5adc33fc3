/*
 * Tab placement keyed by integer code; unknown codes resolve to LEFT.
 */
package dorvovia.app1111.core_lib.widget.tabLayout

enum class TabsLocated (val code: Int) {
    LEFT(0),
    CENTER(1);

    companion object {
        fun find(code: Int) = TabsLocated.entries.find { it.code == code } ?: LEFT
    }
}
