/*
 * Holds a name with two mutable integer scores that are shown side by side.
 */
package dorvovia.app1111.view.CStar.Data

class Point (var name: String, var myPoint: Int, var otherPoint: Int)
