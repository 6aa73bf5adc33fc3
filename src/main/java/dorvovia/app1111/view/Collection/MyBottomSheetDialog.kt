/*
 * Bottom sheet with rename, delete and cancel controls. It forwards rename and delete to the
 * OnItemClickListener and then dismisses itself. The init block calls create, which inflates the
 * layout, looks up the three views and registers this dialog as their single click handler, and
 * onClick dispatches by view id.
 */
package dorvovia.app1111.view.Collection

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.lorderel.CustomLib.framework.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

import dorvovia.app1111.R

class MyBottomSheetDialog(
    var baseActivity: BaseActivity,
    var itemClickListener: OnItemClickListener
) : BottomSheetDialog(baseActivity), View.OnClickListener {

    interface OnItemClickListener {
        fun onRenameItemClick()

        fun onDeleteItemClick()
    }

    var mLinearRename: LinearLayout? = null

    var mLinearDelete: LinearLayout? = null

    var mImgCancel: ImageView? = null

    init {
        // create() runs from init, so the three view fields are set as soon as construction
        // finishes.
        create()
    }

    override fun create() {
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_dialog, null)
        setContentView(view)

        mLinearRename = view.findViewById(R.id.linear_rename)
        mLinearDelete = view.findViewById(R.id.linear_delete)
        mImgCancel = view.findViewById(R.id.img_cancel)

        // Makes the Material bottom-sheet container transparent so the inflated layout's own
        // background shows; the null check skips this when the container is not found.
        val bottomSheet =
            delegate.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.transparent
                )
            )
        }

        mLinearRename?.setOnClickListener(this)
        mLinearDelete?.setOnClickListener(this)
        mImgCancel?.setOnClickListener(this)
    }

    /**
     * The listener is called before dismiss(); clicks from views with any other id are ignored.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.linear_rename) {
            itemClickListener.onRenameItemClick()
            dismiss()
        } else if (v.id == R.id.linear_delete) {
            itemClickListener.onDeleteItemClick()
            dismiss()
        } else if (v.id == R.id.img_cancel) {
            dismiss()
        }
    }
}
