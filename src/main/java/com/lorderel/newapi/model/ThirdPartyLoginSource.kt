/*
 * Describes a third-party login identity, where each subclass pairs the account id with its own
 * fixed Site value.
 */
package com.lorderel.newapi.model

import com.lorderel.newapi.element.Site

sealed class ThirdPartyLoginSource(val id: String, val site: Site) {
    class Facebook(id: String) : ThirdPartyLoginSource(id, Site.FACEBOOK)
    class Google(id: String) : ThirdPartyLoginSource(id, Site.GOOGLE)
    class Line(id: String) : ThirdPartyLoginSource(id, Site.LINE)
}
