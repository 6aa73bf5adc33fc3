/*
 * Two-value orientation enum with no fields or behavior of its own.
 */
package dorvovia.app1111.core_lib.enumeration

enum class Direction {
    HORIZONTAL,
    VERTICAL
}
