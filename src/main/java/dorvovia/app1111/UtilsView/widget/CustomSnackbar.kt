/*
 * Wraps a Material Snackbar so that its own message and action views are hidden and an inflated
 * layout with an icon, a message and an optional action label shows in their place. make builds
 * the Snackbar and the binding together and keeps both in the wrapper. setAction can then fill in
 * the label, and its click can dismiss the Snackbar. show displays it.
 */
package dorvovia.app1111.UtilsView.widget

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import com.google.android.material.snackbar.Snackbar

import dorvovia.app1111.databinding.ViewCustomSnackbarBinding

/**
 * 帶圖示與動作按鈕的 Snackbar(view_custom_snackbar)，用法同 Material Snackbar：
 * CustomSnackbar.make(view, icon, text).setAction(text) { ... }.show()
 */
class CustomSnackbar private constructor(
    private val snackbar: Snackbar,
    private val binding: ViewCustomSnackbarBinding
) {
    companion object {
        fun make(view: View, @DrawableRes icon: Int, text: String, bottomMargin: Int = 0): CustomSnackbar {
            // The built-in message is left empty because every default child view is hidden
            // further down.
            val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
            val binding = ViewCustomSnackbarBinding.inflate(LayoutInflater.from(view.context))
            binding.ivIcon.setImageResource(icon)
            binding.tvMessage.text = text
            // The action label stays hidden unless setAction is called.
            binding.tvAction.isVisible = false
            (snackbar.view as? ViewGroup)?.apply {
                // 原本的文字與按鈕隱藏，只顯示自訂內容
                setBackgroundColor(Color.TRANSPARENT)
                setPadding(0, 0, 0, 0)
                // Hides every child that the Snackbar layout already has, so only the added custom
                // root is visible.
                for (i in 0 until childCount) {
                    getChildAt(i).visibility = View.GONE
                }
                addView(binding.root)
            }
            // 避開底部的 Tab 列等元件
            snackbar.view.translationY = -bottomMargin.toFloat()
            return CustomSnackbar(snackbar, binding)
        }
    }

    fun setAction(text: String, action: () -> Unit): CustomSnackbar {
        binding.tvAction.text = text
        binding.tvAction.isVisible = true
        // The caller's action runs first, and the Snackbar is dismissed after it returns.
        binding.tvAction.setOnClickListener {
            action()
            snackbar.dismiss()
        }
        return this
    }

    fun show() {
        snackbar.show()
    }
}
