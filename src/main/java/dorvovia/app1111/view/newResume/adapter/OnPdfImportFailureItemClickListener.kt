/*
 * Callbacks for a PDF import failure item, to reimport or discard it; each receives that item's
 * data.
 */
package dorvovia.app1111.view.newResume.adapter

import dorvovia.app1111.Data.ResumeImportFailureItemData

interface OnPdfImportFailureItemClickListener {
    fun onReimportButtonClick(data: ResumeImportFailureItemData)
    fun onDiscardButtonClick(data: ResumeImportFailureItemData)
}
