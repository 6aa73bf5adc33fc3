/*
 * Shows a non-cancelable bottom sheet that pages horizontally through up to four activity items
 * loaded by the view model for the view key passed in the arguments. Initialization wires the
 * RecyclerView, the single-page snap helper and a lifecycle-observing auto-scroll manager, then
 * collects UI state, then attaches listeners. A Loaded state fills the adapter, sizes the page
 * indicator and jumps to a large start position so paging works in both directions. Button taps
 * are forwarded to the optional Callback and then dismiss the sheet.
 */
package com.android.presentation.dialog.activitySheet

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.memoryDataSource.models.ActivityModel
import com.android.presentation.base.BaseBottomSheetDialogFragment
import com.android.presentation.extension.launchAndRepeatStarted
import com.android.presentation.utils.AutoScrollManager
import com.android.presentation.utils.SinglePageSnapHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import core.presentation.databinding.DialogFragmentActivitySheetBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * アクティビティ表示ダイアログの BottomSheetDialogFragment 定義
 *
 * 機能:
 * - snapHelper を設定して、1ページずつ切り替え
 * - rvActivities は無限スクロールを実現するため、Int.MAX_VALUE / 2 付近の位置にスクロールしてスタート
 * - 2.5秒ごとの自動スクロール
 * - 左右矢印クリックで手動スクロール
 */
class ActivitySheetDialogFragment :
    BaseBottomSheetDialogFragment<DialogFragmentActivitySheetBinding>(
        DialogFragmentActivitySheetBinding::inflate,
    ) {
    companion object {
        private const val ARG_USERNAME = "arg_username"
        private const val ARG_VIEW_KEY = "arg_view_key"
        private const val AUTO_SCROLL_INTERVAL_MILLIS = 2500L

        /**
         * Arguments carry the view key as a Parcelable and the username as a String, both read
         * back lazily by the properties below.
         */
        @JvmStatic
        fun newInstance(
            viewKey: ActivityViewKey,
            username: String,
        ): ActivitySheetDialogFragment =
            ActivitySheetDialogFragment().apply {
                arguments =
                    bundleOf(
                        ARG_VIEW_KEY to viewKey,
                        ARG_USERNAME to username,
                    )
            }
    }

    private val viewModel: ActivitySheetViewModel by viewModel()
    /**
     * Uses the typed getParcelable on API 33 and later and the cast form below it; a missing or
     * wrong-typed value yields null.
     */
    private val viewKey: ActivityViewKey? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(ARG_VIEW_KEY, ActivityViewKey::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>(ARG_VIEW_KEY) as? ActivityViewKey
            }
        }
    }
    private val username: String? by lazy { arguments?.getString(ARG_USERNAME) }
    /**
     * Created on first access, so arguments must already be set; a missing username becomes an
     * empty string.
     */
    private val activityAdapter: ActivityAdapter by lazy {
        ActivityAdapter(username.orEmpty())
    }
    private val snapHelper: SinglePageSnapHelper by lazy { SinglePageSnapHelper() }
    private var autoScrollManager: AutoScrollManager? = null

    private var callback: Callback? = null

    /**
     * Removes the scroll listener and adapter and drops the auto-scroll manager and callback
     * references when the binding is torn down.
     */
    override fun DialogFragmentActivitySheetBinding.destroy() {
        rvActivities.removeOnScrollListener(scrollListener)
        rvActivities.adapter = null
        autoScrollManager = null
        callback = null
    }

    override fun DialogFragmentActivitySheetBinding.initialize(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        doInitialized()
        setObserver()
        setListener()
    }

    private fun doInitialized() {
        with(binding) {
            // Back presses and outside taps cannot close the sheet, so it closes only through the
            // adapter's buttons or the dismiss calls below.
            isCancelable = false

            rvActivities.apply {
                adapter = activityAdapter
                setHasFixedSize(true)

                setItemViewCacheSize(5) // 表示範囲外のViewを残す

                (recycledViewPool).apply { setMaxRecycledViews(0, 10) } // メモリ制限
            }
            snapHelper.attachToRecyclerView(rvActivities)

            // Created and registered as a lifecycle observer before the key check, so it exists
            // even when the sheet dismisses straight away.
            autoScrollManager =
                AutoScrollManager(
                    recyclerView = rvActivities,
                    intervalMillis = AUTO_SCROLL_INTERVAL_MILLIS,
                    getCurrentPosition = { getCurrentPosition() },
                ).also { autoScrollManager ->
                    lifecycle.addObserver(autoScrollManager)
                }

            // Because run and with are inline, this return leaves doInitialized entirely, so load
            // is never called without a key.
            val key =
                viewKey ?: run {
                    dismissAllowingStateLoss()
                    return
                }
            viewModel.load(key)
        }
    }

    /**
     * Returns the adapter position of the view the snap helper would settle on, or 0 when there is
     * no layout manager or no snap view; arrows, the indicator and auto scroll all depend on it.
     */
    internal fun getCurrentPosition(): Int {
        val layoutManager = binding.rvActivities.layoutManager ?: return 0
        val snap = snapHelper.findSnapView(layoutManager) ?: return 0
        return layoutManager.getPosition(snap)
    }

    private fun handleUIState(state: ActivitySheetViewModel.ActivityUiState) {
        when (state) {
            is ActivitySheetViewModel.ActivityUiState.Loaded -> {
                // Only the first group that has items is shown, capped at four; later groups are
                // ignored.
                val activityList =
                    state.activities
                        .firstOrNull { it.items.isNotEmpty() }
                        ?.items
                        ?.take(4)
                if (activityList.isNullOrEmpty()) {
                    dismissAllowingStateLoss()
                    return
                }

                activityAdapter.submitList(activityList)
                val itemCount = activityList.size
                binding.civActivities.setTotalIndicators(itemCount)
                binding.clIndicator.visibility =
                    if (activityList.size > 1) View.VISIBLE else View.GONE

                if (activityList.size > 1) {
                    // Rounds the middle of the Int range down to a multiple of the list size; for
                    // example, with 4 items 1073741823 % 4 = 3, giving 1073741820.
                    val initialPosition =
                        (Int.MAX_VALUE / 2) - (Int.MAX_VALUE / 2) % activityList.size
                    binding.rvActivities.scrollToPosition(initialPosition)
                    autoScrollManager?.start()
                } else {
                    // With a single item there is nothing to page, so the indicator is hidden and
                    // auto scroll is stopped.
                    autoScrollManager?.stop()
                }
            }
            else -> Unit
        }
    }

    private fun setListener() {
        binding.rvActivities.addOnScrollListener(scrollListener)

        activityAdapter.setOnCloseClick {
            callback?.onClosed()
            dismiss()
        }
        activityAdapter.setOnLeftArrowClick {
            // Arrows move one page from the snapped position rather than from a stored index, so
            // they stay correct after swipes and auto scrolls.
            val currentPosition = getCurrentPosition()
            binding.rvActivities.smoothScrollToPosition(currentPosition - 1)
        }

        activityAdapter.setOnRightArrowClick {
            val currentPosition = getCurrentPosition()
            binding.rvActivities.smoothScrollToPosition(currentPosition + 1)
        }

        activityAdapter.setOnLeftButtonClick {
            callback?.onLeftButtonClick()
            dismiss()
        }
        activityAdapter.setOnRightButtonClick { item ->
            callback?.onRightButtonClick(item)
            dismiss()
        }
        // Touches on blank areas are handed to the auto-scroll manager so it can react to the
        // user's interaction.
        activityAdapter.setOnBlankAreaTouchListener { event ->
            autoScrollManager?.handleBlankAreaTouch(event)
        }
    }

    private fun setObserver() {
        // Collection runs only while the view is at least started and restarts on each return to
        // that state.
        launchAndRepeatStarted({
            viewModel.uiState.collect { state ->
                handleUIState(state)
            }
        })
    }

    private val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                // Any exception thrown while updating the indicator is discarded, so scrolling
                // itself continues.
                runCatching { updateIndicator() }
            }
        }

    private fun updateIndicator() {
        val currPos = getCurrentPosition()
        // The adapter maps the large scroll position back to an item index for the indicator.
        val actualPosition = activityAdapter.getActualPosition(currPos)
        binding.civActivities.setCurrentIndicator(actualPosition)
    }

    override val screenHeightPercent: Float = 0.9f

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reaches the callback only if one is still set when the dialog closes.
        callback?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // BottomSheetDialog の BottomSheetBehavior の状態を STATE_EXPANDED に設定する
        val bottomSheet =
            (dialog as? BottomSheetDialog)?.findViewById<View?>(
                com.google.android.material.R.id.design_bottom_sheet,
            )
        // Forces the sheet fully open each time it starts, instead of leaving it at the collapsed
        // peek height.
        bottomSheet?.let { sheet ->
            BottomSheetBehavior.from(sheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    interface Callback {
        // 左のボタン
        fun onLeftButtonClick() {}

        // 右のボタン
        fun onRightButtonClick(activity: ActivityModel.ActivityItem) {}

        // 閉じるボタン
        fun onClosed() {}

        // ダイアログが閉じられた
        fun onDismiss() {}
    }

    /**
     * Returns the fragment itself so the call can be chained after newInstance; the callback lives
     * only in this field.
     */
    fun setCallback(callback: Callback): ActivitySheetDialogFragment {
        this.callback = callback
        return this
    }
}
