package dorvovia.app1111.core_lib.utils

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import com.android.designsystem.extension.getDP
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * [ResourceMethod] — 動態資源（Drawable/ColorStateList）工具集合
 *
 * 負責生成各種幾何圖形（實心、空心、圓角、分隔線）與具備多重狀態（Enabled/Pressed/Selected/Checked）的
 * ColorStateList 與背景 Drawable，減少重複定義 XML。
 *
 * 主要能力：
 * - solid/hollow/rounded/divider drawable 生成（`create*Drawable()`）
 * - 多狀態顏色產生（`generate*ColorStateList()`）
 * - 浮動陰影處理（`applyFloatingShadow()`）
 * - 有狀態圓角背景（`generateStatefulRoundedBackground()`）
 *
 */
object ResourceMethod {

    // ──────────────────────────────────────────────
    // 檢查狀態 / 選取態
    // ──────────────────────────────────────────────

    /**
     * 建立 Checked/Unchecked 的 ColorStateList。
     *
     * 使用情境：
     * - Switch、CheckBox
     * - FilterChip / InputChip
     *
     * 預設狀態：
     * - checked: [checkedColor]
     * - unchecked: [uncheckedColor]
     */
    fun generateCheckedColorStateList(
        @ColorInt checkedColor: Int,
        @ColorInt uncheckedColor: Int
    ): ColorStateList {
        // ColorStateList takes the first state set that matches, so checked must come before its
        // negation; with only these two sets every state resolves to one of the two colors.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            checkedColor,
            uncheckedColor
        )
        return ColorStateList(states, colors)
    }

    // ──────────────────────────────────────────────
    // Drawable 背景與陰影
    // ──────────────────────────────────────────────

    /**
     * 建立純色矩形 Drawable。
     *
     * 常用在分隔線、背景色塊。
     */
    @JvmOverloads
    fun createSpaceDrawable(
        @ColorInt color: Int,
        width: Int,
        height: Int,
        radius: Float = 0f,
    ): Drawable = GradientDrawable().apply {
        // GradientDrawable reports the size from setSize as its intrinsic width and height in px,
        // so a View with wrap_content, or a divider slot, gets exactly width by height.
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        cornerRadius = radius
        setSize(width, height)
    }

    /**
     * 為 View 套用 Elevation 陰影與圓角背景。
     *
     * 效果：
     * - 使用 MaterialShapeDrawable 繪製圓角
     * - 使用 elevation shadow
     *
     * 使用情境：
     * - Floating Action Button
     * - 自訂浮動卡片
     */
    fun View.applyFloatingShadow(
        shadowColor: Int,
        backgroundColor: Int,
        cornerRadius: Float,
        elevation: Float
    ) {
        val shapeModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(cornerRadius)
            .build()

        val background = MaterialShapeDrawable(shapeModel).apply {
            fillColor = ColorStateList.valueOf(backgroundColor)
            setShadowColor(shadowColor)
            // SHADOW_COMPAT_MODE_ALWAYS makes the drawable paint its own shadow on every API level
            // instead of relying on the platform elevation shadow, so shadowColor takes effect
            // everywhere.
            setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS)
            this.elevation = elevation // 控制陰影影響力
        }

        this.background = background
        // The shadow is drawn outside the shape bounds; clipping to the outline would cut it off.
        this.clipToOutline = false

        // 關閉父層 ViewGroup 的裁切，讓陰影可以完整顯示
        (this.parent as? ViewGroup)?.apply {
            // Only the direct parent is changed; a shadow that reaches past the grandparent's
            // bounds can still be clipped there.
            clipChildren = false
            clipToPadding = false
        }
    }

    // ──────────────────────────────────────────────
    // Drawable — 分隔線 / 空心圓 / 通用圓角區塊
    // ──────────────────────────────────────────────

    /**
     * 建立分隔線用的純色圓角 Drawable。
     *
     * @param color 著色顏色（`@ColorInt`）
     * @param radius 圓角半徑（預設為 `0f`）
     */
    fun createDividerDrawable(@ColorInt color: Int, radius: Float = 0f): Drawable {
        val colorList = ColorStateList.valueOf(color)
        // A single-color list means every state draws the same color; no stroke or ripple is
        // added.
        return generateStatefulRoundedBackground(
            fillColors = colorList,
            radius = radius
        )
    }

    /**
     * 建立空心圓形 Drawable。
     *
     * @param strokeColor 邊框顏色（`@ColorInt`）
     * @param strokeWidth 邊框線寬（px）
     *
     * 參考：`generateStatefulRoundedBackground()`。
     */
    fun createHollowCircleDrawable(
        strokeWidth: Float = 1f.getDP(),
        @ColorInt strokeColor: Int
    ): Drawable {
        val transparentColor = ColorStateList.valueOf(Color.TRANSPARENT)
        val strokeColorList = ColorStateList.valueOf(strokeColor)
        // A 360dp corner radius is larger than half of any normal size, and MaterialShapeDrawable
        // caps corners at half the shorter side, so the shape renders as a circle or pill.
        return generateStatefulRoundedBackground(
            fillColors = transparentColor,
            radius = 360f.getDP(), // 當作圓......吧
            stroke = strokeWidth,
            strokeColors = strokeColorList
        )
    }

    // ──────────────────────────────────────────────
    // Drawable — 矩形 / 圓形
    // ──────────────────────────────────────────────

    /**
     * 建立通用圓角矩形 Drawable。
     *
     * @param color 著色顏色（`@ColorInt`）
     * @param radius 圓角半徑（預設為 4dp）
     */
    fun createRoundedRectangleDrawable(@ColorInt color: Int, radius: Float = 4f.getDP()): Drawable {
        val colorList = ColorStateList.valueOf(color)
        return generateStatefulRoundedBackground(
            fillColors = colorList,
            radius = radius
        )
    }

    /**
     * 建立實心圓形 Drawable。
     *
     * @param color 著色顏色（`@ColorInt`）
     */
    fun createSolidCircleDrawable(@ColorInt color: Int): Drawable {
        val colorList = ColorStateList.valueOf(color)
        return generateStatefulRoundedBackground(
            fillColors = colorList,
            radius = 360f.getDP(), // 當作圓......吧
        )
    }

    // ──────────────────────────────────────────────
    // ColorStateList / Stateful drawable
    // ──────────────────────────────────────────────

    /**
     * 產生多狀態的 ColorStateList。
     *
     * 狀態優先序說明：
     * - `pressedOverSelected == true`：Pressed > Disabled > Selected > Normal
     * - `pressedOverSelected == false`：Selected > Pressed > Disabled > Normal
     *
     * 支援狀態：
     * - enabled/disabled
     * - pressed
     * - selected
     * - default
     *
     * @param normal Default 狀態顏色
     * @param selected Selected 狀態顏色
     * @param pressed Pressed 狀態顏色
     * @param disabled Disabled 狀態顏色
     * @param pressedOverSelected 是否允許 Pressed 覆蓋 Selected
     */
    @JvmOverloads
    fun generateColorStateList(
        @ColorInt normal: Int,
        @ColorInt selected: Int,
        @ColorInt pressed: Int,
        @ColorInt disabled: Int,
        pressedOverSelected: Boolean = true,
    ): ColorStateList {
        val status: Array<IntArray>
        val colorsList: IntArray
        // Order is priority: the first matching set wins. With pressed first, a pressed, disabled
        // view shows the pressed color.
        if (pressedOverSelected) {
            status =
                arrayOf( // 這個的順序似乎是 從第一個是最高的權限，接者依序是次之的權限
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf()

                )
            colorsList = intArrayOf(
                pressed,
                disabled,
                selected,
                normal
            )
        } else {
            // Here selected wins over pressed and over disabled, so a selected view keeps its
            // selected color even while disabled.
            status =
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(android.R.attr.state_pressed),
                    intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf()
                )
            colorsList = intArrayOf(
                selected,
                pressed,
                disabled,
                normal
            )
        }
        return ColorStateList(status, colorsList)
    }

    /**
     * 產生狀態化圓角背景 Drawable（可含 ripple）。
     *
     * 支援：
     * - 填色 ColorStateList
     * - 邊框 stroke
     * - 漣漪 ripple
     *
     * @param fillColors 內部填色狀態
     * @param radius 圓角半徑
     * @param stroke 邊框線寬
     * @param strokeColors 邊框狀態顏色
     * @param rippleColor 點擊漣漪顏色
     */
    fun generateStatefulRoundedBackground(
        fillColors: ColorStateList,
        radius: Float = 0f,
        stroke: Float = 0f,
        strokeColors: ColorStateList? = null,
        @ColorInt rippleColor: Int? = null
    ): Drawable {
        val shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCornerSizes(radius)
            .build()

        val backgroundDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
            this.fillColor = fillColors
            // The stroke is only drawn when both the width is positive and colors are given;
            // either one alone is ignored.
            if (stroke > 0f && strokeColors != null) {
                setStroke(stroke, strokeColors)
            }
        }

        if (rippleColor != null) {
            // The mask only limits where the ripple is drawn, so its color does not matter; it
            // shares the shape model so the ripple follows the same rounded corners.
            val rippleMask = MaterialShapeDrawable(shapeAppearanceModel).apply {
                setTint(Color.WHITE)
            }
            return RippleDrawable(ColorStateList.valueOf(rippleColor), backgroundDrawable, rippleMask)
        }
        return backgroundDrawable
    }
}
