/*
 * Wraps a TestOption and forwards its id, title and subtitle; Basic holds only the option, while
 * Switch also carries a checked state.
 */
package dorvovia.app1111.view.testPage

sealed class TestOptionItem {
    abstract val option: TestOption

    val id: Int get() = option.id
    val title: String get() = option.title
    val subtitle: String get() = option.subtitle

    data class Basic(override val option: TestOption) : TestOptionItem()

    data class Switch(
        override val option: TestOption,
        val isChecked: Boolean
    ) : TestOptionItem()
}
