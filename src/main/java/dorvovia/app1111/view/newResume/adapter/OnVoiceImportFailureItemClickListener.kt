/*
 * Callbacks for a voice import failure item, to re-record or discard it; each receives that item's
 * data.
 */
package dorvovia.app1111.view.newResume.adapter

import dorvovia.app1111.Data.VoiceImportFailureItemData

interface OnVoiceImportFailureItemClickListener {
    fun onRerecordButtonClick(data: VoiceImportFailureItemData)
    fun onDiscardButtonClick(data: VoiceImportFailureItemData)
}
