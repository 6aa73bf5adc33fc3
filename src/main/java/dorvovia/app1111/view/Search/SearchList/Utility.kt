package dorvovia.app1111.view.Search.SearchList

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A message with a confirm and a cancel button; only the confirm button runs onConfirm.
 */
object Utility {
    fun showMessage(
        context: Context?,
        title: String,
        message: String,
        confirm: String,
        cancel: String,
        onConfirm: () -> Unit
    ) {
        if (context == null) return
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(confirm) { _, _ -> onConfirm() }
            .setNegativeButton(cancel, null)
            .show()
    }
}
