/*
 * Wraps a plain Kotlin function as a LiveData Observer, passing each changed value to it; two
 * adapters count as equal when they wrap the same function.
 */
package dorvovia.app1111.view.newResume

import androidx.lifecycle.Observer

private class ObserverFunctionAdapter<T> (
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is ObserverFunctionAdapter<*> && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
