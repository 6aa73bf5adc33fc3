package dorvovia.app1111.view.CustomView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import kotlin.jvm.JvmOverloads

/**
 * A company's logo: the image at its URL, or, while there is none, the first characters of the
 * company's name in its place.
 */
class LogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val textView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(imageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        imageView.visibility = View.GONE
    }

    /** The name shown in place of the logo. */
    var text: CharSequence?
        get() = textView.text
        set(value) = setText(value?.toString(), 1)

    /** Shows the first [count] characters of [name] until a logo image is set. */
    fun setText(name: String?, count: Int) {
        textView.text = name.orEmpty().take(count)
    }

    /** Loads the logo at [url]; an empty URL keeps the name's characters (the first [count]) shown. */
    fun setImage(url: String?, count: Int) {
        if (url.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            textView.visibility = View.VISIBLE
            return
        }
        imageView.visibility = View.VISIBLE
        textView.visibility = View.GONE
        Glide.with(context).load(url).into(imageView)
    }

    fun setContent(name: String?, url: String?) {
        setText(name, 1)
        setImage(url, 1)
    }
}
