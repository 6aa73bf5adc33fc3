/*
 * Groups a search tab's type, title and fragment into one value.
 */
package dorvovia.app1111.view.Search.Data

import androidx.fragment.app.Fragment
import dorvovia.app1111.Type.SearchTabType

data class SearchTabData(
    val type: SearchTabType,
    val title: String,
    val fragment: Fragment
)
