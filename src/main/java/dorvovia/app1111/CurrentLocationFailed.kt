/*
 * Runs the optional failure callback, and does nothing when it is null.
 */
package dorvovia.app1111

suspend fun currentLocationFailed(onFailed: (() -> Unit)?) {
    onFailed?.invoke()
}
