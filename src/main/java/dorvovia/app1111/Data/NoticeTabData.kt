/*
 * Pairs a notice tab type and title with a lambda that builds its fragment.
 */
package dorvovia.app1111.Data

import androidx.fragment.app.Fragment
import dorvovia.app1111.Type.NoticeTabType

data class NoticeTabData(
    val type: NoticeTabType,
    val title: String,
    val initFragment: () -> Fragment,
)
