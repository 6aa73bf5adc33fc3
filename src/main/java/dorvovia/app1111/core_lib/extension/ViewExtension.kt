/*
 * Extension helpers for Android views and contexts. They cover syncing a ViewGroup's children with
 * a list, scrolling a horizontal scroller to a child, lifecycle-bound throttled clicks built on a
 * Flow of click events, and theme lookups. They also cap a RecyclerView's height to a row count
 * and let a list inside a bottom sheet scroll before the sheet drags. Only throttleClicks depends
 * on another helper here, clicks(), and it needs the view attached to a lifecycle owner. The theme
 * helpers log and record failures to Crashlytics, then fall back instead of throwing.
 */
package dorvovia.app1111.core_lib.extension

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Reuses children by index, rebinding each, then appends factory-made views or drops trailing ones
 * so the child count equals items.size. Example: 5 children and 3 items rebind indices 0 to 2 and
 * remove 2 views starting at index 3.
 */
inline fun <T, V : View> ViewGroup.applyChildren(
    items: List<T>,
    crossinline viewFactory: (Context) -> V,
    crossinline viewBinder: V.(T, Int) -> Unit
){
    val newSize = items.size
    val currentSize = childCount
    val minSize = Math.min(currentSize, newSize)
    for (i in (0 until minSize)) {
        // Every existing child is treated as a V, so the group should hold only views made by the
        // same factory.
        val existingView = getChildAt(i) as V
        viewBinder(existingView, items[i], i)
    }
    if (newSize > currentSize) {
        for (i in currentSize until newSize) {
            val newView = viewFactory(context)
            // Binding happens before addView, so the binder sees a view that is not yet attached.
            viewBinder(newView, items[i], i)
            addView(newView)
        }
    } else if (newSize < currentSize) {
        val count = currentSize - newSize
        removeViews(newSize, count)
    }
}

/**
 * Aligns the child's leading edge with the scroller's inner start edge, shifted by extraOffset.
 * Example in LTR: child left 300, paddingStart 16 and offset 0 give 284; with 1000px content in a
 * 400px viewport, the limit is 600, so 284 is used.
 */
fun HorizontalScrollView.scrollChildToStart(
    child: View,
    animate: Boolean = true,
    extraOffset: Int = 0
) {
    val scrollView = this
    if (child.parent == null) return // child not attached

    // Calculate the position of the child relative to ScrollView's coordinate space
    val childRect = Rect()
    child.getDrawingRect(childRect)
    // Walks up the parent chain so the rect is expressed in the scroller's content coordinates,
    // the same space scrollTo uses.
    scrollView.offsetDescendantRectToMyCoords(child, childRect)

    // Check for RTL
    val isRtl = scrollView.layoutDirection == View.LAYOUT_DIRECTION_RTL

    // Get total width of scrollable content
    val contentView = scrollView.getChildAt(0) ?: return
    val scrollMax = contentView.width - scrollView.width

    val scrollTarget = if (!isRtl) {
        // LTR: scroll left to child's left
        childRect.left - scrollView.paddingStart - extraOffset
    } else {
        // RTL: scroll right to child's right
        childRect.right - scrollView.width + scrollView.paddingEnd + extraOffset
    }

    // coerceAtLeast(0) covers content narrower than the viewport, where scrollMax is negative and
    // coerceIn would throw for an empty range.
    val finalScrollX = scrollTarget.coerceIn(0, scrollMax.coerceAtLeast(0))

    if (animate) {
        scrollView.smoothScrollTo(finalScrollX, 0)
    } else {
        scrollView.scrollTo(finalScrollX, 0)

    }
}

/**
 * The view must already have a view-tree lifecycle owner; collection then ends when that owner's
 * scope is cancelled.
 */
fun View.throttleClicks(
    duration: Long = 2000L,
    onEach: () -> Unit = {},
) {
    val view = this

    // Without an owner, only a non-fatal is recorded and no click handling is installed.
    view.findViewTreeLifecycleOwner()?.lifecycleScope ?: run {
        FirebaseCrashlytics.getInstance()
            .recordException(IllegalStateException("No lifecycleScope found, maybe not attached to window."))
    }

    view.findViewTreeLifecycleOwner()?.lifecycleScope?.let {
        view
            .clicks()
            .throttleFirst(duration)
            .onEach {
                onEach()
            }.launchIn(it)
    }
}

/**
 * Takes over the view's single click listener, so a later collector or setOnClickListener call
 * replaces this one; awaitClose clears it when collection stops.
 */
fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener {
        // trySend never suspends; a click that cannot be buffered is dropped.
        trySend(Unit)
    }
    awaitClose { setOnClickListener(null) }
}

fun Context.getActionBarSize(): Int {
    val typedValue = TypedValue()
    // Passing true resolves references, so data holds the final complex dimension, converted to
    // pixels with the display metrics.
    return if (theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
        // Convert the dimension to pixels
        TypedValue.complexToDimensionPixelSize(typedValue.data, resources.displayMetrics)
    } else {
        0 // Return 0 if the action bar size is not found
    }
}

fun RecyclerView.limitMaxVisibleItems(
        itemMaxCount: Int
) {
        // Posting defers the work until after layout, when row 0 has a view holder and a measured
        // height.
        post {
                val adapter = adapter ?: return@post
                val itemCount = adapter.itemCount
                if(itemCount > 0){
                        val view =  findViewHolderForAdapterPosition(0)?.itemView ?: return@post
                        val height = view.measuredHeight
                        val layoutParams = layoutParams
                        // Assumes all rows match row 0's height. Example: 10 items, a cap of 4 and
                        // 120px rows give 480px; an empty adapter leaves the height unchanged.
                        layoutParams.height = Math.min(itemCount, itemMaxCount).times(height)
                        setLayoutParams(layoutParams)
                        requestLayout()
                }
        }
}

fun RecyclerView.resolveBottomSheetDialogScrollConflict(
        behavior: BottomSheetBehavior<View>
) {

        val touchListener = object : RecyclerView.OnItemTouchListener {
                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        when (e.action) {
                                MotionEvent.ACTION_DOWN -> {
                                        // On touch down, the sheet may drag only if the list
                                        // cannot scroll in either direction; otherwise the gesture
                                        // scrolls the list.
                                        behavior.isDraggable = !rv.canScrollVertically(-1) && !rv.canScrollVertically(1)
                                }
                                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                                        behavior.isDraggable = true
                                }
                        }
                        // Returning false never intercepts, so the list still receives every
                        // event.
                        return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        }

        addOnItemTouchListener(touchListener)
}

/**
 * Precedence: an explicit android:theme wraps the context; a nonzero themeOverlayType keeps it
 * unchanged; otherwise the AppMode overlay applies. Any failure returns the original context.
 */
fun Context.resolveContextFromAndroidTheme(
    attrs: AttributeSet?
): Context {
    val context = this
    try {
        // 1. Check for android:theme override
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                intArrayOf(android.R.attr.theme)
            )
            val themeResId = try {
                typedArray.getResourceId(0, 0)
            } finally {
                typedArray.recycle()
            }

            if (themeResId != 0) {
                return ContextThemeWrapper(context, themeResId)
            }
        }

        // 2. Check for themeOverlayType attr
        val typedArray = context.obtainStyledAttributes(
            attrs,
            intArrayOf(dorvovia.app1111.core_lib.R.attr.themeOverlayType)
        )
        val themePos = try {
            typedArray.getInt(0, 0)
        } finally {
            typedArray.recycle()
        }

        if (themePos != 0) {
            return context
        }

        // 3. Fallback: Theme based on current AppMode
        val appMode = AppMode.fromCode(PreferenceHelper.getAppMode())
        val themeResId = when (appMode) {
            AppMode.PART_TIME -> dorvovia.app1111.core_lib.R.style.ThemeOverlay_Job1111_PartTime
            AppMode.FAST_ON_JOB -> dorvovia.app1111.core_lib.R.style.ThemeOverlay_Job1111_InstantJob
            else -> dorvovia.app1111.core_lib.R.style.ThemeOverlay_Job1111_FullTime
        }
        return ContextThemeWrapper(context, themeResId)

    } catch (e: Throwable) {
        Timber.e(e, "resolveContextFromAndroidTheme: ${e.message}")
        Firebase.crashlytics.recordException(e)
        return context
    }
}

@ColorInt
fun Context.themeColor(@AttrRes attrRes: Int): Int {
    // The early returns leave the function directly, so only thrown errors reach the catch, which
    // yields 0, a fully transparent color.
    return try {
        val typedValue = TypedValue()

        // Try to resolve the attribute directly (works if it's defined in the theme)
        val found = theme.resolveAttribute(attrRes, typedValue, true)

        if (!found) {
            throw IllegalStateException("Attr not found: $attrRes")
        }

        // If it's a resource ID, resolve the color from it
        val resId = typedValue.resourceId
        // A nonzero resourceId means the attribute pointed at a color resource, which is loaded
        // from resources rather than from typedValue.data.
        if (resId != 0) {
            return ContextCompat.getColor(this, resId)
        }

        // If it's a direct color value
        if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            return typedValue.data
        }

        throw IllegalStateException("Attr is not a color: $attrRes")
    } catch (e: Throwable) {
        Timber.e(e, "themeColor: ${e.message}")
        Firebase.crashlytics.recordException(e)
        0
    }
}
