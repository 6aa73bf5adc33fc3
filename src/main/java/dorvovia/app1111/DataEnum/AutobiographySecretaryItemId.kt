/*
 * Wraps a string id; the companion constants hold the two known item id strings.
 */
package dorvovia.app1111.DataEnum

class AutobiographySecretaryItemId(val value: String) {
    companion object {
        const val STYLE_TEMPLATE = "style_template" // STYLE_TEMPLATE(句式風格)
        const val AI_CUSTOMIZATION = "ai_customization" // AI_CUSTOMIZATION(協助撰寫)
    }
}
