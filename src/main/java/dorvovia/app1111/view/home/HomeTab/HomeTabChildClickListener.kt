/*
 * Callbacks a home tab child view uses to report a "more" tap, a workplace info tap or a news item
 * tap.
 */
package dorvovia.app1111.view.home.HomeTab

import com.lorderel.api.data.JobData.ContentItemNew
import com.lorderel.api.data.JobData.InfoNewsPushData

interface HomeTabChildClickListener {

    fun onHomeMoreClick()

    fun onWorkplaceInfoClick(contentItem: ContentItemNew)

    fun onInfoNewsClick(pushData : InfoNewsPushData)
}
