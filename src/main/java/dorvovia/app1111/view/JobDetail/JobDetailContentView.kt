/*
 * A compound row with an optional icon, a title, a content text and an optional sub-content line,
 * inflated from view_job_detail_content_item into itself. Initial values come from the
 * JobDetailContentView styleable attributes. They are applied through the same setters that
 * callers use at runtime, so XML and code follow the same visibility and margin rules. The title,
 * content and subContent properties wrap the text views and carry explicit JVM setter names to
 * avoid clashing with the setter methods.
 */
package dorvovia.app1111.view.JobDetail

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils

class JobDetailContentView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val imageView: ImageView
    private val titleView: TextView
    val contentView: TextView
    private val subContentView: TextView


    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_job_detail_content_item, this, true)
        // The double-bang makes construction throw if the inflated layout lacks any of these four
        // ids.
        imageView = view.findViewById<ImageView>(R.id.image)!!
        titleView = view.findViewById<TextView>(R.id.title)!!
        contentView = view.findViewById<TextView>(R.id.content)!!
        subContentView = view.findViewById<TextView>(R.id.sub_content)!!

        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.JobDetailContentView, 0, 0)
        try {
            val image = array.getResourceId(R.styleable.JobDetailContentView_image, 0)
            val title = array.getString(R.styleable.JobDetailContentView_title) ?: ""
            val content = array.getString(R.styleable.JobDetailContentView_content) ?: ""
            val contentColor = array.getColorStateList(R.styleable.JobDetailContentView_contentColor)
            // No empty-string default here, so an absent subContent attribute hides the
            // sub-content line.
            val subContent = array.getString(R.styleable.JobDetailContentView_subContent)
            val imageGone = array.getBoolean(R.styleable.JobDetailContentView_imageGone, false)

            setImage(image)
            setTitle(title)
            setContent(content)
            // The content colour is changed only when the attribute is given, keeping the layout's
            // own colour otherwise.
            contentColor?.let { contentView.setTextColor(it) }
            setSubContent(subContent)
            setImageGone(imageGone)
        } finally {
            // Recycling in finally returns the TypedArray even if one of the setters throws.
            array.recycle()
        }
    }


    fun setImage( @DrawableRes resId: Int ){
        imageView.setImageResource(resId)
    }

    fun setTitle(title : String) {
        titleView.text = title
    }

    fun setTitleColor(@ColorInt color: Int) {
        titleView.setTextColor(color)
    }

    /** The title, content and sub-content texts as properties (the setters below do the same). */
    var title: CharSequence
        get() = titleView.text
        /**
         * Unlike setTitle(String), this setter accepts any CharSequence, such as styled text.
         */
        @JvmName("assignTitle") set(value) { titleView.text = value }

    var content: CharSequence
        get() = contentView.text
        /**
         * The JvmName is required because the default setter name would have the same JVM
         * signature as setContent(CharSequence).
         */
        @JvmName("assignContent") set(value) = setContent(value)

    var subContent: CharSequence?
        get() = subContentView.text
        @JvmName("assignSubContent") set(value) = setSubContent(value)

    fun setContent(content: CharSequence) {
        contentView.text = content
    }

    fun setContentColor(@ColorInt color: Int) {
        contentView.setTextColor(color)
    }

    fun setContentUnderLineVisible(visible: Boolean) {
        if (visible) {
            // Assigning flags replaces every existing paint flag with underline alone, so
            // anti-alias is switched back on explicitly.
            contentView.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            contentView.paint.isAntiAlias = true
        } else {
            // Disabling clears only the underline bit but also turns anti-alias off.
            contentView.paintFlags = contentView.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            contentView.paint.isAntiAlias = false
        }
    }

    fun setSubContent(subContent : CharSequence?) {
        // Only null hides the line; an empty string keeps it visible but blank.
        if (subContent == null) {
            subContentView.visibility = View.GONE
        } else {
            subContentView.visibility = View.VISIBLE
            subContentView.text = subContent
        }
    }

    fun setOnContentViewClickListener(listener: OnClickListener?) {
        contentView.setOnClickListener(listener)
    }

    fun setImageGone(imageGone: Boolean) {
        if (imageGone) {
            imageView.visibility = View.GONE
            // Hiding the icon drops the title's start margin to 0 so the title starts at the edge;
            // showing it restores 8dp via Utils.getdp.
            val params : ConstraintLayout.LayoutParams = titleView.layoutParams as LayoutParams
            params.marginStart = 0
        }else {
            imageView.visibility = View.VISIBLE
            val params : ConstraintLayout.LayoutParams = titleView.layoutParams as LayoutParams
            params.marginStart = Utils.getdp(context, 8f)
        }
    }

    /**
     * Passing null removes any tint.
     */
    fun setImageTintList(tint: ColorStateList?) {
        ImageViewCompat.setImageTintList(imageView, tint)
    }

}
