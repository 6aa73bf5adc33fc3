/*
 * Defines a sealed set of five singleton selection states, so a `when` over them needs no else
 * branch.
 */
package dorvovia.app1111.core_lib.widget.timePicker.calendarPicker

sealed interface SelectionState {
    data object None : SelectionState
    data object Start : SelectionState
    data object End : SelectionState
    data object InRange : SelectionState
    data object StartAndEnd : SelectionState
}
