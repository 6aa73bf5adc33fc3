/*
 * A callback interface that passes a list of integer numbers to EditSpecial.
 */
package dorvovia.app1111.InterViewCallback

import java.util.ArrayList

interface EditSpecialCallback {
    fun EditSpecial(nos: ArrayList<Int>)
}
