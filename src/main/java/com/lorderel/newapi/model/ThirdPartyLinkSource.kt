/*
 * Names the third-party account, by its id, that is being linked to a user.
 */
package com.lorderel.newapi.model

sealed class ThirdPartyLinkSource(val id: String) {
    class Facebook(id: String) : ThirdPartyLinkSource(id)
    class Google(id: String) : ThirdPartyLinkSource(id)
    class Line(id: String) : ThirdPartyLinkSource(id)
}
