/*
 * Loads a font from assets and writes it by reflection into Typeface's static default fields, so
 * code that reads those defaults gets the replacement.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.graphics.Typeface

object FontsOverrideUtil {

    private enum class DefaultFont(val value: String) {
        DEFAULT("DEFAULT"),
        DEFAULT_BOLD("DEFAULT_BOLD"),
        MONOSPACE("MONOSPACE"),
        SERIF("SERIF"),
        SANS_SERIF("SANS_SERIF")
    }

    //font file from assets
    private const val REPLACE_FONT = "notosans_regular.ttf"

    /**
     * fontName must match a declared field of Typeface. A missing field or a denied write is
     * silently ignored, and that default stays unchanged.
     */
    private fun replaceFont(fontName: String, typeface: Typeface) {
        try {
            val field = Typeface::class.java.getDeclaredField(fontName)
            field.isAccessible = true
            field.set(null, typeface)
        } catch (ignored: Exception) {

        }
    }

    fun init(context: Context) {
        // A failure to load the asset is not caught here and reaches the caller.
        val replaceTypeface = Typeface.createFromAsset(context.assets, REPLACE_FONT)

        DefaultFont.values().forEach {
            replaceFont(it.value, replaceTypeface)
        }
    }
}
