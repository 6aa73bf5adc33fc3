@file:JvmName("TutorialSectionKt")

package dorvovia.app1111.Data

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * An extension function on a CustomButtonConfig to create a View instance.
 * It applies the layout parameters and other properties defined in the data class.
 *
 * @param context The context needed to create the view.
 * @return A configured View instance.
 */
fun CustomButtonConfig.createView(context: Context): View {
    // The image resource ID doubles as the view ID, so two buttons sharing an image in one parent
    // get the same ID.
    val myView = ImageView(context).apply {
        id = imageResId
        setImageResource(imageResId)
        // A null width or height falls back to WRAP_CONTENT; these params only take effect inside
        // a FrameLayout parent.
        layoutParams = FrameLayout.LayoutParams(
            this@createView.width ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            this@createView.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Start and end margins follow layout direction, while top and bottom are absolute.
            this.gravity = this@createView.gravity
            this.marginStart = this@createView.marginStart
            this.topMargin = this@createView.topMargin
            this.marginEnd = this@createView.marginEnd
            this.bottomMargin = this@createView.bottomMargin
        }
    }
    return myView
}
