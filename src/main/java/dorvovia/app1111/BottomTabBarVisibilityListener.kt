/*
 * Function object that forwards each bottom tab bar visibility change to the shared view model.
 */
package dorvovia.app1111

class BottomTabBarVisibilityListener(private val viewModel: SharedViewModel) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        viewModel.updateBottomTabBarVisible(visible)
    }
}
